/*
 * Text button for the editor bar, with a translucent background and a thin rounded white border
 * drawn over the text view. Selection swaps the background colour and is tracked in its own field.
 */
package com.obnodex.keyboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.obnodex.keyboard.utils.EditUtil;

/**
 * 保存 && 删除按键使用
 */
public class MenuButtonView extends AppCompatTextView {
    public float strokeWidth;
    public boolean isSelected = false;
    public Paint paint;
    /**
     * Places the button at design coordinates x and y from the parent's top-left, sized w by h
     * design units, for a RelativeLayout parent.
     */
    public MenuButtonView(Context context, String defaultText, int x, int y, int w, int h) {
        this(context, defaultText);
        RelativeLayout.LayoutParams tcgcLayoutTypeFixToCorner = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(w), EditUtil.absoluteValue(h));

        tcgcLayoutTypeFixToCorner.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        tcgcLayoutTypeFixToCorner.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
        tcgcLayoutTypeFixToCorner.topMargin = EditUtil.absoluteValue(y);
        tcgcLayoutTypeFixToCorner.leftMargin = EditUtil.absoluteValue(x);
        this.setLayoutParams(tcgcLayoutTypeFixToCorner);
    }

    public MenuButtonView(@NonNull Context context, String defaultTitle) {
        super(context);
        setBackgroundColor(Color.parseColor("#4D000000"));
        setText(defaultTitle);
        setTextColor(Color.parseColor("#F4F4F4"));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, EditUtil.absoluteValue(30));
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        // 2 design units; the paint's width is fixed here, so later setStrokeWidth calls change
        // the inset and the on/off test but not the paint.
        strokeWidth = (float) (EditUtil.absoluteValue(2));
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor("#80FFFFFF"));


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strokeWidth > 0.001f) {
            RectF rect = new RectF();
            // Insets by half the stroke so the line stays inside the view: a 2 px stroke on a
            // 160×72 view gives (1, 1, 159, 71). The corner radius equals the stroke width.
            rect.left = rect.top = strokeWidth * 0.5f;
            rect.right = this.getWidth() - strokeWidth * 0.5f;
            rect.bottom = this.getHeight() - strokeWidth * 0.5f;
            canvas.drawRoundRect(rect, strokeWidth, strokeWidth, paint);
        }
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
        setBackgroundColor(isSelected?Color.parseColor("#33FFFFFF"):Color.parseColor("#4D000000"));
    }

    /**
     * Zero or less turns the border off in onDraw, as addSaveButton does.
     */
    public void setStrokeWidth(float strokewidth) {
        strokeWidth = strokewidth;
    }
}
