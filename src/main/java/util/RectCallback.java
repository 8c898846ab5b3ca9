/*
 * Callback that receives a RectF holding the new bounds after they change.
 */
package util;

import android.graphics.RectF;

public interface RectCallback {

    void onBoundsChanged(RectF bounds);
}
