/*
 * Stand-in for the cloud-stream engine (com.briteto.jyengine, a renderer and input device not served here): the video view. No stream is decoded here, so it draws a dark placeholder with one line of status text,
 * which WhaleCloud sets as the session goes.
 */
package com.briteto.jyengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class JySurfaceView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile String status = "云游戏画面";

    public JySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF101418);
        paint.setColor(Color.LTGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public String getStatus() {
        return status;
    }

    void setStatus(String status) {
        this.status = status;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(status, getWidth() / 2f, getHeight() / 2f, paint);
    }
}
