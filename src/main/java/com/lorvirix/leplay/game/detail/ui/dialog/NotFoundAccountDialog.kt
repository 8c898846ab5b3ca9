package com.lorvirix.leplay.game.detail.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.lorvirix.leplay.game.detail.R
import com.alibaba.android.arouter.launcher.ARouter
import oo00o.OooO00o_2.OooO00o_3
import state.OooO0OO

/**
 * Suppressed because the popup needs gameId and is built in code by show() rather than inflated
 * from XML.
 */
@SuppressLint("ViewConstructor")
class NotFoundAccountDialog(context: Context, private val gameId: Int) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_not_found_account

    override fun OooOoo() {
        findViewById<View>(R.id.iv_dialog_close).setOnClickListener(this::onCloseClick)
        findViewById<View>(R.id.btn_back).setOnClickListener(this::onBackClick)
        findViewById<View>(R.id.btn_switch).setOnClickListener(this::onSwitchClick)
    }

    private fun onSwitchClick(view: View) {
        // Dismiss the dialog first, then open the account editor
        OooOOOo {
            openEditAccount()
        }
    }

    private fun onCloseClick(view: View) {
        OooOOO()
    }

    /**
     * Back and close behave alike; only the switch button leads to the account editor.
     */
    private fun onBackClick(view: View) {
        OooOOO()
    }

    private fun openEditAccount() {
        // The route path and the "game_id" key are plain strings, so a typo only shows up when
        // navigating.
        ARouter
            .getInstance()
            .build("/main/activity/editGameAccount")
            .withInt("game_id", gameId)
            .navigation()
    }

    companion object {
        fun show(context: Context, gameId: Int): NotFoundAccountDialog {
            // The cast below holds because the popup passed to OooO0OO is a NotFoundAccountDialog.
            return OooO00o_3(context)
                .OooOo0(OooO0OO.NoAnimation)
                .OooOo00(ContextCompat.getColor(context, com.lorvirix.leplay.core.res.R.color.white))
                .OooOOo0(true)
                .OooO0oo(false)
                .OooOOOo(true)
                .OooO0OO(
                    NotFoundAccountDialog(
                        context,
                        gameId
                    )
                )
                .Oooo0() as NotFoundAccountDialog
        }
    }
}
