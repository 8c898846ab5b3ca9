/*
 * Lets subclasses show the dispatch queue dialog in one call, with the activity as host and the
 * queue info, which may be null, passed to DialogServiceProvider.
 */
package com.lorvirix.leplay.core.base.ui.activity

import androidx.viewbinding.ViewBinding
import com.lorvirix.leplay.core.common.provider.DialogServiceProvider
import com.lorvirix.leplay.core.model.dispatch.DispatchQueueInfo

abstract class BaseDialogActivity<VB: ViewBinding> : BaseBindingActivity<VB>(){
    fun showQueueDialogFor(dispatchQueueInfo: DispatchQueueInfo?) {
        DialogServiceProvider.showQueueDialog(this, dispatchQueueInfo)
    }
}
