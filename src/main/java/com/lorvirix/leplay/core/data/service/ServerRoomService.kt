/*
 * Holds a ServerRoomManager fetched from the application's Hilt graph through the StatusProvider
 * entry point, and forwards close and logout to it; init must run before either, since the field
 * is lateinit.
 */
package com.lorvirix.leplay.core.data.service

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvirix.leplay.core.common.service.IServerRoomService

import app.room.ServerRoomManager

import app.contract.StatusProvider

import dagger.hilt.android.EntryPointAccessors

/**
 * 服务器房间服务
 */
@Route(path = "/core_data/service/server_room")
class ServerRoomService : IServerRoomService {

    lateinit var serverRoomManage: ServerRoomManager

    override fun init(context: Context?) {
        serverRoomManage =
            EntryPointAccessors.fromApplication(
                context?.applicationContext ?: throw IllegalStateException(),
                StatusProvider::class.java
            ).getStatus()
    }

    override fun close() {
        serverRoomManage.closeWithReason()
    }

    /**
     * logout maps to reportError on the manager, not to any logout call.
     */
    override fun logout() {
        serverRoomManage.reportError()
    }
}
