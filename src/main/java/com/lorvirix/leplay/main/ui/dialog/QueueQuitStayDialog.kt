/*
 * Shows a centered modal popup, built through XPopup, with two choices for a user who is waiting
 * in a queue: leave the queue or take the faster path. Each choice closes the popup first and then
 * runs its matching callback. create() builds and shows the popup with back press, outside taps
 * and dragging all turned off, so only its three buttons can close it. Callers register the
 * callbacks through setQueueCallbacks after create() returns. All styling is done in code in
 * onCreate, with DrawableCreator drawing the rounded shapes and sizes converted from dp.
 */
package com.lorvirix.leplay.main.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.core.CenterPopupView
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.res.R
import com.lorvirix.leplay.main.R as MainR
import com.lorvirix.leplay.main.databinding.DialogQueueQuitStayBinding
import com.noober.background.drawable.DrawableCreator

class QueueQuitStayDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: DialogQueueQuitStayBinding

    /**
     * These stay null until setQueueCallbacks runs, and they are called with ?., so a click before
     * registration only closes the popup.
     */
    private var onQuitQueue: (() -> Unit)? = null
    private var onUserFastQueue: (() -> Unit)? = null

    fun setQueueCallbacks(
        quitQueue: () -> Unit,
        userFastQueue: () -> Unit
    ) {
        onQuitQueue = quitQueue
        onUserFastQueue = userFastQueue
    }

    override fun onCreate() {
        binding = DialogQueueQuitStayBinding.bind(popupImplView)
        val rootLayout = binding.dialogRootLayout
        // The 12 dp radius is converted to pixels for the screen density, so the corners look the
        // same size on every screen.
        val cornerRadius = DpConverter.dpToPx(rootLayout.context, 12)
        rootLayout.background = DrawableCreator.Builder()
            .setCornersRadius(cornerRadius.toFloat())
            .setSolidColor(ContextCompat.getColor(rootLayout.context, R.color.white))
            .build()
        // The close icon only dismisses the popup and runs neither callback.
        binding.ivCloseDialog.setOnClickListener(::handleCloseClick)
        binding.tvTitle.apply {
            text = "使用秒进卡可以更快进入游戏哦"
            setTextColor(ContextCompat.getColor(context, R.color.color_3c))
            textSize = 17f
            gravity = Gravity.CENTER
        }
        binding.tvMessage.apply {
            text = "平台游戏24小时无限使用"
            setTextColor(ContextCompat.getColor(context, R.color.color_87))
            textSize = 12f
            gravity = Gravity.CENTER
        }
        binding.btnCancel.apply {
            // A white fill with a 1 dp outline makes this button look secondary next to the
            // solid-filled card button below.
            background = DrawableCreator.Builder()
                .setCornersRadius(DpConverter.dpToPx(context, 19).toFloat())
                .setSolidColor(ContextCompat.getColor(context, R.color.white))
                .setStrokeColor(ContextCompat.getColor(context, R.color.color_9e))
                .setStrokeWidth(DpConverter.dpToPx(context, 1).toFloat())
                .build()
            text = "退出排队"
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, R.color.color_35))
            gravity = Gravity.CENTER
            setOnClickListener(::handleQuitClick)
        }
        binding.btnUserCard.apply {
            background = DrawableCreator.Builder()
                .setCornersRadius(DpConverter.dpToPx(context, 19).toFloat())
                .setSolidColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                .build()
            setTextColor(ContextCompat.getColor(context, R.color.color_0d))
            text = "立即使用"
            textSize = 12f
            gravity = Gravity.CENTER
            setOnClickListener(::handleUserFastClick)
        }
    }

    override fun getImplLayoutId(): Int = MainR.layout.dialog_queue_quit_stay

    private fun handleCloseClick(view: View) {
        dismiss()
    }

    private fun handleQuitClick(view: View) {
        // dismissWith runs the lambda once the dismiss finishes, so the callback acts after the
        // popup is gone.
        dismissWith { invokeQuitQueue() }
    }

    private fun invokeQuitQueue() {
        onQuitQueue?.invoke()
    }

    private fun handleUserFastClick(view: View) {
        dismissWith { invokeUserFastQueue() }
    }

    private fun invokeUserFastQueue() {
        onUserFastQueue?.invoke()
    }

    companion object {
        fun create(context: Context): QueueQuitStayDialog {
            // isDestroyOnDismiss(true) makes each popup usable only once, so call create again to
            // show it a second time. The cast holds because show() returns the popup passed to
            // asCustom.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(QueueQuitStayDialog(context))
                .show() as QueueQuitStayDialog
        }
    }
}
