/*
 * Confirms an account cancellation. The confirm button shows loading and collects
 * AccountCancelViewModel.getDeletionStatus. On true it opens AccountCancelResultActivity and
 * finishes; on false it shows a network error toast and stays. The back and cancel buttons close
 * the screen without sending any request.
 */
package com.lorvirix.leplay.main.ui.setting.logout

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.main.databinding.ActivityAccountCancelBinding
import com.lorvirix.leplay.main.ui.setting.AccountCancelViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import toast.ToastUtils2

/**
 * 注销账号: confirming submits the cancellation request and opens the submitted page.
 */
@AndroidEntryPoint
class AccountCancelActivity : Hilt_AccountCancelActivity<ActivityAccountCancelBinding>() {

    private val viewModel: AccountCancelViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, true)
        binding.toolbarBack.setOnClickListener { finish() }
        binding.cancel.setOnClickListener { finish() }
        binding.confirmCancelAccount.setOnClickListener { onConfirmClick() }
    }

    private fun onConfirmClick() {
        // hideLoading runs once for each emitted value, so the flow has to emit before the loading
        // state ends.
        showLoading()
        lifecycleScope.launch {
            viewModel.getDeletionStatus().collect { submitted ->
                hideLoading()
                if (submitted) {
                    startActivity(Intent(this@AccountCancelActivity, AccountCancelResultActivity::class.java))
                    // Finishing keeps this confirmation page off the back stack behind the result
                    // page.
                    finish()
                } else {
                    ToastUtils2.show("网络异常,请稍后再试")
                }
            }
        }
    }
}
