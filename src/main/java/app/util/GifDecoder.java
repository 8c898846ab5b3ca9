/*
 * Decodes an animated image from an input stream with Android's Movie class, draws its current
 * frame onto a bitmap and sets that bitmap as a view's background about every 16 ms. The expected
 * order is load (or setInputStream), then setView. setView decodes the stream, creates an RGB_565
 * bitmap and its canvas, and posts frameTask. frameTask calls drawFrame and reposts itself while a
 * view is set, so clearView ends the loop. The movie, bitmap, canvas and view fields are written
 * by setView and read by drawFrame on the handler's thread.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class GifDecoder {
    public static final int backgroundColor = Color.parseColor("#FFFFFF");
    private volatile static GifDecoder instance = null;
    /**
     * Delay in milliseconds between frames, giving roughly 60 redraws per second.
     */
    private final long frameDelay = 16;
    private Canvas canvas;
    private Bitmap bitmap;
    private Paint paint;
    private Movie movie;
    /**
     * A Handler built with no Looper argument binds to the constructing thread's looper, so the
     * instance must be created on a thread that has one.
     */
    private Handler handler = new Handler();
    private InputStream inputStream;
    private View view;
    // Draws a frame and reschedules itself while a view is attached.
    private Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            try {
                drawFrame();
                if (view != null) {
                    handler.postDelayed(frameTask, frameDelay);
                }
            } catch (Exception e) {
                e.printStackTrace();
                SdkLog.warn("ExceptionShanYanTask", new Object[]{"GifDecoder  Exception_e=", e});
            }
        }
    };

    public GifDecoder() {
    }

    public static GifDecoder getInstance() {
        // Double-checked locking: the volatile field makes the second null check inside the lock
        // see another thread's finished instance.
        if (instance == null) {
            synchronized (GifDecoder.class) {
                if (instance == null) {
                    instance = new GifDecoder();
                }
            }
        }
        return instance;
    }

    private void drawFrame() {
        // Filling the whole canvas with white first stops earlier frames from showing through
        // transparent pixels of the new frame.
        canvas.save();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        canvas.drawPaint(paint);
        // Wall-clock time wraps within the animation, e.g. duration 1000 ms and clock ...12345
        // shows the frame at 345 ms. A zero duration shows the frame at 0 ms.
        int duration = movie.duration();
        movie.setTime(duration > 0 ? (int) (System.currentTimeMillis() % duration) : 0);
        movie.draw(this.canvas, 0.0f, 0.0f);
        // Each frame wraps the same bitmap in a new drawable, so the view is handed a fresh
        // background object every 16 ms.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(this.bitmap);

        if (this.view != null) {
            this.view.setBackground(bitmapDrawable);
        }

        this.canvas.restore();
    }

    public GifDecoder load(InputStream inputStream) {
        setInputStream(inputStream);
        return this;
    }

    public void setView(View view) {
        this.view = view;
        // The view is stored even when no stream is loaded yet, but nothing is decoded or
        // scheduled in that case.
        if (this.inputStream == null) {
            return;
        }
        if (view == null) {
            SdkLog.warn("ExceptionShanYanTask", "imagetView can not be null");
            return;
        }
        this.movie = Movie.decodeStream(this.inputStream);
        if (this.movie == null) {
            SdkLog.warn("ExceptionShanYanTask", "Illegal movie file");
            return;
        }
        // A movie with zero width or height gets no bitmap and no animation, with no warning
        // logged.
        if (this.movie.width() > 0 && this.movie.height() > 0) {
            this.bitmap = Bitmap.createBitmap(this.movie.width(), this.movie.height(), Bitmap.Config.RGB_565);
            this.canvas = new Canvas(this.bitmap);
            this.handler.post(this.frameTask);
        }
    }

    /**
     * frameTask checks the view only after drawing, so one pending frame may still draw after this
     * but will neither set a background nor repost.
     */
    public void clearView() {
        if (this.view != null) {
            this.view = null;
        }
    }

    public void setInputStream(InputStream inputStream) {
        // Closing the old stream before replacing it means a stream passed to load is owned and
        // later closed here; a close failure is only printed.
        if (this.inputStream != null) {
            try {
                this.inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        this.inputStream = inputStream;
    }
}
