/*
 * Collects a name and an ID number, checks that both are filled in, and sends them through
 * AuthenticationViewModel.verifyRealName while a loading indicator is shown. Both outcomes end the
 * loading state and open the same result dialog. Errors arrive through the onError callback, and a
 * success arrives as an emission of the flow. Only a success dialog closes the activity when it is
 * dismissed, so after a failure the user stays on the form to correct the input.
 */
package com.lorvirix.leplay.main.ui.setting.authentication

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.main.R
import com.lorvirix.leplay.main.databinding.ActivitySettingAuthenticationBinding
import com.lorvirix.leplay.main.databinding.DialogAuthenticationResultBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtils2

/**
 * 实名认证: name and ID number, checked by the server; the result is shown in a small dialog.
 */
@AndroidEntryPoint
class AuthenticationActivity : Hilt_AuthenticationActivity<ActivitySettingAuthenticationBinding>() {

    private val viewModel: AuthenticationViewModel by viewModels()

    override fun canShowSuspension() = false

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, true)
        binding.toolbarBack.setOnClickListener { finish() }
        binding.authenticationSubmitCd.setOnClickListener { onSubmitClick() }
    }

    /**
     * Input is trimmed first, so a field holding only spaces counts as empty and stops the submit
     * before any loading is shown.
     */
    private fun onSubmitClick() {
        val name = binding.authenticationInputNameEt.text.toString().trim()
        val idCard = binding.authenticationInputCardEt.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils2.show("请输入真实姓名")
            return
        }
        if (idCard.isEmpty()) {
            ToastUtils2.show("请输入身份证号")
            return
        }
        showLoading()
        lifecycleScope.launch {
            // The error callback hops to the main dispatcher before touching the loading state and
            // the dialog. Emissions are collected in lifecycleScope, which already runs on the
            // main thread.
            viewModel.verifyRealName(name, idCard) { error ->
                lifecycleScope.launch(Dispatchers.Main) {
                    hideLoading()
                    showResult(false, error)
                }
            }.collect {
                hideLoading()
                showResult(true, "认证成功")
            }
        }
    }

    /**
     * Closing the dialog after a success also closes this screen.
     */
    private fun showResult(success: Boolean, message: String) {
        // A fresh dialog is built for each result. Its window background is made transparent so
        // only the inflated layout's own shape shows.
        val resultBinding = DialogAuthenticationResultBinding.inflate(layoutInflater)
        resultBinding.dialogAuthenticationResultIv.setImageResource(
            if (success) R.mipmap.img_authentication_success else R.mipmap.warning
        )
        resultBinding.dialogAuthenticationResultTv.text = message
        Dialog(this).apply {
            setContentView(resultBinding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setOnDismissListener { if (success) finish() }
            show()
        }
    }

    companion object {
        /**
         * Launched with no extras, so the form starts empty every time.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AuthenticationActivity::class.java))
        }
    }
}
