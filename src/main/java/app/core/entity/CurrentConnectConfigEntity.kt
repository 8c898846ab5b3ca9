/*
 * Room entity holding the connection config for the current session. The DAO reads only the row
 * with id 0, so with the default id every saved instance overwrites that one row. Scalar settings
 * are plain columns. Dispatch addresses, queue stats and the extra data are @Embedded, so their
 * fields become columns of the same table. A null embedded object is stored as all-null columns
 * and read back as null.
 */
package app.core.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.cloud.CloudType
import com.lorvirix.leplay.core.database.entity.KaoPuCloudExtra

@Entity
class CurrentConnectConfigEntity {
    /**
     * Because autoGenerate is off, the id is never assigned by Room; left at 0, it matches the
     * DAO's single-row query.
     */
    @PrimaryKey(autoGenerate = false)
    var id: Int = 0

    // 必须的字段
    // 1: 云游戏 2: 应用
    @ColumnInfo(name = "business")
    var queueIndex: Int = 0
    @ColumnInfo(name = "game_id")
    var gameId: Int = 0

    // 服务器配置id
    @ColumnInfo(name = "server_config_id")
    var serverConfigId: Int = 0

    // 服务器房间id
    @ColumnInfo(name = "server_room_id")
    var serverRoomId: Int = 0

    @ColumnInfo(name = "is_queue")
    var isQueue: Boolean=false

    // 是否重连
    @ColumnInfo(name = "is_reconnect")
    var isReconnect: Boolean=false

    @ColumnInfo(name = "start_queue_time")
    var startQueueTime: Long = 0

    @ColumnInfo(name = "finish_queue_time")
    var finishQueueTime: Long = 0

    // 调度地址
    @Embedded
    var dispatchAddress: DispatchAddressEntity? = null

    /**
     * Stays null until a DispatchQueueInfo is mapped with toQueueEntity and assigned here.
     */
    @Embedded
    var queueStats: QueueStats? = null

    // 网络延迟
    @ColumnInfo(name = "ping_value")
    var pingValue: Float = 0f

    @ColumnInfo(name = "cluster_id")
    var clusterId: Int = 0

    // 考普云额外数据
    @Embedded
    var kaoPuExtra: KaoPuCloudExtra? = null

    /**
     * Defaults to UN_KNOW; applyReconnectState sets it only when the reconnect state is not
     * flagged with isCloudGame 0.
     */
    @ColumnInfo(name = "platform_type")
    var platformType: CloudType = CloudType.UN_KNOW

    @ColumnInfo(name = "coturn")
    var coturn: String = ""

    @ColumnInfo(name = "device_host_name")
    var deviceHostName: String = ""

    // websocket 服务器地址
    @ColumnInfo(name = "irdc_ws_address")
    var irdcWsAddress: String = ""
    @ColumnInfo(name = "irdc_ws_address_backup")
    var irdcWsAddressBackup: String = ""

    // webRTC 服务器地址
    @ColumnInfo(name = "webrtc_address")
    var webrtcAddress: String = ""
    @ColumnInfo(name = "webrtc_address_backup")
    var webrtcAddressBackup: String = ""

    // 本地session
    @ColumnInfo(name = "tencent_game_local_session")
    var tencentGameLocalSession: String = ""

    // 服务器session
    @ColumnInfo(name = "tencent_game_server_session")
    var tencentGameServerSession: String = ""
}
