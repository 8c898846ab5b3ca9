/*
 * Holds the logged-in user's profile and account counters, which Moshi decodes from snake_case
 * keys and Android passes between components as a Parcelable. From the stored fields it derives
 * three values: whether the user is SVIP, the tier label and the spendable coin total. These
 * getters have no backing fields. They are computed on every read from vipTime, vipType, myCoin
 * and giveCoin, and are not among the parcelled constructor properties.
 */
package com.lorvirix.leplay.core.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The logged-in user, as user_info returns it and UserInfoStore keeps it. All 47 keys are
 * required and non-null. card holds untyped JSON values (Double, String, Map), so it is parcelled
 * as a raw value.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "user_id") val userId: String,
    @Json(name = "nick_name") val nickName: String,
    @Json(name = "head_img") val headImg: String,
    @Json(name = "age") val age: Int,
    @Json(name = "bind_info") val bindInfo: String,
    @Json(name = "birthday") val birthday: String,
    @Json(name = "card") val card: @RawValue List<Any>,
    @Json(name = "channel") val channel: String,
    @Json(name = "create_time") val createTime: String,
    @Json(name = "cy_count") val cyCount: Int,
    @Json(name = "discount_amount") val discountAmount: String,
    @Json(name = "first_pay_time") val firstPayTime: String,
    @Json(name = "free_indate") val freeIndate: String,
    @Json(name = "free_time") val freeTime: Long,
    @Json(name = "give_coin") val giveCoin: Int,
    @Json(name = "growth_value") val growthValue: Int,
    @Json(name = "history_phone") val historyPhone: String,
    @Json(name = "id") val id: Int,
    @Json(name = "idcard") val idcard: String,
    @Json(name = "idcard_client") val idCardClient: String,
    @Json(name = "is_bind") val isBind: Int,
    @Json(name = "is_tmp") val isTmp: Int,
    @Json(name = "kind") val kind: Int,
    @Json(name = "login_time") val loginTime: String,
    @Json(name = "lotto_count") val lottoCount: Int,
    @Json(name = "my_coin") val myCoin: Int,
    @Json(name = "name") val name: String,
    @Json(name = "new_pkg") val newPkg: Int,
    @Json(name = "no_read_msg_count") val noReadMsgCount: Int,
    @Json(name = "node_count") val nodeCount: Int,
    @Json(name = "open_id") val openId: String,
    @Json(name = "phone") val phone: String,
    @Json(name = "platform") val platform: String,
    @Json(name = "qq_num") val qqNum: String,
    @Json(name = "register_ip") val registerIp: String,
    @Json(name = "server_time") val serverTime: String,
    @Json(name = "sex") val sex: String,
    @Json(name = "sign") val sign: String,
    @Json(name = "status") val status: Int,
    @Json(name = "used_coin") val usedCoin: Int,
    @Json(name = "used_give_coin") val usedGiveCoin: Int,
    @Json(name = "user_type") val userType: Int,
    @Json(name = "vip_indate") val vipInDate: String,
    @Json(name = "vip_level") val vipLevel: Int,
    @Json(name = "vip_residue_time") val vipResidueTime: Int,
    @Json(name = "vip_time") val vipTime: Int,
    @Json(name = "vip_type") val vipType: Int
) : Parcelable {
    /** True while VIP time remains and the VIP type is 2, the SVIP tier. */
    val isSvip: Boolean get() = vipTime > 0 && vipType == 2

    /**
     * The user_kind sent with game and home requests: "svip", "vip" while VIP time remains, else
     * "normal".
     */
    val vipLabel: String
        get() = when {
            // Checked first, because an SVIP user also has vipTime > 0 and would otherwise fall
            // into the "vip" branch. Example: vipTime 30 with vipType 2 gives "svip", vipTime 30
            // with vipType 1 gives "vip", and vipTime 0 with vipType 2 gives "normal".
            isSvip -> "svip"
            // Any positive vipTime with a type other than 2 lands here; zero or a negative vipTime
            // falls through to "normal".
            vipTime > 0 -> "vip"
            else -> "normal"
        }

    /** Coins left to play with: the user's own coins plus the given ones. */
    val availableCoin: Int get() = myCoin + giveCoin
}
