package app.room

import android.os.Build
import app.connect.dao.ConnectConfigDao
import app.core.entity.ConnectConfigEntity
import app.core.model.TokenStore
import app.core.model.UserInfoStore
import app.event.session.ConnectFailedEvent
import app.event.session.ConnectSuccessEvent
import app.event.session.EventWithMessage
import app.protocol.MessageBuilder
import com.blankj.utilcode.util.DeviceUtils
import com.lorvirix.leplay.core.database.entity.KaoPuCloudExtra
import app.cloud.CloudType
import websocket.CloseFrame
import websocket.ReadyState
import websocket.WebSocket
import websocket.WebSocketBuilder
import websocket.WebSocketListener
import logging.AppLogger
import eventbus.EventBus
import toast.ToastUtils2
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class ServerRoomManager(
    private val tokenManager: TokenStore,
    private val userManager: UserInfoStore,
    private val configDao: ConnectConfigDao
) {
    private lateinit var connectConfig: ConnectConfigEntity
    private val tag = "ServerRoomManage"
    private var webSocket: WebSocket? = null
    private var heartbeatExecutor: ScheduledExecutorService? = null
    private var lastErrorReason = ""

    private fun closeWebSocket(code: Int, reason: String) {
        AppLogger.d("$tag closeWebSocket: $code $reason")
        val webSocketState = webSocket?.getState()
        if (webSocketState == ReadyState.OPEN) {
            webSocket?.disconnect(code, reason)
        } else {
            AppLogger.i("$tag closeWebSocket failed, webSocketState: $webSocketState")
        }
    }

    private fun postCloseEvent(closeCode: Int, closeReason: String) {
        if (closeCode == 456 || closeCode == 457) {
            //登出，退出
            when (closeReason) {
                "create_session_timeout_logout" -> {
                    ToastUtils2.show("机器超时已经被释放, 请重新连接")
                    EventBus.getDefault().post(ConnectFailedEvent(closeReason))
                }

                "login_error", "un_expect" -> {
                    EventBus.getDefault().post(ConnectFailedEvent(closeReason))
                }
            }
        }
    }

    private val listener = object : WebSocketListener() {

        override fun onConnected(
            websocket: WebSocket,
            headers: MutableMap<String, MutableList<String>>
        ) {
            sendDeviceInfo()
        }

        override fun onDisconnected(
            websocket: WebSocket,
            serverCloseFrame: CloseFrame?,
            clientCloseFrame: CloseFrame?,
            closedByServer: Boolean
        ) {
            stopHeartbeat()
            val closeCode = clientCloseFrame?.getCloseCode() ?: -1
            val closeReason = clientCloseFrame?.getCloseReason() ?: ""
            AppLogger.i("$tag onDisconnected closedByServer: $closedByServer closeCode: $closeCode closeReason: $closeReason")
            if (!closedByServer) {
                postCloseEvent(closeCode, closeReason)
            }
        }

        override fun onStateChanged(websocket: WebSocket, newState: ReadyState) {
            AppLogger.i("$tag onStateChanged: $newState")
        }

        override fun onTextMessage(websocket: WebSocket, text: String?) {
            // 消息可能带有token，只记录长度
            AppLogger.i("$tag onTextMessage, length: ${text?.length}")
            if (text.isNullOrEmpty()) {
                return
            }
            runCatching {
                val jsonObject = JSONObject(text)
                val cmd = jsonObject.getString("cmd")
                if (cmd != null){
                    when (cmd) {
                        "handshake" -> {
                            //收到设备握手
                            sendHandshake(jsonObject)
                        }

                        "login" -> {
                            handleLoginResponse(jsonObject)
                        }

                        "get_third_party_token" -> {
                            handleThirdPartyTokenResponse(jsonObject)
                        }

                        "create_session" -> {
                            handleCreateSessionResponse(jsonObject)
                        }

                        "hangup" -> {
                            forwardCommand(cmd, jsonObject)
                        }

                        "logout" -> {
                            if (lastErrorReason.isNotEmpty()) {
                                //带上之前上报的原因断开
                                closeWebSocket(457, lastErrorReason)
                            } else {
                                //正常登出不用再报错
                                closeWebSocket(457, "logout")
                            }
                        }

                        "unexpect" -> {
                            closeWithReason("un_expect")
                        }
                        "change_bitrate" -> {
                            forwardCommand(cmd, jsonObject)
                        }
                    }
                }


            }
        }
    }

    private fun sendPlatformInit() {
        val platformType = connectConfig.platformType
        AppLogger.i("platformType: $platformType")
        if (platformType == CloudType.KAO_PU_PLAYER_CLOUD_GAME) {
            sendMessage(
                MessageBuilder.buildGetThirdPartyToken()
            )
        }
    }

    private fun handleLoginResponse(jsonObject: JSONObject) {
        val body = jsonObject.getJSONObject("body")
        val code = body.getInt("code")
        if (code == 0) {
            //登录成功后初始化平台
            sendPlatformInit()
            //需要启动心跳
            startHeartbeat()
        } else {
            closeWebSocket(456, "login_error")
        }
    }

    private fun handleCreateSessionResponse(jsonObject: JSONObject) {
        val body = jsonObject.getJSONObject("body")
        val code = body.getInt("code")
        //处理创建会话
        if (code == 0) {
            val platformType = connectConfig.platformType
            if (platformType == CloudType.KAO_PU_PLAYER_CLOUD_GAME) {
                val hostname = body.getString("hostname")
                val sessionId = body.getString("server_session")
                val isUseBefore = body.getBoolean("is_use_before")
                connectConfig.deviceHostName = hostname
                connectConfig.isReconnect = isUseBefore
                val kaoPuExtra = connectConfig.kaoPuExtra
                if (kaoPuExtra != null) {
                    kaoPuExtra.kaoPuSession = sessionId
                    configDao.save(connectConfig)
                    //创建会话成功了
                    EventBus.getDefault().post(ConnectSuccessEvent(platformType))
                } else {
                    sendMessage(MessageBuilder.buildGetThirdPartyToken())
                }
            }
        } else if (code == 14) {
            reportError("create_session_timeout_logout")
        } else {
            reportError("create_session_error")
        }
    }

    private fun forwardCommand(cmd: String, jsonObject: JSONObject) {
        val jsonObject1 = jsonObject["body"] as JSONObject
        val code = jsonObject1.getInt("code")
        if (code == 0) {
            //转发命令内容
            val body = jsonObject.getJSONObject("body").toString()
            EventBus.getDefault().post(EventWithMessage(cmd, body))
        }
    }

    private fun sendHandshake(jsonObject: JSONObject) {
        //收到设备握手
        val token = tokenManager.getToken()!!
        val userId = userManager.getUserInfo()!!.userId
        sendMessage(MessageBuilder.buildLogin(token, userId))
    }

    private fun sendDeviceInfo() {
        //设备连接上，直接发送设备信息
        val gameId = connectConfig.gameId
        val phoneInfo = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel()
        val userId = userManager.getUserInfo()!!.userId
        val cpuName = Build.HARDWARE
        sendMessage(
            MessageBuilder.buildDeviceHandshake(
                false,
                gameId,
                phoneInfo,
                userId,
                cpuName
            )
        )
    }

    private fun handleThirdPartyTokenResponse(jsonObject: JSONObject) {
        //获取第三方的token
        val body = jsonObject.getJSONObject("body")
        val code = body.getInt("code")
        if (code == 0) {
            val platformType = connectConfig.platformType
            if (platformType == CloudType.KAO_PU_PLAYER_CLOUD_GAME) {
                val kaoPuTokenResponse = KaoPuCloudExtra()
                val token = body.getString("token")
                kaoPuTokenResponse.kaoPuToken = token
                connectConfig.kaoPuExtra = kaoPuTokenResponse
                configDao.save(connectConfig)
                //是考普云的游戏
                sendMessage(MessageBuilder.buildCreateSession())
            }
        } else {
            closeWebSocket(456, "get_third_party_token_error")
        }
    }

    private fun startHeartbeat() {
        stopHeartbeat()
        val executor = Executors.newScheduledThreadPool(1)
        // 每10秒发送一次心跳
        executor.scheduleAtFixedRate({
            sendHeartbeat()
        }, 0, 10, TimeUnit.SECONDS)
        heartbeatExecutor = executor
    }

    private fun sendHeartbeat() {
        sendMessage(MessageBuilder.buildHeartbeat())
    }

    private fun stopHeartbeat() {
        heartbeatExecutor?.shutdown()
        heartbeatExecutor = null
    }

    fun closeWithReason(reason: String = "close") {
        closeWebSocket(456, reason)
    }

    fun connect() {
        connectConfig = configDao.getCurrentConfig()
        val hostAddress = connectConfig.irdcWsAddress
        if (hostAddress.isEmpty() || hostAddress.length <= 0)
            throw IllegalArgumentException("irdcWSAddress is null or empty")
        val address = "ws://$hostAddress/ws"
        webSocket = WebSocketBuilder()
            .createSocket(address, 5000)
            .addListener(listener)
            .connect()
    }

    fun reportError(reason: String = "logout") {
        lastErrorReason = reason
        // 上报服务的登出原因
        val message = MessageBuilder.buildLogout()
        sendMessage(message)
    }


    fun sendMessage(message: String) {
        val webSocketState = webSocket?.getState()
        // 消息可能带有token，只记录长度
        if (webSocketState == ReadyState.OPEN) {
            AppLogger.i("$tag sendMessage, length: ${message.length}")
            if (message.isNotEmpty())
                webSocket?.sendText(message)
        } else {
            AppLogger.i("$tag sendMessage error, length: ${message.length}")
        }
    }

}
