/*
 * Shows a centered popup with a reconnect button and a cancel button. show() turns off dismissal
 * by outside touch and by back press, so only the two buttons close the popup. The caller learns
 * of a reconnect choice only through the ReconnectListener passed in.
 */
package com.lorvirix.leplay.game.detail.ui.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.lorvirix.leplay.game.detail.R
import com.lxj.xpopup.XPopup

/**
 * dialogListener is held for the popup's lifetime and is called from the reconnect button only.
 */
class RemoteReconnectDialog(context: Context, val dialogListener: ReconnectListener) :
    CenterPopupView(context) {
    interface ReconnectListener {
        fun onReconnect()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_remote_reconnect

    override fun onCreate() {
        // Both ids come from dialog_remote_reconnect, which is inflated before onCreate runs.
        findViewById<View>(R.id.btn_reconnect).setOnClickListener(this::onReconnectClick)
        findViewById<View>(R.id.btn_cancel_connect).setOnClickListener(this::onCancelClick)
    }

    /**
     * The listener runs before dismiss(). Cancel calls only dismiss(), so onReconnect fires for the
     * reconnect button alone.
     */
    private fun onReconnectClick(view: View) {
        dialogListener.onReconnect()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    companion object {
        /**
         * Returns nothing, so the caller keeps no handle to the popup and can't dismiss it from
         * code.
         */
        fun show(context: Context, dialogListener: ReconnectListener) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    RemoteReconnectDialog(
                        context,
                        dialogListener,
                    )
                )
                .show()
        }
    }
}
