/*
 * Shows a fixed panel of mouse and dpad buttons to pick from. Each default model from EditFactory
 * is given a position and size and wrapped in an EditorButton that cannot be dragged. A click
 * sends a new default model for the same key to keyboardListener. onLayout sizes every
 * EditorButton against the panel, so initAllSubButtonView must run first.
 */
package com.obnodex.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.utils.EditFactory;
import com.obnodex.keyboard.utils.EditUtil;

import java.util.ArrayList;
import java.util.List;

public class MouseButtonSelectView extends ButtonSelectView {
    private static String TAG = "MouseButtonSelectView";

    public MouseButtonSelectView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#CC000000"));
    }

    protected List<EditorButton> mButtonList;
    protected List<BaseButtonModel> mModelList;

    private void createSubButtonModel(String key, int left, int top, int width, int height) {
        // A key that EditFactory has no default model for gives null and is left out of the panel.
        BaseButtonModel model = EditFactory.createDefaultButtonModel(key);
        if (model != null) {
            model.top = String.valueOf(top);
            model.left = String.valueOf(left);
            model.width = String.valueOf(width);
            model.height = String.valueOf(height);

            mModelList.add(model);
        }
    }

    @Override
    protected void initAllSubButtonView(Context context) {
        mModelList = new ArrayList<>();

        // The mouse buttons are 160 square, 220 apart, with top 131, so they end at 291. The dpads
        // below are 260 square with top 81, so they end at 341, inside the 422-unit panel height.
        createSubButtonModel("mouse_left", 100, 131, 160, 160);
        createSubButtonModel("mouse_right", 320, 131, 160, 160);
        createSubButtonModel("mouse_middle", 540, 131, 160, 160);
        createSubButtonModel("mouse_scroll_up", 760, 131, 160, 160);
        createSubButtonModel("mouse_scroll_down", 980, 131, 160, 160);

        createSubButtonModel("dpad_↑→↓←", 1241, 81, 260, 260);
        createSubButtonModel("dpad_wdsa", 1561, 81, 260, 260);

        // 创建入口
        mButtonList = new ArrayList<>();
        for (BaseButtonModel buttonModel : mModelList) {
            EditorButton button = new EditorButton(context, buttonModel);
            // With canMove false the button ignores drags, so isMoveAction stays false and every
            // tap reaches the click listener.
            button.canMove = false;
            button.setOnClickListener((v) -> {
                if (v instanceof EditorButton) {
                    BaseButtonModel model = ((EditorButton) v).model;
                    if (keyboardListener != null) {
                        // The listener gets a new default model for the tapped key, not the
                        // positioned one shown in the panel.
                        keyboardListener.onButtonClicked(EditFactory.createDefaultButtonModel(model.key));
                    }
                }
            });
            addView(button);
            mButtonList.add(button);
        }
    }

    @Override
    public RelativeLayout.LayoutParams layoutParams() {
        // Height of 422 design units, scaled by EditUtil.absoluteValue, anchored to the parent's
        // bottom-left corner.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, EditUtil.absoluteValue(422));
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, TRUE);
        return params;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (EditorButton button : mButtonList) {
            // EditorButton converts its model's position and size against the panel's width and
            // height.
            button.layoutView(getWidth(), getHeight());
        }
    }
}
