/*
 * Package-private helper that posts a Runnable to run on a view's next animation frame.
 */
package util;

import android.annotation.TargetApi;
import android.view.View;

class ViewUtils {

    public static void post(View view, Runnable r) {
        postOnAnimationCompat(view, r);
    }

    /**
     * postOnAnimation needs API 16; TargetApi only silences lint and adds no runtime version
     * check.
     */
    @TargetApi(16)
    private static void postOnAnimationCompat(View view, Runnable r) {
        view.postOnAnimation(r);
    }
}
