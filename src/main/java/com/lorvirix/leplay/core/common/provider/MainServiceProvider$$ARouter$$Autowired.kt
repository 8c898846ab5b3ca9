/*
 * Resolves the main module service at /main/service/home and writes it to MainServiceProvider's
 * static mainService when ARouter injects that object.
 */
package com.lorvirix.leplay.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.lorvirix.leplay.core.common.service.IMainService

class `MainServiceProvider$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MainServiceProvider?

        val service = ARouter.getInstance()
            .build("/main/service/home").navigation() as IMainService?
        if (service != null) {
            // Only a non-null result is stored; otherwise mainService stays unset and each
            // provider method would throw.
            MainServiceProvider.mainService = service
        }
    }
}
