/*
 * Lets other modules reach the main module's pop-ups and home screen through IMainService: the
 * authentication prompt, the payment bottom sheet and navigation home. The latest payment sheet is
 * kept so that dismissPayWebBottomDialog can close it later. The authentication dialog is not
 * kept, because it closes itself.
 */
package com.lorvirix.leplay.main.service

import android.content.Context
import android.content.Intent
import app.navigation.EventHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lorvirix.leplay.core.common.service.IMainService
import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean
import com.lorvirix.leplay.main.ui.dialog.AuthenticationDialog
import com.lorvirix.leplay.main.ui.dialog.PayWebBottomDialog

/**
 * ARouter resolves this service by its path, so lookups must use the same string.
 */
@Route(path = "/main/service/home")
class MainService : IMainService {

    /**
     * Set by showPayWebBottomDialog and cleared by dismissPayWebBottomDialog.
     */
    private var payWebBottomDialog: PayWebBottomDialog? = null

    override fun init(context: Context?) {
    }

    override fun showAuthenticationDialog(context: Context) {
        // The empty callback means nothing else runs when the pop-up closes.
        AuthenticationDialog.show(context) {}
    }

    /**
     * The sheet's pay success reaches buySuccess, its close reaches dismiss and any other message
     * from the page reaches infoCallback.
     */
    override fun showPayWebBottomDialog(
        context: Context,
        payEntranceAppBean: PayEntranceAppBean,
        dismiss: () -> Unit,
        buySuccess: () -> Unit,
        infoCallback: (String) -> Unit
    ) {
        payWebBottomDialog = PayWebBottomDialog.create(context, payEntranceAppBean, object : EventHandler {
            override fun onStart() = buySuccess()

            override fun onStop() = dismiss()

            override fun onMessage(info: String) = infoCallback(info)
        })
    }

    override fun dismissPayWebBottomDialog() {
        payWebBottomDialog?.dismiss()
        payWebBottomDialog = null
    }

    /**
     * Clears the task, so the home screen is the only one left.
     */
    override fun toMain(context: Context) {
        // CLEAR_TASK only takes effect together with NEW_TASK. NEW_TASK also lets a context that
        // is not an activity start the screen.
        ARouter.getInstance().build("/main/activity/home")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(context)
    }
}
