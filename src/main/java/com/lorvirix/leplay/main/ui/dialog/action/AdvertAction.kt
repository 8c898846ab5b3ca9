package com.lorvirix.leplay.main.ui.dialog.action

import android.content.Context
import app.action.ChainedAction
import com.lxj.xpopup.core.BasePopupView
import com.lorvirix.leplay.core.base.ui.dialog.AdvertCommonDialog
import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean
import listener.PopupListenerAdapter

class AdvertAction(
    private val context: Context,
    private val updateInfo: PayEntranceAppBean
) : ChainedAction() {

    init {
        sync = false
    }

    /**
     * Only onDismiss calls runNext, so the chain advances after the popup closes; other popup callbacks
     * keep the PopupListenerAdapter behaviour.
     */
    override fun execute() {
        AdvertCommonDialog.show(context, updateInfo, object : PopupListenerAdapter() {
            override fun onDismiss(popupView: BasePopupView?) {
                runNext()
            }
        })
    }
}
