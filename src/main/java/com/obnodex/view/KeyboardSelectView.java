/*
 * Builds an on-screen keyboard panel of NormalButton keys set out in six fixed rows, and reports
 * which key was tapped. initAllSubButtonView first fills mModelList with one styled model per key
 * through createSubButtonModel. It then turns each model into a button through EditFactory and
 * routes its click to keyboardListener. layoutParams gives the panel the full parent width and a
 * scaled height at the bottom of the parent, and onLayout hands the panel's size to every button.
 * mButtonList is filled only by initAllSubButtonView, so that method must run before onLayout.
 */
package com.obnodex.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.RelativeLayout;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.model.NormalButtonModel;
import com.obnodex.keyboard.model.NormalButtonViewModel;
import com.obnodex.keyboard.tcrgamepad.button.IBaseButton;
import com.obnodex.keyboard.tcrgamepad.button.NormalButton;
import com.obnodex.keyboard.utils.EditFactory;
import com.obnodex.keyboard.utils.EditUtil;

import java.util.ArrayList;
import java.util.List;

public class KeyboardSelectView extends ButtonSelectView {

    public KeyboardSelectView(Context context) {
        super(context);

        // Translucent white backdrop behind the keys.
        setBackgroundColor(Color.parseColor("#8DFFFFFF"));
    }

    /**
     * Buttons made from mModelList, in the same order, without the ones EditFactory failed to
     * create; iterated on every layout.
     */
    private List<NormalButton> mButtonList;
    private List<BaseButtonModel> mModelList;

    /**
     * Coordinates are stored as plain number strings in the units used by the calls below, not as
     * the fractions EditorButton writes. The model is only appended to mModelList, so the order of
     * calls sets the order of the buttons.
     */
    private void createSubButtonModel(String key, String title, int left, int top, int width, int height) {
        NormalButtonModel m1 = new NormalButtonModel();
        m1.key = key;
        m1.clickMode = IBaseButton.ClickMode.NORMAL.getName();

        m1.top = String.valueOf(top);
        m1.left = String.valueOf(left);
        m1.width = String.valueOf(width);
        m1.height = String.valueOf(height);

        // Normal state: dark translucent key with light text at size 32.
        NormalButtonViewModel normalModel = m1.normalViewModel;
        normalModel.textSize = "32";
        normalModel.textColor = "#FFEEEEEC";
        normalModel.bgColor = "#CC000000";
        normalModel.textContent = title;


        // The same local is reused for the pressed state, which gets a more transparent background
        // and blue text.
        normalModel = m1.pressedViewModel;
        normalModel.bgColor = "#88000000";
        normalModel.textColor = "#FF2684FF";

        normalModel = m1.normalViewModel;
        normalModel.iconFileName = "";
        normalModel = m1.pressedViewModel;
        normalModel.iconFileName = "";

        mModelList.add(m1);
    }

