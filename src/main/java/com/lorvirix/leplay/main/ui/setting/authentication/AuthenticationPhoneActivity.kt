/*
 * Verifies the logged-in user's phone before the real-name form is shown. It displays the masked
 * number, asks AuthenticationViewModel to send an SMS code, and checks the code the user types.
 * The phone number is read from UserInfoStore on every access, so it follows the stored user
 * rather than a copy taken at start. Errors from either request appear as toasts. Only a verified
 * code opens AuthenticationActivity and finishes this screen.
 */
package com.lorvirix.leplay.main.ui.setting.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.model.UserInfoStore
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.core.res.R
import com.lorvirix.leplay.main.databinding.ActivityAuthenticationPhoneBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtils2

/**
 * 身份验证: an SMS code sent to the account's phone must be checked before the real name can be
 * changed; a correct code opens the real-name form.
 */
@AndroidEntryPoint
class AuthenticationPhoneActivity :
    Hilt_AuthenticationPhoneActivity<ActivityAuthenticationPhoneBinding>() {

    private val viewModel: AuthenticationViewModel by viewModels()

    /**
     * Read fresh on each use, for the masked label as well as for both requests.
     */
    private val phone: String
        get() = UserInfoStore.getUserInfo()?.phone ?: ""

    override fun canShowSuspension() = false

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, true)
        binding.toolbarBack.setOnClickListener { finish() }
        // Shown masked like the Mine tab: 13812345678 becomes 138****5678.
        binding.authenticationUpdatePhoneTv.text =
            "验证码将发送至 " + phone.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
        binding.authenticationPhoneGetTv.setOnClickListener { onGetCodeClick() }
        binding.authenticationPhoneNextTv.setOnClickListener { onNextClick() }
    }

    private fun onGetCodeClick() {
        // A server answer with code 0 means the code was sent. Any other code shows the server's
        // info text, or the default failure string when info is null.
        lifecycleScope.launch {
            viewModel.sendSmsCode(phone) { error ->
                lifecycleScope.launch(Dispatchers.Main) { ToastUtils2.show(error) }
            }.collect { result ->
                if (result.code == 0) {
                    ToastUtils2.show(R.string.sms_send_success)
                } else {
                    ToastUtils2.show(result.info?.toString() ?: getString(R.string.sms_send_failed))
                }
            }
        }
    }

    private fun onNextClick() {
        // The code field is trimmed, so spaces alone are rejected before any request is made.
        val code = binding.authenticationUpdateNameEt.text.toString().trim()
        if (code.isEmpty()) {
            ToastUtils2.show("请输入验证码")
            return
        }
        lifecycleScope.launch {
            // A false result shows nothing here; the user stays on this screen and can try again.
            viewModel.verifySmsCode(phone, code) { error ->
                lifecycleScope.launch(Dispatchers.Main) { ToastUtils2.show(error) }
            }.collect { verified ->
                if (verified) {
                    AuthenticationActivity.start(this@AuthenticationPhoneActivity)
                    // Finishing after starting the form removes this step from the back stack, so
                    // leaving the form does not return here.
                    finish()
                }
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AuthenticationPhoneActivity::class.java))
        }
    }
}
