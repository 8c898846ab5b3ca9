/*
 * Wraps a centered XPopup for the authentication prompt. show disables closing by outside touch,
 * but back press still closes it. Every close, by either button or by back press, reaches
 * onDismiss and so runs onDone.
 */
package com.lorvirix.leplay.main.ui.dialog

import android.content.Context
import com.lorvirix.leplay.main.R
import com.lorvirix.leplay.main.databinding.DialogAuthenticationBinding
import com.lorvirix.leplay.main.ui.setting.authentication.AuthenticationActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asks the user to complete real-name authentication: the left button closes, the right one
 * opens the authentication form. onDone runs when the pop-up closes.
 */
class AuthenticationDialog(
    context: Context,
    private val onDone: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_authentication

    override fun onCreate() {
        // A local binding is enough, because only these two listeners use the views.
        val binding = DialogAuthenticationBinding.bind(popupImplView)
        binding.dialogAuthenticationLeftCd.setOnClickListener { dismiss() }
        binding.dialogAuthenticationRightCd.setOnClickListener {
            // dismissWith opens the authentication screen only after the pop-up has finished
            // closing, not on top of it.
            dismissWith { AuthenticationActivity.start(context) }
        }
    }

    override fun onDismiss() {
        onDone()
    }

    companion object {
        fun show(context: Context, onDone: () -> Unit) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(AuthenticationDialog(context, onDone))
                .show()
        }
    }
}
