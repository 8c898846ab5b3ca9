/*
 * Shows that a cancellation request was submitted and offers to withdraw it. Withdrawing collects
 * AccountCancelViewModel.getCancelStatus behind a loading indicator. On true it shows a toast and
 * closes the page. On false it shows a failure toast from the shared resources and keeps the page
 * open for another try. The "got it" and back buttons only close the page.
 */
package com.lorvirix.leplay.main.ui.setting.logout

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.core.res.R
import com.lorvirix.leplay.main.databinding.ActivityAccountCancelResultBinding
import com.lorvirix.leplay.main.ui.setting.AccountCancelViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import toast.ToastUtils2

/**
 * 注销申请已提交: the request waits out its cooling-off period and can be withdrawn here.
 */
@AndroidEntryPoint
class AccountCancelResultActivity :
    Hilt_AccountCancelResultActivity<ActivityAccountCancelResultBinding>() {

    private val viewModel: AccountCancelViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, true)
        binding.toolbarBack.setOnClickListener { finish() }
        binding.gotIt.setOnClickListener { finish() }
        binding.withdrawalOfApplication.setOnClickListener { onWithdrawClick() }
    }

    private fun onWithdrawClick() {
        showLoading()
        lifecycleScope.launch {
            viewModel.getCancelStatus().collect { withdrawn ->
                hideLoading()
                if (withdrawn) {
                    ToastUtils2.show("已撤回注销申请")
                    finish()
                } else {
                    ToastUtils2.show(R.string.withdraw_cancellation_application_failed)
                }
            }
        }
    }
}
