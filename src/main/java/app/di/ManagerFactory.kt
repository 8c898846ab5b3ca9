/*
 * Builds the dispatch center and server room managers from the shared stores and the connect
 * config DAO. createRoomRepository takes a ServerRoomManager, so createServerRoomManager has to
 * run first.
 */
package app.di

import app.connect.dao.ConnectConfigDao
import app.core.model.TokenStore
import app.core.model.UserInfoStore
import app.core.query.DispatchCenterManager
import app.room.ServerRoomManager

object ManagerFactory {

    fun createRoomRepository(
        tokenManager: TokenStore,
        configDao: ConnectConfigDao,
        serverRoomManage: ServerRoomManager
    ): DispatchCenterManager {
        // Arguments are passed straight to the constructor in the same order.
        return DispatchCenterManager(
            tokenManager,
            configDao,
            serverRoomManage
        )
    }

    fun createServerRoomManager(
        tokenManager: TokenStore,
        userManager: UserInfoStore,
        configDao: ConnectConfigDao
    ): ServerRoomManager {
        return ServerRoomManager(
            tokenManager,
            userManager,
            configDao
        )
    }

}
