/*
 * Singleton facade for queue dialogs in another module: init injects dialogService on first
 * access, and the three methods then forward their arguments unchanged, including a null
 * DispatchQueueInfo.
 */
package com.lorvirix.leplay.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.lorvirix.leplay.core.common.service.IDialogService
import com.lorvirix.leplay.core.model.dispatch.DispatchQueueInfo

@Keep
object DialogServiceProvider {
    @Autowired(name = "/main/service/dialog")
    lateinit var dialogService: IDialogService

    init {
        ARouter.getInstance().inject(this)
    }

    /**
     * Passes new queue info, or null, straight to the service; nothing is cached here.
     */
    fun updateQueueData(dispatchQueueInfo: DispatchQueueInfo?) {
        dialogService.updateQueueData(dispatchQueueInfo)
    }

    fun dismissQueueDialog() {
        dialogService.dismissQueueDialog()
    }

    fun showQueueDialog(context: Context, dispatchQueueInfo: DispatchQueueInfo?) {
        dialogService.showQueueDialog(context, dispatchQueueInfo)
    }

}