    @Override
    protected void initAllSubButtonView(Context context) {
        // Each row is 80 high and starts 85 below the one before (y 5, 90, 175, 260, 345, 430),
        // leaving a 5-unit gap; the last row ends at 430 + 80 = 510, the height requested in
        // layoutParams.
        mModelList = new ArrayList<>();

        createSubButtonModel("keyboard_Esc", "Esc", 5, 5, 230, 80);
        // Keys are spaced by their width plus 5: F1 at 240 with width 135 puts F2 at 380, and F12
        // at 1780 + 135 ends the row at 1915.
        createSubButtonModel("keyboard_F1", "F1", 240, 5, 135, 80);
        createSubButtonModel("keyboard_F2", "F2", 380, 5, 135, 80);
        createSubButtonModel("keyboard_F3", "F3", 520, 5, 135, 80);
        createSubButtonModel("keyboard_F4", "F4", 660, 5, 135, 80);
        createSubButtonModel("keyboard_F5", "F5", 800, 5, 135, 80);
        createSubButtonModel("keyboard_F6", "F6", 940, 5, 135, 80);
        createSubButtonModel("keyboard_F7", "F7", 1080, 5, 135, 80);
        createSubButtonModel("keyboard_F8", "F8", 1220, 5, 135, 80);
        createSubButtonModel("keyboard_F9", "F9", 1360, 5, 135, 80);
        createSubButtonModel("keyboard_F10", "F10", 1500, 5, 135, 80);
        createSubButtonModel("keyboard_F11", "F11", 1640, 5, 135, 80);
        createSubButtonModel("keyboard_F12", "F12", 1780, 5, 135, 80);

        createSubButtonModel("keyboard_`", "`", 5, 90, 155, 80);
        createSubButtonModel("keyboard_1", "1", 165, 90, 130, 80);
        createSubButtonModel("keyboard_2", "2", 300, 90, 130, 80);
        createSubButtonModel("keyboard_3", "3", 435, 90, 130, 80);
        createSubButtonModel("keyboard_4", "4", 570, 90, 130, 80);
        createSubButtonModel("keyboard_5", "5", 705, 90, 130, 80);
        createSubButtonModel("keyboard_6", "6", 840, 90, 130, 80);
        createSubButtonModel("keyboard_7", "7", 975, 90, 130, 80);
        createSubButtonModel("keyboard_8", "8", 1110, 90, 130, 80);
        createSubButtonModel("keyboard_9", "9", 1245, 90, 130, 80);
        createSubButtonModel("keyboard_0", "0", 1380, 90, 130, 80);
        createSubButtonModel("keyboard_-", "-", 1515, 90, 130, 80);
        createSubButtonModel("keyboard_=", "=", 1650, 90, 130, 80);
        // Each row's last key ends at x 1915, here 1785 + 130.
        createSubButtonModel("keyboard_Delete", "Delete", 1785, 90, 130, 80);

        createSubButtonModel("keyboard_Tab", "Tab", 5, 175, 155, 80);
        createSubButtonModel("keyboard_q", "Q", 165, 175, 130, 80);
        createSubButtonModel("keyboard_w", "W", 300, 175, 130, 80);
        createSubButtonModel("keyboard_e", "E", 435, 175, 130, 80);
        createSubButtonModel("keyboard_r", "R", 570, 175, 130, 80);
        createSubButtonModel("keyboard_t", "T", 705, 175, 130, 80);
        createSubButtonModel("keyboard_y", "Y", 840, 175, 130, 80);
        createSubButtonModel("keyboard_u", "U", 975, 175, 130, 80);
        createSubButtonModel("keyboard_i", "I", 1110, 175, 130, 80);
        createSubButtonModel("keyboard_o", "O", 1245, 175, 130, 80);
        createSubButtonModel("keyboard_p", "P", 1380, 175, 130, 80);
        createSubButtonModel("keyboard_[", "[", 1515, 175, 130, 80);
        createSubButtonModel("keyboard_]", "]", 1650, 175, 130, 80);
        createSubButtonModel("keyboard_\\", "\\", 1785, 175, 130, 80);

        createSubButtonModel("keyboard_CapsLock", "Caps", 5, 260, 220, 80);
        createSubButtonModel("keyboard_a", "A", 230, 260, 130, 80);
        createSubButtonModel("keyboard_s", "S", 365, 260, 130, 80);
        createSubButtonModel("keyboard_d", "D", 500, 260, 130, 80);
        createSubButtonModel("keyboard_f", "F", 635, 260, 130, 80);
        createSubButtonModel("keyboard_g", "G", 770, 260, 130, 80);
        createSubButtonModel("keyboard_h", "H", 905, 260, 130, 80);
        createSubButtonModel("keyboard_j", "J", 1040, 260, 130, 80);
        createSubButtonModel("keyboard_k", "K", 1175, 260, 130, 80);
        createSubButtonModel("keyboard_l", "L", 1310, 260, 130, 80);
        createSubButtonModel("keyboard_;", ";", 1445, 260, 130, 80);
        createSubButtonModel("keyboard_'", "'", 1580, 260, 130, 80);
        // Wider keys such as Enter fill out the row so that it still ends at 1715 + 200 = 1915.
        createSubButtonModel("keyboard_Enter", "Enter", 1715, 260, 200, 80);

        createSubButtonModel("keyboard_Shift", "Shift", 5, 345, 265, 80);
        createSubButtonModel("keyboard_z", "Z", 275, 345, 118, 80);
        createSubButtonModel("keyboard_x", "X", 398, 345, 118, 80);
        createSubButtonModel("keyboard_c", "C", 521, 345, 118, 80);
        createSubButtonModel("keyboard_v", "V", 644, 345, 118, 80);
        createSubButtonModel("keyboard_b", "B", 767, 345, 118, 80);
        createSubButtonModel("keyboard_n", "N", 889, 345, 118, 80);
        createSubButtonModel("keyboard_m", "M", 1012, 345, 118, 80);
        createSubButtonModel("keyboard_,", ",", 1135, 345, 118, 80);
        createSubButtonModel("keyboard_.", ".", 1258, 345, 118, 80);
        createSubButtonModel("keyboard_/", "/", 1381, 345, 125, 80);
        createSubButtonModel("keyboard_↑", "↑", 1510, 345, 200, 80);
        // Both Shift keys share one key string, so either one reports the same model when tapped.
        createSubButtonModel("keyboard_Shift", "Shift", 1715, 345, 200, 80);

        createSubButtonModel("keyboard_Ctrl", "Ctrl", 5, 430, 210, 80);
        createSubButtonModel("keyboard_Alt", "Alt", 220, 430, 210, 80);
        createSubButtonModel("keyboard_Space", "Space", 435, 430, 856, 80);
        createSubButtonModel("keyboard_←", "←", 1296, 430, 210, 80);
        createSubButtonModel("keyboard_↓", "↓", 1510, 430, 200, 80);
        createSubButtonModel("keyboard_→", "→", 1715, 430, 95, 80);
        // The last row ends at 1815 + 100 = 1915, like the rows above it.
        createSubButtonModel("keyboard_Ctrl_R", "Ctrl(Right)", 1815, 430, 100, 80);

        // 创建入口
        mButtonList = new ArrayList<>();
        // When EditFactory returns null for a model, no button or list entry is made for it.
        for (BaseButtonModel buttonModel : mModelList) {
            NormalButton button = (NormalButton)EditFactory.createButton(context, buttonModel);
            if (button != null) {
                button.setOnClickListener((v) -> {
                    if (v instanceof NormalButton) {
                        NormalButtonModel model = ((NormalButton) v).mButtonModel;
                        if (keyboardListener != null) {
                            // The listener gets a new model built only from the tapped key's key
                            // string and label text, not the styled template. If no listener is
                            // set, the tap is ignored.
                            keyboardListener.onButtonClicked(EditFactory.defaultNormalButtonModel(model.key, model.normalViewModel.textContent));
                        }
                    }
                });
                addView(button);
                mButtonList.add(button);
            }
        }
    }

    @Override
    protected RelativeLayout.LayoutParams layoutParams() {
        // Full parent width and a height of 510 design units, scaled by EditUtil.absoluteValue to
        // match the bottom of the last key row, anchored to the parent's bottom-left corner.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, EditUtil.absoluteValue(510));
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, TRUE);
        return params;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.i("KeyboardSelectView", "onLayout");
        // Each button gets the panel's whole area, from 0, 0 to its width and height, as the frame
        // it places itself in.
        for (NormalButton button : mButtonList) {
            button.layoutView(0, 0, getWidth(), getHeight());
        }
    }
}
