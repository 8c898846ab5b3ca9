/*
 * Converts dp to pixels and shows short toasts, making sure each toast is shown on the main
 * thread.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class UiUtils {

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest value for positive input: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    public static void showToast(final Context context, final String text) {
        // mainHandler must be set before runOnMainThread runs, since that method posts through it
        // when called off the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        runOnMainThread(new Runnable() {
            @Override public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static Handler mainHandler;
    private static void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
