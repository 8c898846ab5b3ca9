/*
 * Holds one pay entrance entry decoded from JSON through a Moshi-generated adapter, with the JSON
 * key names given by the annotations. The same object also implements Parcelable so it can travel
 * between Android components. writeToParcel and ParcelCreator.createFromParcel must move the
 * fields in the same order and with the same types, because a parcel is read by position and not
 * by name. The sort property falls back to 0 when the constructor is called without it.
 */
package com.lorvirix.leplay.core.model.pay

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PayEntranceAppBean(
    val id: Int,
    // 排列顺序
    val position: Int,
    @Json(name = "pay_kind")
    val payKind: Int,
    @Json(name = "pay_url")
    var payUrl: String,
    val pay_picture_id: Int,
    val platform: String,
    val status: Int,
    // 活动ID
    @Json(name = "active_id")
    val activeId: Int,
    @Json(name = "pay_name")
    val payName: String,
    @Json(name = "channel_ids")
    val channelIds: String,
    @Json(name = "user_type")
    val userType: String,
    @Json(name = "primary_status")
    val primaryStatus: Int,
    val channel: String,
    @Json(name = "create_time")
    val createTime: String,
    // 更新时间
    @Json(name = "update_time")
    val updateTime: String,
    val url: String,
    val name: String,
    val sort: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order. Any added field must also be read at the same position
     * in createFromParcel, or every later field is misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(position)
        out.writeInt(payKind)
        out.writeString(payUrl)
        out.writeInt(pay_picture_id)
        out.writeString(platform)
        out.writeInt(status)
        out.writeInt(activeId)
        out.writeString(payName)
        out.writeString(channelIds)
        out.writeString(userType)
        out.writeInt(primaryStatus)
        out.writeString(channel)
        out.writeString(createTime)
        out.writeString(updateTime)
        out.writeString(url)
        out.writeString(name)
        out.writeInt(sort)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayEntranceAppBean> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PayEntranceAppBean> {
        override fun createFromParcel(parcel: Parcel): PayEntranceAppBean {
            // Reads the values back in the exact sequence that writeToParcel wrote them, matching
            // the constructor's parameter order. Each !! holds only because every String property
            // is non-null, so writeToParcel never writes a null string.
            return PayEntranceAppBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, so a size of 3 gives three
         * null slots.
         */
        override fun newArray(size: Int): Array<PayEntranceAppBean?> {
            return arrayOfNulls(size)
        }
    }
}
