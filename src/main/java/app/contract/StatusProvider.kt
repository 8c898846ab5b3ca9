package app.contract

import app.room.ServerRoomManager

/**
 * Contract that gives callers access to the ServerRoomManager.
 */
interface StatusProvider {
    fun getStatus(): ServerRoomManager
}
