/*
 * Fills ControlServiceProvider's static controlService when ARouter injects that object: the
 * service is looked up by its route path and stored only if the lookup returns one.
 */
package com.lorvirix.leplay.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.lorvirix.leplay.core.common.service.IControlService

/**
 * Description 服务模块服务，provider 提供相关Api，内部使用 router 去具体的服务模块取相应的服务实例
 */
class `ControlServiceProvider$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ControlServiceProvider?

        //通过Router 拿到具体的服务实例，并赋值给 ControlServiceProvider 中 controlService
        val service =
            ARouter.getInstance().build("/remote_control/service/control").navigation() as IControlService?
        if (service != null) {
            // When the lookup returns null, the lateinit field stays unset, and the first call
            // through the provider throws UninitializedPropertyAccessException.
            ControlServiceProvider.controlService = service
        }
    }
}
