package app.core.query

import android.os.Build
import app.connect.dao.ConnectConfigDao
import app.core.entity.ConnectConfigEntity
import app.core.entity.toQueueEntity
import app.core.model.TokenManager
import app.core.model.UserInfoStore
import app.event.session.ConnectFailedEvent
import app.event.session.QueueDialogEvent
import app.event.session.QueueDialogType
import app.protocol.MessageBuilder
import app.room.ServerRoomManager
import app.cloud.CloudType
import com.blankj.utilcode.util.DeviceUtils
import com.lorvirix.leplay.core.model.dispatch.DispatchDevSuccessInfo
import com.lorvirix.leplay.core.model.dispatch.DispatchMachineInfo
import com.lorvirix.leplay.core.model.dispatch.DispatchQueueInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import eventbus.EventBus
import logging.AppLogger
import meta.util.DispatchJsonAdapterFactory
import org.json.JSONArray
import org.json.JSONObject
import ping.PingTester
import websocket.CloseFrame
import websocket.ReadyState
import websocket.WebSocket
import websocket.WebSocketBuilder
import websocket.WebSocketListener
import java.lang.reflect.Type
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class DispatchCenterManager(
    private val tokenManager: TokenManager,
    private val configDao: ConnectConfigDao,
    private val serverRoomManage: ServerRoomManager,
) {
    private val logTag = "DisPatchCenterManage"
    private var webSocket: WebSocket? = null
    private var heartbeatExecutor: ScheduledExecutorService? = null
    private lateinit var connectConfig: ConnectConfigEntity
    private var lastReason: String = "goodbye"

    fun connect() {
        connectConfig = configDao.getCurrentConfig()

        val dispatchEntityTemp = connectConfig.dispatchAddress
            ?: throw NullPointerException("dispatchEntity is null")

        val wsUrl = "ws://${dispatchEntityTemp.dispatchAddress}/signal"

        webSocket = WebSocketBuilder()
            .create(wsUrl, 5000)
            .setListener(socketListener)
            .build()
    }

    fun closeGracefully() {
        sendGoodbye("goodbye_close_ws")
    }

    fun sendMessage(message: String) {
        if (webSocket?.readyState == ReadyState.OPEN) {
            AppLogger.verbose("$logTag sendMessage: $message")

            if (message.isNotEmpty()) {
                webSocket?.send(message)
            }
        } else {
            AppLogger.verbose("$logTag socketState error: $message")
        }
    }

    private val socketListener = object : WebSocketListener() {

        override fun onConnected(websocket: WebSocket, headers: Map<String, List<String>>) {
            AppLogger.info("$logTag onConnected")
            sendHandshake()
        }

        override fun onDisconnected(
            websocket: WebSocket?,
            serverCloseFrame: CloseFrame?,
            clientCloseFrame: CloseFrame?,
            closedByServer: Boolean
        ) {
            val code = clientCloseFrame?.code ?: -1
            val reason = clientCloseFrame?.reason ?: ""

            // 关闭心跳
            stopHeartbeat()
            AppLogger.debug("$logTag onDisconnected closeCode: $code closeReason: $reason closedByServer: $closedByServer")

            if (!closedByServer) {
                handleCloseReason(code, lastReason)
            }
        }

        override fun onStateChanged(websocket: WebSocket?, newState: ReadyState?) {
            AppLogger.debug("$logTag onStateChanged: $newState")
        }

        override fun onTextMessage(websocket: WebSocket, text: String?) {
            AppLogger.verbose("onTextMessage : $text")

            if (text.isNullOrEmpty()) return
            runCatching {
                val jsonObject = JSONObject(text)
                val cmd = jsonObject.getString("cmd")

                when (cmd) {
                    "goodbye" -> closeWebSocket(456, lastReason)
                    "unexpect" -> sendGoodbye("un_expect")
                    "run_out_of_time" -> closeWebSocket(456, "run_out_of_time")
                    "handshake" -> handleHandshakeResult(jsonObject)
                    "on_queue" -> handleQueueInfo(jsonObject)
                    "check_dc_list" -> handleDcListMessage(jsonObject)
                    "dev_success" -> handleDevSuccessMessage(jsonObject)
                }
            }
        }
    }

    private fun handleHandshakeResult(jsonObject: JSONObject) {
        var code = jsonObject.getJSONObject("body").getInt("code")
        if (code == 0) {
            startHeartbeat()
            sendConnectRequest()
        }
    }

    private fun sendHandshake() {
        val token = tokenManager.getToken() ?: ""
        val userInfo = UserInfoStore.getUserInfo()!!
        val userId = userInfo.userId
        val user = userId
        val queue = connectConfig.queueIndex
        val version = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel()
        val device = Build.HARDWARE
        val handshakeMessage =
            MessageBuilder.buildTokenHandshake(
                token,
                user,
                queueIndex = queue,
                version = version,
                uid = user,
                cpuName = device
            )
        AppLogger.verbose("handshakeMessage: $handshakeMessage")
        sendMessage(handshakeMessage)
    }

    private fun sendConnectRequest() {
        val userId = connectConfig.gameId
        val queueIndex = connectConfig.queueIndex

        if (queueIndex == 1) {
            val message = MessageBuilder.buildSession(gameId = userId)
            sendMessage(message)
        } else if (queueIndex == 2) {
            throw NotImplementedError("暂时不支持云电脑")
        }
    }

    private fun startHeartbeat() {
        heartbeatExecutor = Executors.newScheduledThreadPool(1)
        heartbeatExecutor?.scheduleAtFixedRate({
            val heartbeatMessage = MessageBuilder.buildHeartbeat()
            sendMessage(heartbeatMessage)
        }, 0L, 10L, TimeUnit.SECONDS)
    }

    private fun stopHeartbeat() {
        heartbeatExecutor?.shutdown()
        heartbeatExecutor = null
    }

    private fun handleCloseReason(closeCode: Int, closeReason: String) {
        AppLogger.verbose("$logTag, closeCode: $closeCode closeReason: $closeReason")
        when (closeReason) {
            "goodbye_close_ws" -> Unit
            "run_out_of_time" -> Unit
            "empty_dc_list" -> Unit
            "un_expect" -> Unit
            "goodbye_after_connect_irdc" -> {
                EventBus.getDefault()
                    .post(QueueDialogEvent(type = QueueDialogType.QUEUE_DIALOG_DISMISS))
                serverRoomManage.connect()
            }
        }

        when (closeReason) {
            "run_out_of_time", "un_expect", "empty_dc_list" -> {
                EventBus.getDefault().post(ConnectFailedEvent(closeReason))
            }
        }
    }

    private fun closeWebSocket(code: Int, reason: String) {
        AppLogger.warn("$logTag closeWebSocket: $code $reason")

        lastReason = reason
        webSocket?.close(code, reason)
    }

    private fun sendGoodbye(reason: String) {
        lastReason = reason
        val message = MessageBuilder.buildGoodbye()
        sendMessage(message)
    }

    private fun handleQueueInfo(jsonObject: JSONObject) {
        val bodyStr = jsonObject.getString("body")
        val moshi: Moshi = Moshi.Builder()
            .add(DispatchJsonAdapterFactory())
            .build()
        val adapter: JsonAdapter<DispatchQueueInfo> = moshi.adapter(DispatchQueueInfo::class.java)
        val queueInfo: DispatchQueueInfo? = adapter.fromJson(bodyStr)

        if (queueInfo != null) {
            if (!connectConfig.isQueue) {
                connectConfig.isQueue = true
                //第一次收到排队信息
                connectConfig.startQueueTime = System.currentTimeMillis() / 1000
                connectConfig.setQueueStats(queueInfo.toQueueEntity())
                configDao.saveConfig(connectConfig)
                EventBus.getDefault().post(
                    QueueDialogEvent(
                        type = QueueDialogType.QUEUE_DIALOG_SHOW, data = queueInfo
                    )
                )
            } else {
                connectConfig.setQueueStats(queueInfo.toQueueEntity())
                configDao.saveConfig(connectConfig)
                EventBus.getDefault().post(
                    QueueDialogEvent(
                        type = QueueDialogType.QUEUE_DIALOG_DATA_UPDATE, data = queueInfo
                    )
                )
            }
        }
    }

    private fun handleDevSuccessMessage(devSuccessJSONObject: JSONObject) {
        val jsonObject = devSuccessJSONObject.getJSONObject("body")
        val moshi: Moshi = Moshi.Builder()
            .add(DispatchJsonAdapterFactory())
            .build()
        val adapter: JsonAdapter<DispatchDevSuccessInfo> =
            moshi.adapter(DispatchDevSuccessInfo::class.java)
        val devSuccessInfo: DispatchDevSuccessInfo? = adapter.fromJson(jsonObject.toString())
        if (devSuccessInfo != null) {
            if (connectConfig.isQueue) {
                //连接成功
                connectConfig.finishQueueTime = System.currentTimeMillis() / 1000
            }
            connectConfig.deviceHostName = devSuccessInfo.hostname
            connectConfig.irdcWsAddress = devSuccessInfo.wsAddress
            connectConfig.irdcWsAddressBackup = devSuccessInfo.wsBakAddress
            connectConfig.webrtcAddress = devSuccessInfo.webrtcAddress
            connectConfig.webrtcAddressBackup = devSuccessInfo.webrtcBakAddress
            if (connectConfig.queueIndex == 1) {
                if (devSuccessInfo.dcType == 1) {
                    connectConfig.platformType = CloudType.TENCENT_CLOUD_GAME
                } else if (devSuccessInfo.dcType == 3) {
                    //simpleplayer
                    connectConfig.platformType = CloudType.EASY_PLAYER_CLOUD_GAME
                } else if (devSuccessInfo.dcType == 4) {
                    //kaopuyun
                    connectConfig.platformType = CloudType.KAO_PU_PLAYER_CLOUD_GAME
                } else {
                    connectConfig.platformType = CloudType.BUKA_CLOUD_GAME
                }
                connectConfig.serverConfigId = devSuccessInfo.configId
                connectConfig.serverRoomId = devSuccessInfo.id
            }
            connectConfig.coturn = devSuccessInfo.coturn
            configDao.saveConfig(connectConfig)
            sendGoodbye("goodbye_after_connect_irdc")
        }
    }

    private fun handleDcListMessage(jsonObject: JSONObject) {
        val bodyJsonObj = jsonObject.getJSONObject("body")

        val dcListTemp: List<DispatchMachineInfo> = runCatching {
            val moshi = Moshi.Builder().build()
            val listType: Type =
                Types.newParameterizedType(List::class.java, DispatchMachineInfo::class.java)
            val adapter = moshi.adapter<List<DispatchMachineInfo>>(listType)
            adapter.fromJson(bodyJsonObj.getString("dc_list"))
        }.getOrNull() ?: ArrayList()

        if (dcListTemp.isNotEmpty()) {
            val queue = connectConfig.queueIndex
            if (queue == 1) {
                val pingListOfFace = buildPingList(dcListTemp)
                val niceDcListMessage = pingListOfFace.toString()
                sendMessage(niceDcListMessage)
            } else if (queue == 2) {
                throw NotImplementedError("暂时不支持云电脑")
            }
        } else {
            //close
            closeWebSocket(3121, "empty_dc_list")
        }
    }

    private fun buildPingList(dispatchMachineInfoList: List<DispatchMachineInfo>): JSONObject {
        val jsonArray = JSONArray()
        for (machineEntity in dispatchMachineInfoList) {
            val hasAnyTrue =
                machineEntity.tecentSwitch == 1 || machineEntity.kaopuyunSwitch == 1 || machineEntity.easyplayerGameSwitch == 1

            val ts = machineEntity.kaopuyunSwitch

            val getValueList = machineEntity.appSpeedAddr.split(":")
            val ip = getValueList[0]
            val port = getValueList[1].toInt()

            // Machines with no cloud switch enabled are reported without a measured ping
            if (!hasAnyTrue) {
                jsonArray.put(buildPingEntry(machineEntity.id, -1))
            } else {
                val pingResult = measurePing(ip, port)
                jsonArray.put(buildPingEntry(machineEntity.id, pingResult))
            }
        }
        val signalEasyPlayerJsonObject = JSONObject()

        return buildNiceDcList(jsonArray, signalEasyPlayerJsonObject)
    }

    private fun measurePing(ip: String, port: Int): Int {
        return runCatching {
            val tester = PingTester.getInstance()
            val result = tester.measure(ip, port, 1000, 10, 640)

            result.pingValue
        }.getOrDefault(-1)
    }

    private fun buildPingEntry(id: Int, ping: Int): JSONObject {
        return JSONObject().apply {
            put("id", id)
            put("ping", ping)
        }
    }

    private fun buildNiceDcList(dcListJson: JSONArray, easyPlayerList: JSONObject): JSONObject {
        val niceDcBody = JSONObject().apply {
            put("dc_list", dcListJson)
            put("easyplayer_list", easyPlayerList)
        }

        return JSONObject().apply {
            put("cmd", "nice_dc_list")
            put("cmd_id", 9999)
            put("body", niceDcBody)
        }
    }
}
