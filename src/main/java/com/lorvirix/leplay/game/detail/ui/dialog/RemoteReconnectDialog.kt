package com.lorvirix.leplay.game.detail.ui.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.lorvirix.leplay.game.detail.R
import oo00o.OooO00o_2.OooO00o_3

class RemoteReconnectDialog(context: Context, val dialogListener: ReconnectListener) :
    CenterPopupView(context) {
    interface ReconnectListener {
        fun onReconnect()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_remote_reconnect

    override fun OooOoo() {
        findViewById<View>(R.id.btn_reconnect).setOnClickListener(this::onReconnectClick)
        findViewById<View>(R.id.btn_cancel_connect).setOnClickListener(this::onCancelClick)
    }

    /**
     * The listener runs before OooOOO(). Cancel calls only OooOOO(), so onReconnect fires for the
     * reconnect button alone.
     */
    private fun onReconnectClick(view: View) {
        dialogListener.onReconnect()
        OooOOO()
    }

    private fun onCancelClick(view: View) {
        OooOOO()
    }

    companion object {
        /**
         * Unlike NotFoundAccountDialog.show, this returns nothing, so callers learn the outcome
         * only through ReconnectListener.
         */
        fun show(context: Context, dialogListener: ReconnectListener) {
            OooO00o_3(context)
                .OooO(false)
                .OooO0oo(false)
                .OooO0OO(
                    RemoteReconnectDialog(
                        context,
                        dialogListener,
                    )
                )
                .Oooo0()
        }
    }
}
