/*
 * Looks up the server room service at /core_data/service/server_room and assigns it to
 * IServerRoomServiceProvider's static field whenever ARouter injects that provider.
 */
package com.lorvirix.leplay.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.lorvirix.leplay.core.common.service.IServerRoomService

class `IServerRoomServiceProvider$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as IServerRoomServiceProvider?

        val service =
            ARouter.getInstance().build("/core_data/service/server_room")
                .navigation() as IServerRoomService?
        if (service != null) {
            // A null lookup leaves serverRoomService uninitialized, so close or logout through the
            // provider would throw UninitializedPropertyAccessException.
            IServerRoomServiceProvider.serverRoomService = service
        }
    }
}
