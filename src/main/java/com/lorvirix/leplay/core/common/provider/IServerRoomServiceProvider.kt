/*
 * Singleton facade over the server room service; the object's init injects serverRoomService once,
 * and close and logout each forward a call that takes no arguments and returns no result.
 */
package com.lorvirix.leplay.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.lorvirix.leplay.core.common.service.IServerRoomService

@Keep
object IServerRoomServiceProvider {
    @Autowired(name = "/core_data/service/server_room")
    lateinit var serverRoomService: IServerRoomService

    init {
        ARouter.getInstance().inject(this)
    }

    fun close() {
        serverRoomService.close()
    }
    fun logout() {
        serverRoomService.logout()
    }
}
