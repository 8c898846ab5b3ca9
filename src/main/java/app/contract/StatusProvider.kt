/*
 * Hilt entry point exposing the ServerRoomManager binding from the singleton component to code
 * that Hilt does not inject.
 */
package app.contract

import app.room.ServerRoomManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface StatusProvider {
    fun getStatus(): ServerRoomManager
}
