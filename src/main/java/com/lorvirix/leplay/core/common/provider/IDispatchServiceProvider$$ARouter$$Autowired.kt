/*
 * Obtains the dispatch service from route /core_data/service/dispatch and stores it in
 * IDispatchServiceProvider's static dispatchService when ARouter injects that object.
 */
package com.lorvirix.leplay.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.lorvirix.leplay.core.common.service.IDispatchService

class `IDispatchServiceProvider$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as IDispatchServiceProvider?

        val service = ARouter.getInstance()
            .build("/core_data/service/dispatch").navigation() as IDispatchService?
        if (service != null) {
            // There is no assignment on a null lookup, so the lateinit field stays unset and
            // exitDispatch would then throw.
            IDispatchServiceProvider.dispatchService = service
        }
    }
}
