/*
 * Reschedules the manager's delayed check task whenever invoked; the activity argument itself is
 * not used.
 */
package app.event

import android.app.Activity
import app.exposure.ViewExposureManager

internal class ActivityResumeAction(private val manager: ViewExposureManager) :
    Function1<Activity, Unit> {
    override fun invoke(activity: Activity) {
        ViewExposureManager.getTask2(this.manager).delayedTask.schedule()
    }
}
