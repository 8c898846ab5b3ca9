/*
 * Runs the code step of the phone login: initView starts the resend countdown, and a complete code
 * calls login. login sends the phone and code to loginByPhoneCode. On success it finishes
 * LoginActivity and this page; on failure it toasts the message and empties the input. onDestroy
 * cancels the countdown so it stops with the page.
 */
package com.lorvirix.leplay.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.lorvirix.leplay.core.base.ui.view.VerificationCodeView
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.login.databinding.ActivityInputCodeBinding
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils2

/**
 * The SMS code page of the phone login; the code was sent by the page that opened it. Logged in, it closes
 * the login pages and returns to where login was asked.
 */
@Route(path = "/login/activity/register")
@AndroidEntryPoint
class InputCodeActivity : Hilt_InputCodeActivity<ActivityInputCodeBinding>() {
    private val viewModel: LoginViewModel by viewModels()
    private lateinit var phone: String
    private lateinit var countDown: SmsCountDown

    companion object {
        private const val KEY_PHONE = "phone"

        fun start(context: Context, phone: String) {
            context.startActivity(Intent(context, InputCodeActivity::class.java).putExtra(KEY_PHONE, phone))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        phone = intent.getStringExtra(KEY_PHONE) ?: ""
        SystemBarUtils.applyTopOffset(this, binding.spaceTitle)
        SystemBarUtils.setLightStatusBar(this, true)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvMessage.text = "验证码已发送至 +86 $phone"
        // On resend, a new code is requested and the timer restarts only after it is sent; a
        // failure only toasts.
        countDown = SmsCountDown(binding.tvCodeTime) {
            viewModel.sendSmsCode(phone, { countDown.restart() }) { ToastUtils2.showToast(it) }
        }
        // Starts right away, because the opening page already sent the first code.
        countDown.restart()
        binding.verificationCodeInput.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            override fun onTextChange(view: View, content: String) {
            }

            override fun onComplete(view: View, content: String) {
                login(content)
            }
        })
    }

    private fun login(code: String) {
        showLoading()
        viewModel.loginByPhoneCode(phone, code, {
            hideLoading()
            ToastUtils2.showToast("登录成功")
            // Finishing LoginActivity by class removes the login page, so the user lands back
            // where login was asked.
            ActivityUtils.finishActivity(LoginActivity::class.java)
            finish()
        }) { message ->
            hideLoading()
            ToastUtils2.showToast(message)
            // Emptied so that a new code can be typed, which fires onComplete again.
            binding.verificationCodeInput.setEmpty()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers destruction before initView assigned countDown.
        if (::countDown.isInitialized) countDown.cancel()
    }
}
