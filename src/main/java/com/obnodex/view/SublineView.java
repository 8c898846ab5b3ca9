/*
 * A full-size view that draws a grid of thin black dashed lines, as a guide behind the editor. It
 * builds the path only when its layout changes and redraws that stored path in onDraw.
 */
package com.obnodex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.lorvirix.leplay.keyboard.R;

public class SublineView extends View {

    private final Paint mPaint = new Paint();
    private final Path mPath;
    public SublineView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mPaint.setStrokeWidth(1);
        mPaint.setColor(ContextCompat.getColor(context, R.color.black));
        mPaint.setStyle(Paint.Style.STROKE);
        // Intervals alternate on and off: 3 on, 5 off, 30 on, 20 off, repeating.
        mPaint.setPathEffect(new DashPathEffect(new float[]{3, 5, 30, 20}, 0));
        mPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath,mPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Same bounds mean the stored path still fits, so it is not rebuilt.
        if (!changed) {
            return;
        }
        mPath.reset();
        int width = getWidth();
        int height = getHeight();
        // One step, a tenth of the height rounded up, is used for both directions, so the cells
        // are square. At 1920x1080 the step is 108, giving 9 horizontal lines (108 to 972) and 17
        // vertical ones (108 to 1836).
        int step = (int)Math.ceil(height / 10.0);
        // The last line stops short of the edge; with height 1080 the line at 1080 fails the check
        // against 1079.
        for (int hInt = step; hInt < height - 1; hInt += step) {
            float h = hInt;
            mPath.moveTo(0, h);
            mPath.lineTo(width, h);
        }

        for (int wInt = step; wInt < width - 1; wInt += step) {
            float w = wInt;
            mPath.moveTo(w, 0);
            mPath.lineTo(w, height);
        }
    }
}
