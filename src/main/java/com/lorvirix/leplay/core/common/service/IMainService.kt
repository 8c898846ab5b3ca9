/*
 * Lets other modules ask the main module, found through ARouter as an IProvider, to show its
 * dialogs or return home.
 */
package com.lorvirix.leplay.core.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean

/**
 * 主模块服务接口
 */
interface IMainService : IProvider {
    /** 显示提示认证弹框 */
    fun showAuthenticationDialog(context: Context)

    /**
     * The callbacks report a dismissal, a successful purchase and a String of information from the
     * pay page.
     */
    fun showPayWebBottomDialog(
        context: Context,
        payEntranceAppBean: PayEntranceAppBean,
        dismiss: () -> Unit,
        buySuccess: () -> Unit,
        infoCallback: (String) -> Unit
    )

    fun dismissPayWebBottomDialog()

    /** 回首页 */
    fun toMain(context: Context)
}
