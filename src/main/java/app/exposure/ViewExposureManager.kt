/*
 * Keeps, per Activity, a weak map from Views to BooleanFlag values and hooks into Activity
 * lifecycle callbacks through ExposureObserver. The constructor registers once, and only when the
 * app config reports exposure enabled. Resume and stop actions receive this manager. The current
 * Activity is read back from the observer's weak reference.
 */
package app.exposure

import android.app.Activity
import android.app.Application
import android.view.View
import app.event.ActivityResumeAction
import app.event.ActivityStoppedReset
import app.event.AppLog
import app.event.BooleanFlag
import app.event.ExposureObserver
import app.event.ExposureScheduler
import java.util.WeakHashMap

/**
 * 管理各 Activity 中 View 的曝光
 */
class ViewExposureManager(private val appLog: AppLog) {

    companion object {
        /**
         * Starting config: area ratio 1f, with visualDiagnosis left at its false default.
         */
        private val DEFAULT_CONFIG = ViewExposureConfig(areaRatio = 1f)
    }

    // 缓存当前 activity 的曝光 View
    val activitiesMap: WeakHashMap<Activity, WeakHashMap<View, BooleanFlag>> = WeakHashMap()

    // 注册监听Activity生命周期
    private val lifecycleObserver: ExposureObserver =
        ExposureObserver(appLog.application as Application)


    /**
     * Stops the callbacks from being registered twice; it turns true only after both are
     * installed.
     */
    private var registered = false

    private var config = DEFAULT_CONFIG
    private val task : ExposureScheduler by lazy {
        ExposureScheduler(this)
    }

    init {
        // 配置开启曝光时才注册
        val enabled = appLog.appConfig?.isExposureEnabled() == true
        // 注册曝光
        if (enabled && !registered) {
            lifecycleObserver.startObserving(ActivityResumeAction(this))
            lifecycleObserver.setStopCallback(ActivityStoppedReset(this))
            registered = true
        }
    }


    /**
     * 处理 Activity 销毁，出错时记录日志
     */
    fun onActivityDestroyed(activity: Activity) {
        val inject = appLog
        try {
            activitiesMap[activity]?.iterator()?.let {
                if (it.hasNext()) {
                    it.next()
                    throw NullPointerException()
                }
            }
        } catch (e: Throwable) {
            // Any Throwable raised while inspecting the activity's view map is logged with code 7
            // instead of reaching the lifecycle caller.
            inject.logger.error(7, "Run task failed", e)
        }

    }

    fun getCurrentActivity(): Activity? = lifecycleObserver.currentActivityRef.get()

}
