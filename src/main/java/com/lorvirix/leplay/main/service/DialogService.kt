/*
 * Keeps the dialog that is currently shown, so later calls can update or close it without the
 * caller holding it. showQueueDialog replaces any earlier dialog, updateQueueData forwards new
 * queue info to it, and dismissQueueDialog closes it and drops the reference.
 */
package com.lorvirix.leplay.main.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvirix.leplay.core.common.service.IDialogService
import com.lorvirix.leplay.core.model.dispatch.DispatchQueueInfo
import com.lorvirix.leplay.main.ui.dialog.QueueDialog
import com.lxj.xpopup.XPopup

/**
 * Shows, updates and closes the one queue dialog.
 */
@Route(path = "/main/service/dialog")
class DialogService : IDialogService {

    /**
     * Null before the first show and after dismissQueueDialog; updates and dismiss calls made then
     * do nothing.
     */
    private var queueDialog: QueueDialog? = null

    override fun init(context: Context?) {
    }

    /**
     * A dialog still open is closed first, so only one queue dialog shows. Only the queue's own
     * buttons close it.
     */
    override fun showQueueDialog(context: Context, dispatchQueueInfo: DispatchQueueInfo?) {
        queueDialog?.dismiss()
        queueDialog = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(QueueDialog(context, dispatchQueueInfo))
            .show() as QueueDialog
    }

    override fun updateQueueData(dispatchQueueInfo: DispatchQueueInfo?) {
        queueDialog?.updateQueueInfo(dispatchQueueInfo)
    }

    override fun dismissQueueDialog() {
        queueDialog?.dismiss()
        queueDialog = null
    }
}
