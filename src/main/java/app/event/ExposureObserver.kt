/*
 * Tracks the last resumed activity and turns view-tree events in it into calls to a resume
 * callback. startObserving stores that callback and registers for lifecycle events once, and
 * nothing fires before that call. On resume the decor view gets five tree listeners, guarded by a
 * view tag so they are added only once. On pause they are removed again. A stop of an activity
 * other than the current one goes to the stop callback, and attach events extend observation to
 * the root views of other attached views.
 */
package app.event

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.applog.R
import java.lang.ref.WeakReference

public class ExposureObserver(private val application: Application) : Application.ActivityLifecycleCallbacks,
    View.OnAttachStateChangeListener {
    private var resumeCallback: Function1<Activity, Unit>? = null
    private var stopCallback: Function1<Activity, Unit>? = null
    /**
     * Weak so a finished activity can still be collected. It starts empty, so checks before the
     * first resume do nothing.
     */
    private var currentActivityRef = WeakReference<Activity?>(null as Activity?)
    private val drawListener: ViewTreeObserver.OnDrawListener = object : ViewTreeObserver.OnDrawListener {
        override fun onDraw() {
            this@ExposureObserver.checkExposure()
        }
    }
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                this@ExposureObserver.checkExposure()
            }
        }
    private val focusListener: ViewTreeObserver.OnGlobalFocusChangeListener =
        object : ViewTreeObserver.OnGlobalFocusChangeListener {
            override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
                this@ExposureObserver.checkExposure()
            }
        }
    private val scrollListener: ViewTreeObserver.OnScrollChangedListener =
        object : ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                this@ExposureObserver.checkExposure()
            }
        }
    private val windowFocusListener: ViewTreeObserver.OnWindowFocusChangeListener =
        object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                this@ExposureObserver.checkExposure()
            }
        }

    /**
     * Shared by all five tree listeners. It reports the last resumed activity, not necessarily the
     * one whose tree fired, and returns quietly once that activity has been collected.
     */
    private fun checkExposure() {
        val activity = currentActivityRef.get() ?: return
        val cb = resumeCallback
        cb?.invoke(activity)
    }

    public fun setStopCallback(callback: Function1<Activity, Unit>) {
        stopCallback = callback
    }

    private fun observeView(view: View) {
        // The tag marks views that already carry the listeners, so a repeated resume or attach
        // never adds duplicates. onActivityPaused clears the tag.
        if (view.getTag(R.id.applog_tag_view_exposure_observe_flag) == true) return
        view.setTag(R.id.applog_tag_view_exposure_observe_flag, true)

        val observer = view.getViewTreeObserver()
        observer.addOnGlobalFocusChangeListener(focusListener)
        observer.addOnScrollChangedListener(scrollListener)
        observer.addOnDrawListener(drawListener)
        observer.addOnGlobalLayoutListener(layoutListener)
        observer.addOnWindowFocusChangeListener(windowFocusListener)
    }

    /**
     * Only the first call has an effect: later callbacks are ignored and the lifecycle
     * registration happens just once.
     */
    public fun startObserving(callback: Function1<Activity, Unit>) {
        if (resumeCallback == null) {
            resumeCallback = callback
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    public override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    public override fun onActivityStarted(activity: Activity) {
    }

    /**
     * Runs on every resume, so an activity that comes back gets the listeners that its pause
     * removed.
     */
    public override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        val decorView = activity.window.getDecorView()
        observeView(decorView)
    }

    /**
     * Removes exactly the listeners observeView added and clears the tag so the next resume can
     * add them again. A decor view without the tag is left alone.
     */
    public override fun onActivityPaused(activity: Activity) {
        val decorView = activity.window.getDecorView()
        if (decorView.getTag(R.id.applog_tag_view_exposure_observe_flag) == true) {
            decorView.setTag(R.id.applog_tag_view_exposure_observe_flag, false)

            val observer = decorView.getViewTreeObserver()
            observer.removeOnGlobalFocusChangeListener(focusListener)
            observer.removeOnScrollChangedListener(scrollListener)
            observer.removeOnDrawListener(drawListener)
            observer.removeOnGlobalLayoutListener(layoutListener)
            observer.removeOnWindowFocusChangeListener(windowFocusListener)
        }
    }

    /**
     * Example: after A stops following B's resume, A is reported. If the stopped activity is still
     * the current one, or none is recorded, nothing is reported.
     */
    public override fun onActivityStopped(activity: Activity) {
        val current = currentActivityRef.get()
        if (current == null || current == activity) {
            return
        }

        val cb = stopCallback
        cb?.invoke(activity)
    }

    public override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    public override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Observes the root of a newly attached view, then unregisters itself from that view so this
     * runs once per view.
     */
    public override fun onViewAttachedToWindow(v: View?) {
        if (v != null) {
            val root = v.getRootView()
            observeView(root)
            v.removeOnAttachStateChangeListener(this)
        }
    }

    public override fun onViewDetachedFromWindow(v: View?) {
    }
}
