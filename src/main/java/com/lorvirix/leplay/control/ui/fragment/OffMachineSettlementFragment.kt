/*
 * Shows a non-dismissable-by-touch dialog with the session cost and play time, and calls the
 * listener when the user confirms. initView wires both buttons, then picks one data source in a
 * coroutine. When the channel is ready, figures come from the keyboard JSON flow; otherwise they
 * come from the use-detail flow. onDestroyView clears the listener, so it must be set again for
 * each new view.
 */
package com.lorvirix.leplay.control.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.lorvirix.leplay.control.databinding.DialogOffMachineSettlementBinding
import com.lorvirix.leplay.control.viewmodel.OperationSettingsViewModel
import com.obvatra.channel.ChannelManager
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.AppLogger

@AndroidEntryPoint
class OffMachineSettlementFragment :
    Hilt_OffMachineSettlementFragment<DialogOffMachineSettlementBinding>() {
    interface DialogListener {
        fun onConfirm()
    }

    private var dialogListener: DialogListener? = null
    private val settingsViewModel: OperationSettingsViewModel by viewModels()
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    fun setDialogListener(dialogListener: DialogListener) {
        this.dialogListener = dialogListener
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(false)  // 禁用外部触摸关闭
        binding.cancel.setOnClickListener { this.onCancelClick(it) }
        binding.confirm.setOnClickListener{ this.onConfirmClick(it) }
        // UTC keeps the formatter from adding a zone offset, so seconds show as elapsed time: 3725
        // becomes 3725000 ms and then "01:02:05". Durations of 24 hours or more wrap around.
        timeFormat.timeZone = TimeZone.getTimeZone("UTC")

        lifecycleScope.launch {
            if (ChannelManager.getInstance().isReady()) {
                settingsViewModel.getKeyboardJson().collectLatest { json ->
                    val chargebackTime = json.getLong("chargebackTime")
                    val useTimeValue = json.getLong("useTimeValue")
                    // A zero charge shows two decimals, while every other amount uses four.
                    if (chargebackTime == 0L) {
                        binding.currentControlOnlineTime.text = "¥0.00"
                    } else {
                        // This is a fixed rate per unit of chargebackTime. For example, 3600 ×
                        // 0.000833 gives 2.9988, shown as "¥2.9988".
                        val cost = chargebackTime * 0.000833f
                        binding.currentControlOnlineTime.text = "¥" + String.format("%.4f", cost)
                    }
                    binding.tvTitle.text = "游戏时长：" + TimeUtils.millis2String(useTimeValue * 1000L, timeFormat)
                }
            } else {
                // Any exception from this collection is swallowed, which leaves both text views
                // unchanged.
                runCatching {
                    settingsViewModel.getUseDetail().collect { data ->
                        val cost = data.timeValue * 0.000833f
                        binding.currentControlOnlineTime.text = "¥" + String.format("%.4f", cost)
                        binding.tvTitle.text = "游戏时长：" + TimeUtils.millis2String(
                            data.timeValue * 1000L,
                            timeFormat
                        )
                    }
                }
            }
        }

    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        // The listener is notified after the dismiss call.
        dialogListener?.onConfirm()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The reference is dropped so the fragment does not keep the caller's listener once its
        // view is gone.
        dialogListener = null
        AppLogger.debug("onDestroyView")
    }

    companion object {
        val TAG: String = OffMachineSettlementFragment::class.java.simpleName
        fun newInstance(): OffMachineSettlementFragment {
            return OffMachineSettlementFragment()
        }
    }
}
