/*
 * A bottom-docked palette of gamepad controls to add to a layout. It builds two background images,
 * then a list of button models from EditFactory keys with fixed positions and sizes, and one
 * fixed-in-place EditorButton per model. Tapping a button sends keyboardListener a model that
 * EditFactory builds from that button's key, plus its label for normal buttons. onLayout places
 * the two backgrounds under the face-button groups after the superclass layout.
 */
package com.obnodex.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.model.NormalButtonModel;
import com.obnodex.keyboard.utils.EditFactory;
import com.obnodex.keyboard.utils.EditUtil;
import com.lorvirix.leplay.keyboard.R;

import java.util.ArrayList;

public class XBoxButtonSelectView extends MouseButtonSelectView {

    private ImageView mPS4BgView;
    private ImageView mXboxBgView;

    public XBoxButtonSelectView(Context context) {
        super(context);
    }

    /**
     * Replaces the superclass's button set with this gamepad set, filling mModelList and then
     * mButtonList in that order.
     */
    @Override
    protected void initAllSubButtonView(Context context) {
        mXboxBgView = new ImageView(context);
        mXboxBgView.setImageResource(R.drawable.tcg_select_xbox_bgview);
        mXboxBgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mXboxBgView);
        mPS4BgView = new ImageView(context);
        mPS4BgView.setImageResource(R.drawable.tcg_select_xbox_bgview);
        mPS4BgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mPS4BgView);

        mModelList = new ArrayList<>();
        // topleft
        createSubButtonModel("gamepad_l3", "L3", 110, 40, 100, 100);
        createSubButtonModel("trigger_lt_max", "LT", 270, 40, 100, 100);
        createSubButtonModel("gamepad_lb", "LB", 430, 40, 100, 100);

        // topright
        createSubButtonModel("gamepad_rb", "RB", 1390, 40, 100, 100);
        createSubButtonModel("trigger_rt_max", "RT", 1550, 40, 100, 100);
        createSubButtonModel("gamepad_r3", "R3", 1710, 40, 100, 100);

        // center
        createSubButtonModel("gamepad_select", "Select", 785, 57, 150, 68);

        createSubButtonModel("gamepad_start", "Start", 985, 57, 150, 68);
        // bottomleft
        createSubButtonModel("gamepad_x", "X", 470, 279, 100, 100);
        createSubButtonModel("gamepad_y", "Y", 550, 199, 100, 100);
        createSubButtonModel("gamepad_a", "A", 550, 359, 100, 100);
        createSubButtonModel("gamepad_b", "B", 630, 279, 100, 100);

        // ps4
        createSubButtonModel("gamepad_ps4_x", "", 110, 279, 100, 100);
        createSubButtonModel("gamepad_ps4_y", "", 190, 199, 100, 100);
        createSubButtonModel("gamepad_ps4_a", "", 190, 359, 100, 100);
        createSubButtonModel("gamepad_ps4_b", "", 270, 279, 100, 100);
        // center2
        createSubButtonModel("dpad_xbox", 830, 198, 260, 260);
        createSubButtonModel("stick_left", 1190, 198, 260, 260);
        createSubButtonModel("stick_right", 1550, 198, 260, 260);
        mButtonList = new ArrayList<>();
        for (BaseButtonModel model : mModelList) {
            EditorButton button = new EditorButton(context, model);
            // Palette buttons act as pickers only, so they cannot be dragged.
            button.canMove = false;
            button.setOnClickListener(v -> {
                if (v instanceof EditorButton) {
                    EditorButton editorButton = (EditorButton) v;
                    // Without a listener a tap does nothing.
                    if (keyboardListener == null) {
                        return;
                    }
                    if (editorButton.model instanceof NormalButtonModel) {
                        // Normal buttons pass their label along so the added button keeps it; any
                        // other model gets a default from the key alone.
                        keyboardListener.onButtonClicked(EditFactory.defaultNormalButtonModel(editorButton.model.key,
                                ((NormalButtonModel) editorButton.model).normalViewModel.textContent));
                    } else{
                        keyboardListener.onButtonClicked(EditFactory.createDefaultButtonModel(editorButton.model.key));
                    }
                }
            });
            addView(button);
            mButtonList.add(button);
        }
    }

    @Override
    public RelativeLayout.LayoutParams layoutParams() {
        // Spans the full width at a height of absoluteValue(500), pinned to the bottom-left of the
        // parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, EditUtil.absoluteValue(500));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,1);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,1);
        return layoutParams;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each background is a square of side 260, scaled, at top 199, matching a face group: X at
        // 470 to B at 630+100 spans 470 to 730, and Y at 199 to A at 359+100 spans 199 to 459.
        int width = EditUtil.absoluteValue(260);
        int height = EditUtil.absoluteValue(199);
        int x = EditUtil.absoluteValue(110);
        // The bottom edge adds the width because the square's height equals its width.
        mPS4BgView.layout(x,height,x + width,height + width);
        x = EditUtil.absoluteValue(470);
        mXboxBgView.layout(x,height,x + width,height + width);

    }

    /**
     * The cast requires the factory to return a NormalButtonModel for each key given a label here.
     */
    private void createSubButtonModel(String key, String textContent, int x, int y, int width, int height) {
        ((NormalButtonModel) createSubButtonModel(key, x, y, width, height)).normalViewModel.textContent = textContent;
    }

    private BaseButtonModel createSubButtonModel(String key, int x, int y, int width, int height) {
        BaseButtonModel model = EditFactory.createDefaultButtonModel(key);
        // Keys the factory does not know give null, which is skipped and never added to the list.
        if (model != null) {
            model.top = String.valueOf(y);
            model.left = String.valueOf(x);
            model.width = String.valueOf(width);
            model.height = String.valueOf(height);
            mModelList.add(model);
        }
        return model;
    }
}
