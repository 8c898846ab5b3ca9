/*
 * Shows a payment web page in a bottom popup. create builds the page URL from the stored user and
 * a PayEntranceAppBean, then shows the popup through XPopup. onCreate hosts a WebFragment for that
 * URL in fragment_container and relays its three outcomes to the optional EventHandler before
 * dismissing. onDismiss removes the fragment.
 */
package com.lorvirix.leplay.main.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BottomPopupView
import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean
import com.lorvirix.leplay.core.res.R
import com.lorvirix.leplay.main.ui.web.WebFragment
import com.obvatra.channel.ChannelManager
import app.navigation.EventHandler
import me.jessyan.autosize.utils.AutoSizeUtils
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.XPopup
import app.core.model.UserInfoStore

class PayWebBottomDialog(
    context: Context,
    private val bundle: Bundle,
    private val listener: EventHandler?
) :
    BottomPopupView(context) {

    companion object {
        fun create(
            context: Context,
            payEntranceAppBean: PayEntranceAppBean,
            listener: EventHandler? = null,
            head: Int = 0
        ): PayWebBottomDialog {
            // A user must be stored here. If getUserInfo() returns null, the !! throws
            // NullPointerException before any popup is built.
            val userInfo = UserInfoStore.getUserInfo()!!
            val extraUrl =
                payEntranceAppBean.payUrl + "&userid=" + "${userInfo.userId}" + "&user_type=" + "${userInfo.userType}" + "&id=" + "${payEntranceAppBean.activeId}" + "&head=" + "$head" + "&title=" + "${payEntranceAppBean.payName}" + "&channel_id=" + ChannelManager.getInstance().childChannel + "&position=" + "${payEntranceAppBean.position}" + "&adId=" + "${payEntranceAppBean.id}"
            val bundle = Bundle().apply {
                putString("extra_url", extraUrl)
                putFloat("dialog_height", 540.0f)
                putParcelable("PAY_ENTRANCE_APP_DATA", payEntranceAppBean)
            }
            // Outside touch, back press and drag cannot close the popup, so in this class only the
            // WebFragment callbacks dismiss it. The cast relies on show() returning the view
            // passed to asCustom.
            return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(PayWebBottomDialog(context, bundle, listener))
                .show() as PayWebBottomDialog
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay_web_bottom
    }

    override fun getMaxHeight(): Int {
        // Bundle.getFloat returns 0 for a missing key, so 0 means unset and falls back to
        // super.getPopupHeight(). From create, the value is 540, which AutoSizeUtils.dp2px
        // converts to pixels.
        return bundle.getFloat("dialog_height").takeIf { it != 0.0f }?.let {
            AutoSizeUtils.dp2px(context, it)
        } ?: super.getPopupHeight()
    }

    /**
     * This is set in onCreate. onDismiss reads it, so calling onDismiss first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webFragment: WebFragment

    /**
     * The context must be a FragmentActivity, or the cast below throws ClassCastException.
     */
    override fun onCreate() {
        val url = bundle.getString("extra_url") ?: ""
        webFragment = WebFragment.newInstance(url, 1)
        // Each callback informs the listener before dismissing. onPaySuccess calls onStart,
        // onInfoReceived passes the text to onMessage, and back calls onStop. With a null
        // listener, only the dismiss happens.
        webFragment.setDialogListener(object : WebFragment.WebActionListener {
            override fun onPaySuccess() {
                listener?.onStart()
                dismiss() // 关闭整个 BottomPopupView
            }

            override fun onInfoReceived(info: String) {
                listener?.onMessage(info)
                dismiss() // 关闭整个 BottomPopupView
            }

            override fun back() {
                listener?.onStop()
                dismiss() // 关闭整个 BottomPopupView
            }
        })
        (context as FragmentActivity).supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, webFragment)
            .setReorderingAllowed(true)
            .addToBackStack(WebFragment::class.simpleName)
            .commit()
    }

    /**
     * commitAllowingStateLoss lets the removal go through even after the activity has saved its
     * state, where a plain commit would throw IllegalStateException.
     */
    override fun onDismiss() {
        (context as FragmentActivity).supportFragmentManager
            .beginTransaction()
            .remove(webFragment)
            .commitAllowingStateLoss()
    }
}
