/*
 * Shows a bottom popup with the user's position in the dispatch queue, the queue total, the
 * fast-queue count and a spinning centre image. onCreate binds the views, fills them from the
 * DispatchQueueInfo passed to the constructor, starts the rotation and hides the float button.
 * updateQueueInfo can then refresh the text later, but it skips updates until the popup exists.
 * The exit button dismisses the popup and only then leaves the dispatch queue. dismiss also stops
 * the rotation.
 */
package com.lorvirix.leplay.core.base.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lorvirix.leplay.core.common.provider.IDispatchServiceProvider
import com.lorvirix.leplay.core.model.dispatch.DispatchQueueInfo
import logging.AppLogger as Logger
import y6.CoreIds
import y6.CoreLayoutIds
import y6.CoreStrings

@SuppressLint("ViewConstructor")
class QueueDialog(
    context: Context,
    private val dispatchQueueInfo: DispatchQueueInfo
) : BottomPopupView(context) {

    private lateinit var tvQueueWaitNum: TextView

    private lateinit var tvQueueTotalNum: TextView

    private lateinit var ivQueueCenter: ImageView

    private lateinit var tvFastQueueCount: TextView

    /**
     * Leaving the queue happens in the dismissWith callback, after the popup has closed.
     */
    private fun onExitClick(view: View) = dismissWith {
        exitDispatchQueue()
    }

    private fun exitDispatchQueue() {
        IDispatchServiceProvider.exitDispatch()
    }

    /**
     * The image rotates from 0 to 359 degrees about its own centre at constant speed and repeats
     * indefinitely. With the 5000 passed from onCreate, one turn takes five seconds.
     */
    private fun startRotation(durationMillis: Long) {
        val animation =
            RotateAnimation(
                0f,
                359f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        animation.interpolator = LinearInterpolator()
        animation.duration = durationMillis
        animation.repeatCount = Animation.INFINITE
        animation.fillAfter = true
        ivQueueCenter.animation = animation
    }

    /**
     * dismiss can run before onCreate binds the image, so this returns instead of touching an
     * uninitialized lateinit field.
     */
    private fun stopRotation() {
        if (!::ivQueueCenter.isInitialized) {
            return
        }
        ivQueueCenter.animation.cancel()
    }

    override fun onCreate() {
        tvQueueWaitNum = findViewById(CoreIds.tv_queue_wait_num)
        tvQueueTotalNum = findViewById(CoreIds.tv_queue_total_num)
        ivQueueCenter = findViewById(CoreIds.iv_queue_center_normal_queue1)
        tvFastQueueCount = findViewById(CoreIds.tv_fast_queue_count)

        findViewById<View>(CoreIds.btn_exit).setOnClickListener {
            onExitClick(it)
        }
        updateQueueInfo(dispatchQueueInfo)
        startRotation(5000)
        findViewById<View>(CoreIds.btn_float).visibility = View.GONE
    }

    /**
     * Updates are dropped silently for a null info, and dropped with a log line when the popup is
     * neither showing nor created.
     */
    fun updateQueueInfo(info: DispatchQueueInfo?) {
        if (!isShow && !isCreated) {
            "not create isShow: ${isShow} isCreated: ${isCreated}".let {
                Logger.log(it)
            }
            return
        }
        // Views are bound in onCreate; updates arriving earlier are skipped.
        if (!::tvQueueWaitNum.isInitialized || !::tvQueueTotalNum.isInitialized) {
            return
        }
        if (info == null) {
            return
        }
        // queueIndex is zero-based, so index 0 is shown as position 1.
        tvQueueWaitNum.text = (info.queueIndex + 1).toString()
        tvQueueTotalNum.text = context.getString(CoreStrings.queue_total_num, info.queueTotal)
        val fastQueueCount: Int = info.fastQueueCount
        // A fixed text suffix follows the number, so a count of 3 is shown as "3人排队中".
        tvFastQueueCount.text = fastQueueCount.toString() + "人排队中"
    }

    override fun getImplLayoutId(): Int {
        return CoreLayoutIds.dialog_queue
    }

    /**
     * The popup dismisses first, then the rotation is cancelled through the guarded stopRotation.
     */
    override fun dismiss() {
        super.dismiss()
        stopRotation()
    }
}
