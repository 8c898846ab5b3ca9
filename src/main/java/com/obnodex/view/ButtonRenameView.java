/*
 * Modal dialog for renaming a button: a translucent full-screen mask holds a centered gradient
 * panel with a title, a close icon, a text field, and cancel and confirm buttons. It handles only
 * NormalButtonModel; for any other model the constructor returns early and leaves an empty view
 * with no listener. The close icon and cancel both report the original name, while confirm reports
 * the trimmed text of the field, all through onFinish to the RenameListener.
 */
package com.obnodex.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.model.NormalButtonModel;
import com.obnodex.keyboard.utils.EditUtil;
import com.obnodex.keyboard.utils.SpaceFilter;
import com.obnodex.keyboard.view.MenuButtonView;

public class ButtonRenameView extends RelativeLayout {
    /**
     * Receives the chosen name; after a cancel or close it is the original name unchanged.
     */
    interface RenameListener {
        void onFinishRename(String newName);
    }

    public RenameListener mListener;
    public String mOrigName;
    public EditText mNameEdit;

    public ButtonRenameView(Context context, BaseButtonModel model, RenameListener listener) {
        super(context);
        // This early return also skips the subviews, the mask and the layout params, and leaves
        // mOrigName and mListener null.
        if (!(model instanceof NormalButtonModel)) return;
        mOrigName = ((NormalButtonModel)model).normalViewModel.textContent;
        mListener = listener;
        // Must run after mOrigName is set, because it fills the field and its hint from that
        // value.
        createSubviews(context);

        // 遮罩
        setBackgroundColor(Color.parseColor("#99000000"));

        // Match-parent params make the mask cover the whole parent, so the centered panel sits
        // over everything behind it.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
    }

    /**
     * Does nothing when no listener was given.
     */
    private void onFinish(String newName) {
        if (mListener != null) mListener.onFinishRename(newName);
    }

    public final void createSubviews(Context context) {
        // 背景颜色
        RelativeLayout bgLayout = new RelativeLayout(context);
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        bgLayout.setBackground(new GradientDrawable(orientation, new int[]{0xFF354350, 0xFF212B36}));
        // The panel is 800 by 480 units passed through EditUtil.absoluteValue and centered in the
        // mask; the children below are placed by margins from its top left.
        LayoutParams bgParams = new LayoutParams(EditUtil.absoluteValue(800), EditUtil.absoluteValue(480));
        bgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(bgLayout, bgParams);

        // 标题
        TextView titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, EditUtil.absoluteValue(36));
        titleView.setTextColor(Color.parseColor("#FFFFFF"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setBackground(new GradientDrawable(orientation, new int[]{0xFF5C6D76, 0xFF5A6775}));
        titleView.setText("请输入按钮名称");
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, EditUtil.absoluteValue(80));
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bgLayout.addView(titleView, titleParams);

        // 退出按钮
        ImageView closeImageView = new ImageView(context);
        // The close icon drawable is looked up by name in the app's own package at runtime.
        closeImageView.setImageResource(getResources().getIdentifier("tcg_button_rename_close", "drawable", getContext().getApplicationInfo().packageName));
        closeImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int btnWidth = EditUtil.absoluteValue(61);
        LayoutParams btnParams = new LayoutParams(btnWidth, btnWidth);
        btnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        btnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btnParams.setMargins(0, EditUtil.absoluteValue(10), EditUtil.absoluteValue(20), 0);
        bgLayout.addView(closeImageView, btnParams);
        closeImageView.setOnClickListener((view) -> onFinish(mOrigName));

        // 名称输入框
        mNameEdit = new EditText(context);
        mNameEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, EditUtil.absoluteValue(36));
        mNameEdit.setTextColor(Color.parseColor("#FFFFFF"));
        mNameEdit.setScaleY(1f);
        // The field starts with the original name, which also shows as its hint once the text is
        // cleared.
        mNameEdit.setText(mOrigName);
        mNameEdit.setGravity(Gravity.CENTER);
        mNameEdit.setSingleLine(true);
        mNameEdit.setHint(mOrigName);
        SpaceFilter filter = new SpaceFilter();
        // Input is capped at 6 characters and also passes through SpaceFilter.
        mNameEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(6), filter});
        mNameEdit.setPaddingRelative(0, 5, 0, 5);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0x1A000000);
        gradientDrawable.setStroke(EditUtil.absoluteValue(3), 0xFF2684FF);
        mNameEdit.setBackground(gradientDrawable);
        LayoutParams nameEditParams = new LayoutParams(EditUtil.absoluteValue(638), EditUtil.absoluteValue(90));
        nameEditParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        nameEditParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        nameEditParams.setMargins(EditUtil.absoluteValue(81), EditUtil.absoluteValue(170), 0, 0);
        bgLayout.addView(mNameEdit, nameEditParams);

        // 取消按钮
        MenuButtonView cancelButton = new MenuButtonView(context, "取消");
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinish(mOrigName);
            }
        });
        LayoutParams cancelParams = new LayoutParams(EditUtil.absoluteValue(240), EditUtil.absoluteValue(72));
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Cancel and confirm share one row 348 units down, each 240 wide, at left margins 130 and
        // 430.
        cancelParams.setMargins(EditUtil.absoluteValue(130), EditUtil.absoluteValue(348), 0, 0);
        bgLayout.addView(cancelButton, cancelParams);

        // 确认按钮
        MenuButtonView confirmBtn = new MenuButtonView(context, "确定");
        // Only this translucent white background sets confirm apart from cancel.
        confirmBtn.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        confirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is reported as it is: an empty field yields an empty string,
                // not the original name.
                String name = mNameEdit.getText().toString().trim();
                onFinish(name);
            }
        });
        LayoutParams confirmBtnParams = new LayoutParams(EditUtil.absoluteValue(240), EditUtil.absoluteValue(72));
        confirmBtnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        confirmBtnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        confirmBtnParams.setMargins(EditUtil.absoluteValue(430), EditUtil.absoluteValue(348), 0, 0);
        bgLayout.addView(confirmBtn, confirmBtnParams);
    }
}
