/*
 * Asks the user to accept the user agreement and privacy policy in a centered popup that cannot be
 * closed by tapping outside or pressing back, so the two buttons are the only way out. The
 * companion `show` builds and displays the popup with no animation. When the popup is created,
 * `onCreate` binds the inflated layout and `setupViews` fills in the title, the button labels and
 * a styled message with clickable links. Each button dismisses the popup and then runs its
 * callback: the sure button runs `agreePrivacyAuthorization` and the cancel button runs `exitApp`.
 */
package com.lorvirix.leplay.main.ui.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lorvirix.leplay.core.res.R.color
import com.lorvirix.leplay.core.res.R.string
import com.lorvirix.leplay.main.R.layout
import com.lorvirix.leplay.main.databinding.DialogPrivacyAuthorizationBinding
import app.navigation.openWeb
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.XPopup

/**
 * Dialog that asks the user to accept the user agreement and privacy policy.
 */
class PrivacyAuthorizationDialog(
    context: Context,
    private val exitApp: () -> Unit,
    private val agreePrivacyAuthorization: () -> Unit
) : CenterPopupView(context) {

    /**
     * Assigned in `onCreate`, so it must not be read before the popup has been created, or the
     * `lateinit` access throws.
     */
    lateinit var binding: DialogPrivacyAuthorizationBinding

    companion object {
        /**
         * Turning off outside-tap and back-press dismissal forces the user to choose one of the
         * buttons, so exactly one of the two callbacks ends the dialog.
         */
        fun show(context: Context, exitApp: () -> Unit, agreePrivacyAuthorization: () -> Unit) {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(PrivacyAuthorizationDialog(context, exitApp, agreePrivacyAuthorization))
                .show()
        }
    }

    /**
     * The popup inflates this layout itself, which is why `onCreate` binds to `popupImplView`
     * instead of inflating a new view.
     */
    override fun getImplLayoutId(): Int = layout.dialog_privacy_authorization

    /**
     * Binds the inflated layout and wires button actions once the popup is created.
     */
    override fun onCreate() {
        // Binding must happen before `setupViews`, because that method and the listener below both
        // read `binding`.
        binding = DialogPrivacyAuthorizationBinding.bind(popupImplView)
        setupViews()
        binding.btnSure.apply {
            // The agree callback is passed to `dismissWith`, so it is handed over to run on
            // dismissal instead of being called directly while the popup is still up.
            setOnClickListener { dismissWith { agreePrivacyAuthorization() } }
        }
    }

    /**
     * Configures dialog text, agreement links, and button interactions.
     */
    private fun setupViews() {
        binding.tvTitle.text = context.getString(string.privacy_authorization_title)
        // These labels are set in code and replace whatever text the layout gives the buttons.
        binding.btnCancel.text = "暂不使用"
        binding.btnSure.text = "同意"

        // Builds the agreement message with clickable agreement links.
        SpanUtils.with(binding.tvMessage)
            .append("为保障您的使用权益，在您使用前请充分阅读并了解")
            .setForegroundColor(ContextCompat.getColor(context, color.color_64))
            .append("《用户协议》")
            .setClickSpan(ContextCompat.getColor(context, color.color_f7b500), false) {
                // In the `SpanUtils` chain, each style call applies to the segment appended just
                // before it. Plain text therefore gets `color_64`, while each bracketed title gets
                // `color_f7b500` through its click span and opens its page via `openWeb` with that
                // title.
                openWeb(
                    "https://h5.app.example/agreement/index.html#/user-agreement",
                    true,
                    "用户协议",
                )
            }
            .append("和")
            .setForegroundColor(ContextCompat.getColor(context, color.color_64))
            .append("《隐私政策》")
            .setClickSpan(ContextCompat.getColor(context, color.color_f7b500), false) {
                openWeb(
                    "https://h5.app.example/agreement/index.html#/privacy-policy",
                    true,
                    "隐私政策",
                )
            }
            .appendLine("的全部内容；")
            .setForegroundColor(ContextCompat.getColor(context, color.color_64))
            .appendLine()
            .append("如果您未满14周岁，您还需要通知您的监护人共同阅读")
            .setForegroundColor(ContextCompat.getColor(context, color.color_64))
            .append("《儿童隐私保护指引》")
            .setClickSpan(ContextCompat.getColor(context, color.color_f7b500), false) {
                openWeb(
                    "https://h5.app.example/agreement/index.html#/privacy-policy",
                    true,
                    "隐私政策",
                )
            }
            .appendLine("；")
            .setForegroundColor(ContextCompat.getColor(context, color.color_64))
            .appendLine()
            .append("点击“同意”即表示您或您的监护人已阅读并同意全部条款。")
            .setForegroundColor(ContextCompat.getColor(context, color.color_64))
            .create()

        binding.btnCancel.apply {
            // The cancel listener is wired here, while the sure listener is wired in `onCreate`.
            // Both go through `dismissWith`, so `exitApp` is handed to the dismissal instead of
            // being called directly.
            setOnClickListener { dismissWith { exitApp() } }
        }
    }
}
