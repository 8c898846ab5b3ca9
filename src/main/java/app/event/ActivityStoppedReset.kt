/*
 * Given a stopped activity, resets every per-view flag the manager stores for it to false, keeping
 * the entries themselves.
 */
package app.event

import android.app.Activity
import android.view.View
import app.exposure.ViewExposureManager
import java.util.WeakHashMap

internal class ActivityStoppedReset(private val manager: ViewExposureManager) :
    Function1<Activity?, Unit> {
    override fun invoke(activity: Activity?) {
        if (activity != null) {
            // A null activity or one with no entry leaves everything unchanged.
            val flags = this.manager.activitiesMap[activity] as WeakHashMap<View, BooleanFlag>?
            if (flags != null) {
                for ((_, value) in flags.entries) {
                    value.flag = false
                }
            }
        }
    }
}
