/*
 * Horizontal slider drawn by hand on a translucent strip pinned to the bottom of its parent; it
 * picks a value from 0 to 1. commonInit sets every size through EditUtil, onDraw paints a label, a
 * dark track with an outline, a white part up to the current value and a knob bitmap, and
 * onTouchEvent turns a drag into a new value. The knob rectangle is moved during drawing and then
 * decides where a touch may start a drag, so the hit area follows the knob only after a draw. Only
 * drags notify the listener; setProgress alone does not.
 */
package com.obnodex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnodex.keyboard.utils.EditUtil;

public class EditSeekBar extends View {
    private static final String TAG = "EditSeekBar";

    public Paint mProgressPaint;
    public Paint mProgressBgPaint;
    /**
     * Track thickness; also used to inset the track line and as the corner radius of its outline.
     */
    private float mProgressHeight;
    private RectF mProgressRect; // 进度条线
    private RectF mProgressBoundRect; // 进度条包含范围
    public float mProgressValue; // 0-1
    private Bitmap mCircleBitmap;
    private int mCircleWidth;
    private Rect mCircleRect;
    /**
     * Extra margin around the knob accepted for a touch-down; a raw 20, not passed through
     * EditUtil.
     */
    private int mCircleTouchInset;
    private Paint mTextPaint;
    private int mTextCenterX, mTextCenterY;

    private static final String mTips = "调整大小";
    private float mProgressLeft, mProgressWidth;

    private IProgressListener mProgressListener;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 通用初始化
     */
    private void commonInit() {
        mProgressHeight = EditUtil.absoluteValue(16);
        mProgressValue = 0.5f;

        // 进度条
        mProgressPaint = new Paint();
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeWidth(EditUtil.absoluteValue(16));

        mProgressBgPaint = new Paint();
        mProgressBgPaint.setARGB(204, 255, 255, 255);
        float strokeWidth = EditUtil.absoluteValue(2);
        mProgressBgPaint.setStrokeWidth(strokeWidth);
        mProgressBgPaint.setStyle(Paint.Style.STROKE);

        mProgressLeft = EditUtil.absoluteValue(272);
        mProgressWidth = EditUtil.absoluteValue(1471);
        // The track spans 272 to 1743 units, so its width 1743 - 272 = 1471 matches
        // mProgressWidth.
        mProgressRect = new RectF(mProgressLeft, EditUtil.absoluteValue(100), EditUtil.absoluteValue(1743), EditUtil.absoluteValue(116));
        // The outline is inset by half its stroke so the 2-unit stroke stays inside the track
        // bounds.
        mProgressBoundRect = new RectF(mProgressRect.left + strokeWidth / 2, mProgressRect.top + strokeWidth / 2, mProgressRect.right - strokeWidth / 2, mProgressRect.bottom - strokeWidth / 2);
        // The line is inset by half the track height at each end because its round caps reach that
        // far past the endpoints; this also puts its top at the track's vertical middle, 100 + 8 =
        // 108.
        mProgressRect = new RectF(mProgressRect.left + mProgressHeight / 2, mProgressRect.top + mProgressHeight / 2, mProgressRect.right - mProgressHeight / 2, mProgressRect.bottom - mProgressHeight / 2);

        mCircleBitmap = EditUtil.getBitmap(this, "tcg_edit_process_btn");
        mCircleWidth = EditUtil.absoluteValue(40);
        mCircleRect = new Rect(0, EditUtil.absoluteValue(80), mCircleWidth, EditUtil.absoluteValue(132));
        mCircleTouchInset = 20;

        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextSize(EditUtil.absoluteValue(36));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.parseColor("#FFE2E2E2"));
        Rect rect = new Rect();
        mTextPaint.getTextBounds(mTips, 0, mTips.length(), rect);
        mTextCenterX = EditUtil.absoluteValue(137);
        // The baseline is moved down by half the text height so the middle of the label sits near
        // 101 units, level with the track.
        mTextCenterY = EditUtil.absoluteValue(101) + rect.height()/2;
    }

    public EditSeekBar(Context context) {
        this(context, null);
    }

    public EditSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, EditUtil.absoluteValue(210));
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);

        setClickable(true);
        setLayoutParams(params);
        setBackgroundColor(Color.argb(76, 0, 0, 0));

        commonInit();
    }
    private void drawMyText(Canvas canvas){
        canvas.drawText(mTips, 0, mTips.length(), mTextCenterX, mTextCenterY, mTextPaint);
    }

    private void drawProgress(Canvas canvas) {
        Paint paint;
        paint = mProgressPaint;
        paint.setARGB(204, 0, 0, 0);
        canvas.drawLine(mProgressRect.left, mProgressRect.top, mProgressRect.right, mProgressRect.top, paint);

        canvas.drawRoundRect(mProgressBoundRect, mProgressHeight / 2, mProgressHeight / 2, mProgressBgPaint);

        // Knob position: with value 0.5 and a line from 280 to 1735, x = 0.5 * 1455 + 280 = 1007.
        int x = (int) (mProgressValue * (mProgressRect.right - mProgressRect.left)) + (int) mProgressRect.left;
        paint.setARGB(204, 255, 255, 255);
        paint.setColor(Color.WHITE);

        canvas.drawLine(mProgressRect.left, mProgressRect.top, x, mProgressRect.top, paint);

        // Without the bitmap the knob is not drawn and mCircleRect keeps its first left edge at 0,
        // so a touch-down is only accepted near the view's left edge.
        if (mCircleBitmap != null) {
            int circleWidth = mCircleWidth;
            int circleLeft = (int) (x - circleWidth / 2.0);
            mCircleRect.left = circleLeft;
            mCircleRect.right = mCircleRect.left + circleWidth;

            canvas.drawBitmap(mCircleBitmap, null, mCircleRect, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMyText(canvas);
        drawProgress(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A drag may start only within mCircleTouchInset of the knob; returning false here
                // means the view gets no further events of that gesture.
                if (event.getX() < mCircleRect.left - mCircleTouchInset) return false;
                if (event.getX() > mCircleRect.right + mCircleTouchInset) return false;
                if (event.getY() < mCircleRect.top - mCircleTouchInset) return false;
                if (event.getY() > mCircleRect.bottom + mCircleTouchInset) return false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Maps finger x along the track: with left 272 and width 1471, x = 1007.5 gives
                // (1007.5 - 272) / 1471 = 0.5.
                float value = (event.getX() - mProgressLeft) / mProgressWidth;
                // Clamped to 0 and 1 within a tiny tolerance, so dragging past either end pins the
                // knob there.
                if (value < 0.00001) value = 0;
                if (value > 1.00001) value = 1;

                // Moves of 0.01 or less are ignored, so the value and the listener change only
                // after a shift of more than one percent.
                if (Math.abs(value - this.mProgressValue) <= 0.01f) break;
                this.setProgress(value);
                if (this.mProgressListener == null) break;
                this.mProgressListener.onProgressChange(value);
                break;
            default:break;
        }
        return true;
    }

    /**
     * 设置滑块位置, 位置值为百分比值，在0-1之间
     * @param value 控件位置
     */
    public void setProgress(float value) {
        // Neither clamps the value nor calls the listener.
        mProgressValue = value;
        invalidate();
    }

    public void setProgressListener(IProgressListener listener) {
        this.mProgressListener = listener;
    }

    // 进度值改变监听
    public interface IProgressListener {
        // @value 0 - 1.0之间的小数
        void onProgressChange(float value);
    }
}
