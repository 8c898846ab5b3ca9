/*
 * Takes a phone number, checks its form and asks for an SMS code. On success it opens
 * BindInputCodeActivity with the social ids passed on from this page's own intent. Failures keep
 * the user on this page with a toast.
 */
package com.lorvirix.leplay.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.login.databinding.ActivityBindPhoneBinding
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils2

/**
 * After a WeChat/QQ login whose account has no phone: the phone to bind; the code goes to BindInputCodeActivity.
 */
@AndroidEntryPoint
class BindPhoneActivity : Hilt_BindPhoneActivity<ActivityBindPhoneBinding>() {
    private val viewModel: LoginViewModel by viewModels()

    companion object {
        // BindInputCodeActivity reads these keys back from the forwarded extras, so both pages
        // must use the same names.
        const val KEY_WX_OPEN_ID = "wx_open_id"
        const val KEY_WX_UNION_ID = "wx_union_id"
        const val KEY_QQ_OPEN_ID = "qq_open_id"

        fun start(context: Context, wxOpenId: String, wxUnionId: String, qqOpenId: String) {
            context.startActivity(
                Intent(context, BindPhoneActivity::class.java)
                    .putExtra(KEY_WX_OPEN_ID, wxOpenId)
                    .putExtra(KEY_WX_UNION_ID, wxUnionId)
                    .putExtra(KEY_QQ_OPEN_ID, qqOpenId)
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.spaceTitle)
        SystemBarUtils.setLightStatusBar(this, true)
        binding.ivBack.setOnClickListener { finish() }
        binding.btnBind.setOnClickListener { onBindClick() }
    }

    private fun onBindClick() {
        val phone = binding.etPhone.text.toString().trim()
        // After trimming, only exactly 11 digits starting with 1 pass; for example, 13800138000
        // passes and 1380013800, with 10 digits, fails.
        if (!phone.matches(Regex("1\\d{10}"))) {
            ToastUtils2.showToast("请输入正确的手机号")
            return
        }
        showLoading()
        viewModel.sendSmsCode(phone, {
            hideLoading()
            // The whole incoming intent is forwarded, which carries the three ids to the code
            // page.
            BindInputCodeActivity.start(this, phone, intent)
        }) { message ->
            hideLoading()
            ToastUtils2.showToast(message)
        }
    }
}
