/*
 * Direction pad drawn with the compound ring and knob artwork, shown only when its model carries
 * exactly four buttons. Its paint holds the text colour and size taken from the model, scaled
 * through EditUtil.
 */
package com.obnodex.keyboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.model.DpadButtonModel;
import com.obnodex.keyboard.model.NormalButtonModel;
import com.obnodex.keyboard.utils.EditUtil;

import java.util.List;

/**
 * 十字方向键
 */
public class DpadButtonView extends CompoundButtonView {

    public DpadButtonModel mModel;
    public final Paint paint;

    public DpadButtonView(Context context, DpadButtonModel model) {
        super(context);

        setClickable(false);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The paint is built before updateWithModel because the overriding method writes colour
        // and size into it.
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(EditUtil.absoluteValue(30));
        paint.setTextAlign(Paint.Align.LEFT);

        updateWithModel(model);
    }

    /**
     * 这个按键是围绕中心点摆放,别的按键是居左上角资源摆放
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    @Override
    public void layoutView(int left, int top, int right, int bottom) {
        // Ignores its arguments and pins itself to the parent's top-left at the outer diameter, so
        // the centre is half the size.
        super.layout(0, 0, mOuterRadius * 2, mOuterRadius * 2);
        mCenterX = getWidth() / 2;
        mCenterY = getHeight() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<NormalButtonModel> buttonList = mModel.buttonList;
        // Any other button count leaves the view blank.
        if (buttonList != null && buttonList.size() == 4) {
            super.onDraw(canvas);
        }
    }


    @Override
    public void updateWithModel(BaseButtonModel model) {
        super.updateWithModel(model);
        if (model instanceof DpadButtonModel) {
            mModel = (DpadButtonModel) model;
            if (mModel.buttonList != null && mModel.buttonList.size() == 4) {

                if (mModel.textColor != null && mModel.textColor.length() > 0) {
                    paint.setColor(Color.parseColor(mModel.textColor));
                }
                if (mModel.textSize != null && mModel.textSize.length() > 0) {
                    // textSize must be an integer string in design units, so "36" at 0.5 px per
                    // unit gives 18 px; Color.parseColor above throws IllegalArgumentException for
                    // an unparseable colour.
                    paint.setTextSize(EditUtil.absoluteValue(Integer.parseInt(mModel.textSize)));
                }
            }
        }
    }
}
