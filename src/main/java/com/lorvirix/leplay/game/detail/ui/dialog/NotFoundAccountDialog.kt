/*
 * Shows a centered popup telling the user no account was found for a game, with close, back and
 * switch buttons. show() builds it through XPopup with no animation, a white navigation bar, light
 * status and navigation bars and back-press dismissal turned off, then returns the shown instance.
 * Close and back only dismiss the popup. Switch waits until dismissal has finished and then routes
 * through ARouter to the account editing screen, passing gameId.
 */
package com.lorvirix.leplay.game.detail.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.lorvirix.leplay.game.detail.R
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * The class has only a (Context, Int) constructor, so it can't be inflated from XML and is built
 * in code with its gameId.
 */
@SuppressLint("ViewConstructor")
class NotFoundAccountDialog(context: Context, private val gameId: Int) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_not_found_account

    override fun onCreate() {
        // onCreate runs after dialog_not_found_account is inflated, so these ids resolve inside
        // that layout.
        findViewById<View>(R.id.iv_dialog_close).setOnClickListener(this::onCloseClick)
        findViewById<View>(R.id.btn_back).setOnClickListener(this::onBackClick)
        findViewById<View>(R.id.btn_switch).setOnClickListener(this::onSwitchClick)
    }

    private fun onSwitchClick(view: View) {
        // Dismiss the dialog first, then open the account editor
        dismissWith {
            openEditAccount()
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    private fun openEditAccount() {
        // gameId travels as an int extra under the key "game_id", and the target route must read
        // that same key.
        ARouter
            .getInstance()
            .build("/main/activity/editGameAccount")
            .withInt("game_id", gameId)
            .navigation()
    }

    companion object {
        /**
         * The instance is returned so the caller can keep a handle and dismiss it later.
         */
        fun show(context: Context, gameId: Int): NotFoundAccountDialog {
            // The cast below holds because the popup passed to asCustom is a NotFoundAccountDialog.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .navigationBarColor(ContextCompat.getColor(context, com.lorvirix.leplay.core.res.R.color.white))
                .isLightStatusBar(true)
                .dismissOnBackPressed(false)
                .isLightNavigationBar(true)
                .asCustom(
                    NotFoundAccountDialog(
                        context,
                        gameId
                    )
                )
                .show() as NotFoundAccountDialog
        }
    }
}
