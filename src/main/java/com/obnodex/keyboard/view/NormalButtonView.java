/*
 * Draws a plain key: a background colour, an icon stretched over the whole view, and centred text
 * that can wrap over several lines. updateWithModel copies the model's look and clears textSize,
 * and the next layoutView places the view and shrinks the text until it fits the width. textSize
 * doubles as a flag: once a fit has set it, later layouts skip fitting until updateWithModel
 * clears it again.
 */
package com.obnodex.keyboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.model.NormalButtonViewModel;
import com.obnodex.keyboard.utils.EditUtil;

import java.util.Locale;

/**
 * 一般按钮
 */
public class NormalButtonView extends View implements IBaseButtonView {
    /**
     * Pixel size chosen by autoFitTextSize; 0 means not yet fitted.
     */
    public int textSize;
    public String textContent;
    private NormalButtonViewModel model;
    private Rect bitmapRect;
    private static String TAG = "NormalButtonView";

    public final TextPaint mTextPaint;
    public Rect mTextBounds;
    public Bitmap mIconBitmap;


    public NormalButtonView(Context context, NormalButtonViewModel model) {
        super(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
        setClickable(false);
        mTextPaint = new TextPaint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextBounds = new Rect();
        // Called after the paint exists because it sets the text colour on it.
        updateWithModel(model);
    }

    /**
     * 按指定区域摆放，并自适应文字大小
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    @Override
    public void layoutView(int left, int top, int right, int bottom) {
        this.layout(left, top, right, bottom);
        autoFitTextSize();
    }

    /**
     * 控制文字自动缩放尺寸
     */
    private void autoFitTextSize() {
        // A non-zero value means a fit has already run for the current model.
        if (textSize != 0) {
            return;
        }
        if (textContent == null) {
            return;
        }
        int len = textContent.length();
        if (len == 0) {
            return;
        }
        final int padding = 8;
        // Starts from 30 design units, or from the model's size string, which may end in "%" to
        // scale by the editor width.
        textSize = EditUtil.absoluteValue(30);
        if (model.textSize != null && model.textSize.length() > 0) {
            textSize = EditUtil.absoluteValue(model.textSize);
        }
        // A view 7 px wide or less returns here before measuring, leaving the starting size in
        // textSize.
        int maxWidth = getWidth() - padding;
        if (maxWidth <= -1) {
            return;
        }
        Rect bounds = new Rect();
        // Steps down 1 px at a time: on a 100 px view the limit is 92, so text measuring 110 px at
        // 30 px is retried at 29, 28 and so on until it fits.
        do {
            mTextPaint.setTextSize(textSize);
            mTextPaint.getTextBounds(textContent, 0, len, bounds);
            if (bounds.width() <= maxWidth) {
                mTextBounds = bounds;
                break;
            }
            textSize--;
        } while (true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIconBitmap != null && getWidth() > 0) {
            // The rectangle is reused across draws and reset to the current size each time.
            if (bitmapRect == null) {
                bitmapRect = new Rect();
            }
            bitmapRect.left = 0;
            bitmapRect.top = 0;
            bitmapRect.right = getWidth();
            bitmapRect.bottom = getHeight();
            canvas.drawBitmap(mIconBitmap, null, bitmapRect, null);
        }
        if (TextUtils.isEmpty(textContent)) {
            return;
        }
        drawCenterMultiText(canvas);
    }

    /**
     * 居中展示文字
     *
     * @param canvas
     */
    private void drawCenterMultiText(Canvas canvas) {
        int w = this.getWidth();
        int h = this.getHeight();
        if (TextUtils.isEmpty(textContent)) {
            return;
        }
        // The layout is as wide as the view, so shifting back by half its width returns x to 0 and
        // ALIGN_CENTER does the horizontal centring; vertically the block lands at h/2 minus half
        // its height.
        canvas.translate(w / 2f, h / 2f);
        StaticLayout myStaticLayout = new StaticLayout(textContent, mTextPaint, w, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        int textWidth = myStaticLayout.getWidth();
        int textHeight = myStaticLayout.getHeight();
        canvas.save();
        canvas.translate(-textWidth / 2f, -textHeight / 2f);

        myStaticLayout.draw(canvas);
        canvas.restore();
    }

    public void updateWithModel(BaseButtonModel model) {
        if (model instanceof NormalButtonViewModel) {
            this.model = (NormalButtonViewModel) model;
            if (!TextUtils.isEmpty(this.model.bgColor)) {
                setBackgroundColor(Color.parseColor(this.model.bgColor));
            }
            if (!TextUtils.isEmpty(this.model.iconFileName)) {
                mIconBitmap = EditUtil.getBitmap(this, this.model.iconFileName);
            }
            if (!TextUtils.isEmpty(this.model.textColor)) {
                mTextPaint.setColor(Color.parseColor(this.model.textColor));
            }
            // Empty text in a new model keeps the earlier text, just as an empty icon name or
            // colour keeps the earlier icon or colour.
            if (!TextUtils.isEmpty(this.model.textContent)) {
                textContent = this.model.textContent;
            }
            // Forces the next layoutView to refit the text for this model.
            textSize = 0;
        } else {
            // Any other model type is only logged and leaves the view unchanged.
            Log.e(TAG, String.format(Locale.ENGLISH, "mode:%s is not handled.", model));
        }
    }
}
