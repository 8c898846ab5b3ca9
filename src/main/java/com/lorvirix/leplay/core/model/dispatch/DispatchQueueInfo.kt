/*
 * Holds seven queue counters and wait times, read from JSON objects with snake_case keys and
 * passed between Android components as a Parcelable. The parcel is written and read by position,
 * so writeToParcel and createFromParcel must keep the same field order.
 */
package com.lorvirix.leplay.core.model.dispatch

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DispatchQueueInfo(
    @Json(name = "is_use_fast_queue_prop")
    val isUseFastQueueProp: Boolean,
    @Json(name = "last_user_wait_second")
    val lastUserWaitSecond: Int,
    @Json(name = "total_num")
    val totalNum: Int,
    @Json(name = "wait_fast_queue_num")
    val waitFastQueueNum: Int,
    @Json(name = "wait_num")
    val waitNum: Int,
    @Json(name = "wait_second")
    val waitSecond: Int,
    @Json(name = "wait_vip_num")
    val waitVipNum: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no Boolean slot here, so the flag is stored as 1 or 0 and read back as true
        // for any nonzero Int.
        parcel.writeInt(if (isUseFastQueueProp) 1 else 0)
        parcel.writeInt(lastUserWaitSecond)
        parcel.writeInt(totalNum)
        parcel.writeInt(waitFastQueueNum)
        parcel.writeInt(waitNum)
        parcel.writeInt(waitSecond)
        parcel.writeInt(waitVipNum)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DispatchQueueInfo> {
        /**
         * Each readInt takes the next value in the order writeToParcel wrote it, so reordering
         * either side shifts every field.
         */
        override fun createFromParcel(parcel: Parcel): DispatchQueueInfo {
            return DispatchQueueInfo(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DispatchQueueInfo?> {
            return arrayOfNulls(size)
        }
    }
}
