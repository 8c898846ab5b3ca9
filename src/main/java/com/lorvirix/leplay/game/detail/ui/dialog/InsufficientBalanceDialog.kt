/*
 * Shows a dialog fragment telling the user their game time is under one minute, and sends them to
 * a payment screen. onCreate gets the ViewModel and asks it to load data. show hands setup a
 * callback that supplies the layout, style and window setup and binds the views. The pay button
 * then reads the ViewModel's pay entrance to choose between openPayEntrance and openRecharge. The
 * navigation bar is set to white in the callback's initWindow and again on every onStart.
 */
package com.lorvirix.leplay.game.detail.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.lorvirix.leplay.core.base.ui.dialog.BaseDialogFragment
import com.lorvirix.leplay.core.base.ui.dialog.DialogViewCallback
import com.lorvirix.leplay.core.res.R.color
import com.lorvirix.leplay.core.res.R.style
import com.lorvirix.leplay.game.detail.R.layout
import com.lorvirix.leplay.game.detail.R.mipmap
import com.lorvirix.leplay.game.detail.databinding.DialogInsufficientBalanceNormalBinding
import com.obvatra.channel.ChannelManager
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.openPayEntrance
import app.navigation.openRecharge

/**
 * Hilt injects this fragment through Hilt_InsufficientBalanceDialog, which extends the
 * BaseDialogFragment named in the annotation.
 */
@AndroidEntryPoint(BaseDialogFragment::class)
internal class InsufficientBalanceDialog: Hilt_InsufficientBalanceDialog() {
    private lateinit var viewModel: InsufficientBalanceViewModel
    private lateinit var binding: DialogInsufficientBalanceNormalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the same ViewModel across configuration changes. So initData
        // runs again on that same instance each time the fragment is created.
        viewModel = ViewModelProvider(this)[InsufficientBalanceViewModel::class.java]
        viewModel.initData()
    }

    /**
     * Passes the callback to setup and returns this same fragment. viewModel is lateinit, so a tap
     * on the pay button depends on onCreate having run first.
     */
    fun show(context: Context): BaseDialogFragment {
        super.setup(context, object : DialogViewCallback {
            override fun getLayoutId() = layout.dialog_insufficient_balance_normal

            override fun onBindView(dialog: BaseDialogFragment, contentView: View) {
                dialog.dialog?.setCanceledOnTouchOutside(false)
                binding = DialogInsufficientBalanceNormalBinding.bind(contentView)
                binding.tvDialogTitle.text = "游戏时长不足"
                // The message has 12 characters before the line break. So the span runs from index
                // 13 to the length, 19, and covers the six characters of the second line.
                val spannableStringBuilder = SpannableStringBuilder()
                    .append("因你的游戏时长不足1分钟\n无法启动游戏")
                // Highlight the text after the line break
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(
                        context.getColor(color.color_d19626)
                    ),
                    spannableStringBuilder.indexOf("\n") + 1,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.tvDialogMsg.text = spannableStringBuilder
                binding.btnCancel.setOnClickListener {
                    dismiss()
                }
                binding.btnToPay.setOnClickListener {
                    // A null entrance, or any payKind other than 1, falls back to openRecharge,
                    // which is passed whether the channel manager reports ready. Only payKind 1
                    // opens the given entrance. The dialog is dismissed after either path.
                    val payEntrance = viewModel.getPayEntrance()
                    if (payEntrance == null) {
                        openRecharge(ChannelManager.getInstance().isReady())
                    } else {
                        when(payEntrance.payKind) {
                            1 -> {
                                openPayEntrance(payEntrance)
                            }
                            else -> {
                                openRecharge(ChannelManager.getInstance().isReady())
                            }
                        }
                    }
                    dismiss()
                }
                binding.tvPositiveBtn.text = "立即充值"
                binding.ivDialogImg.setImageResource(mipmap.img_dialog_insufficient_balance)
            }

            override fun initWindow(window: Window?) {
                window?.navigationBarColor = ContextCompat.getColor(context, color.white)
            }

            override fun onShow(dialog: BaseDialogFragment) {
            }

            override fun onDismiss(dialog: BaseDialogFragment) {
            }

            override fun getStyleId() = style.CommonContentDialogStyle

        })
        return this@InsufficientBalanceDialog
    }

    /**
     * Sets the navigation bar color again each time the fragment starts, in case the window has
     * been recreated since initWindow ran.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                navigationBarColor = ContextCompat.getColor(requireContext(), color.white)
            }
        }
    }
}
