/*
 * Lets the user enter a code and submit it through RedemptionCodeViewModel. An empty code stops at
 * a prompt toast. Otherwise the loading indicator shows until either the error callback or the
 * result flow hides it. On success the returned message is shown and the input is cleared.
 */
package com.lorvirix.leplay.main.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.main.databinding.ActivityRedemptionCodeBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtils2

/**
 * 兑换码: redeems a code typed by the user; the server's message is shown either way.
 */
@AndroidEntryPoint
@Route(path = "/main/activity/redemption_code")
class RedemptionCodeActivity : Hilt_RedemptionCodeActivity<ActivityRedemptionCodeBinding>() {

    private val viewModel: RedemptionCodeViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, true)
        binding.toolbarBack.setOnClickListener { finish() }
        binding.btnSubmit.setOnClickListener { onSubmitClick() }
    }

    private fun onSubmitClick() {
        // Because the text is trimmed, an input of only spaces counts as empty.
        val code = binding.editRedemptionCode.text.toString().trim()
        if (code.isEmpty()) {
            ToastUtils2.show("请输入兑换码")
            return
        }
        showLoading()
        // lifecycleScope cancels this collection when the activity is destroyed, so a late reply
        // does not reach views that are gone.
        lifecycleScope.launch {
            // onError is called on the repository's IO thread, so its toast goes back to the main
            // thread.
            viewModel.redeem(code) { error ->
                lifecycleScope.launch(Dispatchers.Main) {
                    hideLoading()
                    ToastUtils2.show(error)
                }
            }.collect { message ->
                hideLoading()
                ToastUtils2.show(message)
                // The input is cleared only on success; after an error the code stays so it can be
                // edited.
                binding.editRedemptionCode.setText("")
            }
        }
    }
}
