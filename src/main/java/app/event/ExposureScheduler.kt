/*
 * Wraps a runnable in a DelayedCheckTask. The runnable passes the manager's current activity, if
 * any, to the manager's onActivityDestroyed, and scheduled runs are debounced by 100 ms.
 */
package app.event

import app.exposure.ViewExposureManager

internal class ExposureScheduler(private val manager: ViewExposureManager) {
    private val checkRunnable: Runnable = object : Runnable {
        override fun run() {
            val currentActivity = this@ExposureScheduler.manager.currentActivity
            if (currentActivity != null) {
                this@ExposureScheduler.manager.onActivityDestroyed(currentActivity)
            }
        }
    }

    public var delayedTask: DelayedTask

    init {
        this.delayedTask = DelayedCheckTask(this.checkRunnable)
    }
}
