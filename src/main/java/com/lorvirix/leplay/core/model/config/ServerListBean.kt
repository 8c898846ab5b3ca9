package com.lorvirix.leplay.core.model.config

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 服务器配置
 */
@JsonClass(generateAdapter = true)
@Keep
data class ServerListBean (
    val id: Int,
    val name: String,
    @Json(name = "room_ip")
    val roomIp: List<String>?, // IP 地址数组
    val status: Int,
    var app_link_ip: String,

    //＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝ webrtc/ws api 服务地址 ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝

    @Json(name = "busy")
    var busy: Int,
    @Json(name = "webrtc_addr")
    var webrtcAddress: String,

    @Json(name = "ws_addr")
    var wsAddress: String,

    @Json(name = "wss_addr")
    var wssAddress: String,

    //＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝ 备用服务地址 ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝

    @Json(name = "webrtc_bak_addr")
    var webrtcBakAddress: String,

    @Json(name = "ws_bak_addr")
    var wsBakAddress: String,

    @Json(name = "wss_bak_addr")
    var wssBakAddress: String,

    @Json(name = "tecent_switch")
    var tecentSwitch: Int,

    @Json(name = "mobile_game_switch")
    var mobileGameSwitch: Int,

    @Json(name = "app_speed_addr")
    var appSpeedAddress: String,

    @Json(name = "app_speed_bak_addr")
    var appSpeedBackAddress: String,

    /**腾讯云相关 */
    @Json(name = "tencent_cloud_key")
    val tencentCloudKey: String = "",
    @Json(name = "tencent_cloud_group")
    val tencentCloudGroup: String = "",
    val coturn: String = "",
    @Json(name = "custom_field")
    val customField: String = "",

    /**开普云相关 */
    @Json(name = "easyplayer_game_switch")
    val easyPlayerGameSwitch: Int,
    @Json(name = "kaopuyun_switch")
    val kaoPuYunSwitch: Int,
    @Json(name = "kaopuyun_channel_id")
    val kaoPuYunChannelId: String    // 开普云游戏频道ID
) {
    /** 自定义参数 */

    var configId: Int = 0

    /** PING值 */
    var pingValue: Float = 0f

    /** 是否为云游戏 */
    var isCloudGame: Boolean = false

    /** 是否重连 */
    var isReconnect: Boolean = false
}
