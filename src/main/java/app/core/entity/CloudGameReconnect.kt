/*
 * Fills the current connection config from a reconnect state and a server list so that an earlier
 * session can be resumed. The function marks the config as a reconnect and copies over the config
 * and room ids. It also copies the primary and backup websocket and WebRTC addresses, then uses
 * the state's isCloudGame flag to choose the business value.
 */
package app.core.entity

import android.util.Log
import app.cloud.CloudType
import com.lorvirix.leplay.core.model.config.ServerListBean
import com.lorvirix.leplay.core.model.dispatch.CloudGameReconnectState

fun CurrentConnectConfigEntity.applyReconnectState(
    state: CloudGameReconnectState,
    serverListBean: ServerListBean
) {
    val serverConfigId = state.configId
    val gameId = state.gameId
    val roomId = state.roomId

    isReconnect = true
    this.serverConfigId = serverConfigId
    serverRoomId = roomId

    irdcWsAddress = serverListBean.wsAddress
    irdcWsAddressBackup = serverListBean.wsBakAddress
    webrtcAddress = serverListBean.webrtcAddress
    webrtcAddressBackup = serverListBean.webrtcBakAddress

    // If isCloudGame is 0, business becomes 2 and gameId and platformType stay unchanged; any
    // other value gives business 1.
    if (state.isCloudGame == 0) {
        queueIndex = 2
    } else {
        this.gameId = gameId
        queueIndex = 1

        Log.i("Lp", "gameId: $gameId")
        Log.i("Lp", "business: $queueIndex")
        Log.i("Lp", "kaoPuYunSwitch: ${serverListBean.kaoPuYunSwitch}")
        // The switches are checked in this order, so if tecentSwitch and kaoPuYunSwitch are both
        // 1, Tencent wins; when no switch equals 1, BUKA is the fallback.
        this.platformType = when {
            serverListBean.tecentSwitch == 1 -> CloudType.TENCENT_CLOUD_GAME
            serverListBean.easyPlayerGameSwitch == 1 -> CloudType.EASY_PLAYER_CLOUD_GAME
            serverListBean.kaoPuYunSwitch == 1 -> CloudType.KAO_PU_PLAYER_CLOUD_GAME
            else -> CloudType.BUKA_CLOUD_GAME
        }
    }
}
