/*
 * Singleton facade that gives other modules the main module's dialogs and navigation: init injects
 * mainService on first access, and every method forwards its arguments to it without adding logic.
 */
package com.lorvirix.leplay.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.lorvirix.leplay.core.common.service.IMainService
import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean

@Keep
object MainServiceProvider {
    @Autowired(name = "/main/service/home")
    lateinit var mainService: IMainService

    init {
        ARouter.getInstance().inject(this)
    }

    /**
     * 显示提示认证弹框
     */
    fun showAuthenticationDialog(context: Context) {
        mainService.showAuthenticationDialog(context)
    }


    /**
     * The three callbacks are passed through as given; this provider never invokes them itself, so
     * when they fire depends on the service.
     */
    fun showPayWebBottomDialog(context: Context, payEntranceAppBean: PayEntranceAppBean, dismiss: () -> Unit,buySuccess: () -> Unit,infoCallback:(String)->Unit) {
        mainService.showPayWebBottomDialog(context, payEntranceAppBean, dismiss,buySuccess,infoCallback)
    }

    fun dismissPayWebBottomDialog() {
        mainService.dismissPayWebBottomDialog()
    }

    /**
     * 回首页
     */
    fun toMain(context: Context) {
        mainService.toMain(context)
    }

}
