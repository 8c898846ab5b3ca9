/*
 * Runs the sign-in screen, where every path hands its credential to LoginViewModel: an SMS code
 * request, the carrier one-key page and WeChat authorisation. The one-key page opens over this
 * screen as soon as the screen starts. Its UI config carries the agreement links and sends its own
 * WeChat and QQ buttons back into onLoginTypeSelected. Buttons on this screen first check that the
 * agreement box is ticked. Success always ends in onLogin, which hides the loading view, shows a
 * toast and closes the screen. Failures end in onLoginError, which hides the loading view and
 * shows the message.
 */
package com.lorvirix.leplay.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.event.session.WXLoginEvent
import app.navigation.openWeb
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.login.R
import com.lorvirix.leplay.login.databinding.ActivityLoginBinding
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import logging.AppLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import toast.ToastUtils2

/**
 * Opens the one-key login page first; backing out of it or choosing another phone leaves this page's phone
 * form. WeChat answers through WXEntryActivity with a WXLoginEvent.
 */
@Route(path = "/login/activity/login")
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {
    /**
     * Scoped to this activity, so requests keep running across a rotation and are cancelled once
     * the activity finishes.
     */
    private val viewModel: LoginViewModel by viewModels()

    companion object {
        private const val WX_APP_ID = "YOUR_WX_APP_ID"
        private const val QQ_PACKAGE = "com.tencent.mobileqq"
        private const val AGREEMENT_URL = "https://h5.host.example/agreement/index.html#/yonghuxieyi"
        private const val PRIVACY_URL = "https://h5.host.example/agreement/index.html#/yinsixieyi"

        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * Listeners are wired before openOneKeyLogin, so the form under the one-key page already works
     * when that page is backed out of.
     */
    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.spaceTitle)
        SystemBarUtils.setLightStatusBar(this, true)
        binding.ivBack.setOnClickListener { finish() }
        // Keeps the image in step with the box, whether the box itself or the image was tapped.
        binding.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            binding.checkBox.setImageResource(
                if (isChecked) R.mipmap.ic_agreement_select else R.mipmap.ic_agreement_default
            )
        }
        // The image only toggles the box, so the listener above stays the single place that swaps
        // the drawable.
        binding.checkBox.setOnClickListener { binding.cbAgreement.toggle() }
        val linkColor = ContextCompat.getColor(this, R.color.color_45d7ad)
        // Each setClickSpan applies to the text appended just before it, in linkColor and with no
        // underline, so only the two bracketed titles open their pages.
        SpanUtils.with(binding.cbAgreement)
            .append(getString(com.lorvirix.leplay.core.res.R.string.login_agreement))
            .append("《用户协议》").setClickSpan(linkColor, false) { openWeb(AGREEMENT_URL, true, "用户协议") }
            .append("和")
            .append("《隐私政策》").setClickSpan(linkColor, false) { openWeb(PRIVACY_URL, true, "隐私政策") }
            .create()
        binding.btnGetCode.setOnClickListener { onGetCodeClick() }
        // Codes 1 and 2 are the same codes the one-key page's buttons pass in.
        binding.tvWxLogin.setOnClickListener { if (isAgreementChecked()) onLoginTypeSelected(1) }
        binding.tvQqLogin.setOnClickListener { if (isAgreementChecked()) onLoginTypeSelected(2) }
        openOneKeyLogin()
    }

    /**
     * Shows the toast and still returns the state, so callers can stop with one check.
     */
    private fun isAgreementChecked(): Boolean {
        if (!binding.cbAgreement.isChecked) {
            ToastUtils2.showToast("请阅读并勾选协议")
        }
        return binding.cbAgreement.isChecked
    }

    /**
     * The phone is checked before the agreement, so a bad number shows only the phone toast.
     */
    private fun onGetCodeClick() {
        val phone = binding.etPhone.text.toString().trim()
        // matches needs the whole string to fit, so it must be exactly 11 digits beginning with 1:
        // "12345678901" passes, while a 10-digit number or one with a +86 prefix fails.
        if (!phone.matches(Regex("1\\d{10}"))) {
            ToastUtils2.showToast("请输入正确的手机号")
            return
        }
        if (!isAgreementChecked()) return
        showLoading()
        // Only a code-0 answer opens InputCodeActivity with the trimmed phone; any other answer
        // goes to onLoginError.
        viewModel.sendSmsCode(phone, {
            hideLoading()
            InputCodeActivity.start(this, phone)
        }, ::onLoginError)
    }

    private fun openOneKeyLogin() {
        val manager = OneKeyLoginManager.getInstance()
        manager.setAuthThemeConfig(
            LoginUiConfigs.buildAuthUiConfig(this, PRIVACY_URL, AGREEMENT_URL, ::onLoginTypeSelected)
        )
        // The first callback only logs how the page opened; the second gets the result code and
        // the result string.
        manager.openLoginAuth(false, { code, result ->
            AppLogger.d("一键登录授权页：$code $result")
        }) { code, result ->
            when (code) {
                1000 -> {
                    // optString gives an empty token when the JSON has no token field, and that
                    // empty token is still sent on.
                    val token = JSONObject(result).optString("token")
                    viewModel.loginByOneKey(token, {
                        // The loading spinner and the auth page are closed on both outcomes,
                        // before this screen reacts.
                        manager.setLoadingVisibility(false)
                        manager.finishAuthActivity()
                        onLogin()
                    }) { message ->
                        manager.setLoadingVisibility(false)
                        manager.finishAuthActivity()
                        onLoginError(message)
                    }
                }
                // Backed out of the page: the phone form stays.
                1011 -> Unit
                else -> AppLogger.d("一键登录失败：$code $result")
            }
        }
    }

    /** 1 WeChat, 2 QQ; from this page's buttons and from the one-key page's. */
    private fun onLoginTypeSelected(type: Int) {
        when (type) {
            1 -> {
                // The true argument asks the SDK to check the app signature; when WeChat is
                // missing nothing is registered or sent.
                val api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true)
                if (!api.isWXAppInstalled) {
                    ToastUtils2.showToast("您还未安装微信客户端")
                    return
                }
                // Registration comes before sendReq, since the request is tied to this app id.
                api.registerApp(WX_APP_ID)
                api.sendReq(SendAuth.Req().apply {
                    scope = "snsapi_userinfo"
                    // WeChat echoes state back with its answer, which arrives here later as a
                    // WXLoginEvent.
                    state = "login"
                })
            }
            // No QQ SDK is in the app, so only the missing client is answered.
            2 -> if (!AppUtils.isAppInstalled(QQ_PACKAGE)) ToastUtils2.showToast("您还未安装QQ客户端")
        }
    }

    /**
     * Runs on the main thread because it touches views and starts activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWXLoginEvent(event: WXLoginEvent) {
        // On a failed grant the one-key page, if it is open, stays where it is.
        if (!event.isSuccess) {
            ToastUtils2.showToast("微信授权失败")
            return
        }
        // The one-key page may still cover this screen when WeChat was picked from it, so it is
        // closed before loading shows.
        OneKeyLoginManager.getInstance().finishAuthActivity()
        showLoading()
        viewModel.loginByWechat(event.openId, event.unionId, ::onLogin, {
            hideLoading()
            // A WeChat account with no phone goes to binding, carrying both ids and an empty last
            // argument.
            BindPhoneActivity.start(this, event.openId, event.unionId, "")
        }, ::onLoginError)
    }

    /**
     * Shared success end for the one-key, WeChat and SMS-form paths.
     */
    private fun onLogin() {
        hideLoading()
        ToastUtils2.showToast("登录成功")
        finish()
    }

    /**
     * Used both for repository errors and for non-zero result codes.
     */
    private fun onLoginError(message: String) {
        hideLoading()
        ToastUtils2.showToast(message)
    }
}
