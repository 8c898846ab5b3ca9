/*
 * Drives the code step of binding a phone after a social login: initView starts the resend
 * countdown, and a complete code triggers bind. bind passes the phone, the code and the three
 * social ids carried in the intent to loginByPhoneWithOpenIds. On success it closes
 * BindPhoneActivity, LoginActivity and this page; on failure it toasts the message and clears the
 * input for another try. onDestroy cancels the countdown.
 */
package com.lorvirix.leplay.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.lorvirix.leplay.core.base.ui.view.VerificationCodeView
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.login.databinding.ActivityInputCodeBinding
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils2

/**
 * The SMS code that binds the phone to the WeChat/QQ ids and logs in; then the login pages close.
 */
@AndroidEntryPoint
class BindInputCodeActivity : Hilt_BindInputCodeActivity<ActivityInputCodeBinding>() {
    private val viewModel: LoginViewModel by viewModels()
    private lateinit var phone: String
    private lateinit var countDown: SmsCountDown

    companion object {
        private const val KEY_PHONE = "phone"

        /** The social ids come along in BindPhoneActivity's extras. */
        fun start(context: Context, phone: String, bindPhoneIntent: Intent) {
            context.startActivity(
                Intent(context, BindInputCodeActivity::class.java)
                    .putExtras(bindPhoneIntent)
                    .putExtra(KEY_PHONE, phone)
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        phone = intent.getStringExtra(KEY_PHONE) ?: ""
        SystemBarUtils.applyTopOffset(this, binding.spaceTitle)
        SystemBarUtils.setLightStatusBar(this, true)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.text = "绑定手机号"
        binding.tvMessage.text = "验证码已发送至 +86 $phone"
        // This lambda runs when the user asks to resend. It refers to countDown, which is assigned
        // before the lambda can run. It restarts the timer only after the code is sent; a failure
        // only toasts.
        countDown = SmsCountDown(binding.tvCodeTime) {
            viewModel.sendSmsCode(phone, { countDown.restart() }) { ToastUtils2.showToast(it) }
        }
        // Starts the timer at once, because BindPhoneActivity already sent the first code.
        countDown.restart()
        binding.verificationCodeInput.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            override fun onTextChange(view: View, content: String) {
            }

            override fun onComplete(view: View, content: String) {
                bind(content)
            }
        })
    }

    private fun bind(code: String) {
        showLoading()
        // An absent id extra is passed as an empty string.
        viewModel.loginByPhoneWithOpenIds(
            phone,
            code,
            intent.getStringExtra(BindPhoneActivity.KEY_WX_OPEN_ID) ?: "",
            intent.getStringExtra(BindPhoneActivity.KEY_WX_UNION_ID) ?: "",
            intent.getStringExtra(BindPhoneActivity.KEY_QQ_OPEN_ID) ?: "",
            {
                hideLoading()
                ToastUtils2.showToast("登录成功")
                // Finishing by class closes the earlier login pages left in the back stack, so
                // Back does not return to them.
                ActivityUtils.finishActivity(BindPhoneActivity::class.java)
                ActivityUtils.finishActivity(LoginActivity::class.java)
                finish()
            }
        ) { message ->
            hideLoading()
            ToastUtils2.showToast(message)
            // Emptied so that the user can type a new code, which fires onComplete again.
            binding.verificationCodeInput.setEmpty()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers destruction before initView assigned countDown.
        if (::countDown.isInitialized) countDown.cancel()
    }
}
