/*
 * Full-screen transparent editor base that builds a top bar with a return arrow and a title on its
 * first layout, then leaves the content to subclasses through three hooks. createSubviews runs
 * once, right after the bar exists; layoutSubviews runs on every layout; onReturnClicked runs on
 * each tap of the arrow. addSaveButton, addMenuButton and setTitleContent all reach into the bar,
 * so they work only after that first layout, for instance from createSubviews. Deletion is
 * reported through OnEditListener with isModuleDeleted true and no models.
 */
package com.obnodex.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.utils.EditUtil;

import java.util.List;

/**
 * 自定义按键的配置界面
 */
public class BaseEditView extends RelativeLayout {

    private static final String TAG = "BaseEditView";

    protected RelativeLayout mTitleView;
    protected TextView mTitleTextView;

    /**
     * Guards the one-time setup so repeated layouts do not stack extra bars.
     */
    private boolean isInited;

    public BaseEditView(Context context) {
        this(context, null);

    }

    public BaseEditView(Context context,
                        AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public BaseEditView(Context context,
                        AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!isInited) {
            isInited = true;
            // The editor's width defines the scale for the whole keyboard, with 1920 design units
            // spanning it, so a 1280 px editor gives about 0.667 px per unit. This must run before
            // any EditUtil.absoluteValue call below.
            if (EditUtil.editorParentViewWidth != getWidth()) {
                EditUtil.editorParentViewWidth = getWidth();
                EditUtil.pixelPerUIPoint = getWidth() / (float) 1920;
            }

            // 顶部导航栏
            Context context = getContext();
            RelativeLayout mBarView = new RelativeLayout(getContext());
            // 120 design units tall; every size and margin in the bar uses the same scale.
            LayoutParams barViewlayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, EditUtil.absoluteValue(120));
            barViewlayoutParams.addRule(ALIGN_PARENT_TOP, 1);
            barViewlayoutParams.addRule(ALIGN_PARENT_LEFT, 1);
            mBarView.setLayoutParams(barViewlayoutParams);
            mBarView.setBackgroundColor(Color.argb(102, 0, 0, 0));

            // 返回键
            ImageView returnBtn = new ImageView(context);
            returnBtn.setImageResource(getResources().getIdentifier("tcg_edit_return", "drawable", getContext().getApplicationInfo().packageName));
            returnBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            LayoutParams returnBtnLayoutParams = new LayoutParams(EditUtil.absoluteValue(60), EditUtil.absoluteValue(60));
            returnBtnLayoutParams.addRule(ALIGN_PARENT_TOP, 1);
            returnBtnLayoutParams.addRule(ALIGN_PARENT_LEFT, 1);
            returnBtnLayoutParams.topMargin = EditUtil.absoluteValue(30);
            returnBtnLayoutParams.leftMargin = EditUtil.absoluteValue(30);
            returnBtn.setOnClickListener(i ->{
                onReturnClicked();
            });
            mBarView.addView(returnBtn, returnBtnLayoutParams);

            // title
            mTitleTextView = new TextView(context);
            LayoutParams titleTextViewLayout = new LayoutParams(EditUtil.absoluteValue(900), EditUtil.absoluteValue(60));
            titleTextViewLayout.addRule(ALIGN_PARENT_TOP, 1);
            titleTextViewLayout.addRule(ALIGN_PARENT_LEFT, 1);
            titleTextViewLayout.topMargin = EditUtil.absoluteValue(40);
            titleTextViewLayout.leftMargin = EditUtil.absoluteValue(110);
            mTitleTextView.setTextColor(Color.parseColor("#F4F4F4"));
            mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, EditUtil.absoluteValue(36));
            mTitleTextView.setGravity(Gravity.LEFT);
            mTitleTextView.setIncludeFontPadding(false);
            mTitleTextView.setLayoutParams(titleTextViewLayout);
            mBarView.addView(mTitleTextView, 0);

            mTitleView = mBarView;
            addView(mBarView);
            // Runs after mTitleView is set, so subclasses can add buttons to the bar here.
            createSubviews();
        }
        // Runs on every layout pass, including the first one right after createSubviews.
        layoutSubviews();
    }

    protected void onReturnClicked() {

    }

    protected void createSubviews() {

    }

    /**
     * Places a 160×72 blue button at the bar's top right, 30 units from the edge; the zero stroke
     * width turns its border off.
     */
    protected void addSaveButton(OnClickListener saveOnClickListener) {
        MenuButtonView menuBtnView = new MenuButtonView(getContext(), "保存");
        menuBtnView.setBackgroundColor(Color.parseColor("#FF2684FF"));
        menuBtnView.setStrokeWidth(0f);

        LayoutParams menuBtnViewLayout = new LayoutParams(EditUtil.absoluteValue(160), EditUtil.absoluteValue(72));
        menuBtnViewLayout.addRule(ALIGN_PARENT_TOP, 1);
        menuBtnViewLayout.addRule(ALIGN_PARENT_RIGHT, 1);
        menuBtnViewLayout.topMargin = EditUtil.absoluteValue(24);
        menuBtnViewLayout.rightMargin = EditUtil.absoluteValue(30);
        mTitleView.addView(menuBtnView, menuBtnViewLayout);
        menuBtnView.setOnClickListener(saveOnClickListener);
    }

    /**
     * Reports deletion with a null model list, so a listener must not read buttonModels when
     * isModuleDeleted is true.
     */
    private class DeleteBtnOnClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (mEditListener != null) {
                mEditListener.onFinishEdit(true, null);
            }
        }
    }

    /**
     * The delete button sits 220 units from the right, leaving a 30-unit gap beside the save
     * button, which spans 30 to 190.
     */
    protected void addMenuButton(OnClickListener saveOnClickListener) {
        addSaveButton(saveOnClickListener);

        MenuButtonView menuBtnView2 = new MenuButtonView(getContext(), "删除按钮");
        LayoutParams layoutParams = new LayoutParams(EditUtil.absoluteValue(160), EditUtil.absoluteValue(72));
        layoutParams.addRule(ALIGN_PARENT_TOP, 1);
        layoutParams.addRule(ALIGN_PARENT_RIGHT, 1);
        layoutParams.topMargin = EditUtil.absoluteValue(24);
        layoutParams.rightMargin = EditUtil.absoluteValue(220);
        mTitleView.addView(menuBtnView2, layoutParams);
        menuBtnView2.setOnClickListener(new DeleteBtnOnClickListener());


    }

    protected void layoutSubviews() {

    }

    public void setOnEditListener(OnEditListener editListener) {
        mEditListener = editListener;
    }

    public interface OnEditListener {
        public void onFinishEdit(boolean isModuleDeleted, List<BaseButtonModel> buttonModels);
    }

    public OnEditListener mEditListener;

    /**
     * Needs the first layout to have run, since mTitleTextView is created there.
     */
    public void setTitleContent(String modelTitle) {
        mTitleTextView.setText(modelTitle);
        mTitleView.requestLayout();
    }

}
