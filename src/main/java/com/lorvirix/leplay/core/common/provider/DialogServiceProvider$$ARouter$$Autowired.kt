/*
 * Resolves the dialog service at route /main/service/dialog and writes it into
 * DialogServiceProvider's static dialogService when ARouter injects that object.
 */
package com.lorvirix.leplay.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.lorvirix.leplay.core.common.service.IDialogService

class `DialogServiceProvider$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DialogServiceProvider?

        val service =
            ARouter.getInstance().build("/main/service/dialog").navigation() as IDialogService?
        if (service != null) {
            // Skipped on a null lookup, which leaves the lateinit field unset, so later provider
            // calls throw.
            DialogServiceProvider.dialogService = service
        }
    }
}
