/*
 * Queue snapshot that Room embeds into the connection config row. It holds waiting counts for
 * normal, fast-queue and VIP users, a total count, two wait-second values and a flag for a
 * fast-queue prop.
 */
package app.core.entity

import androidx.room.ColumnInfo

class QueueStats(
    @ColumnInfo(name = "is_use_fast_queue_prop")
    val isUseFastQueueProp: Boolean,

    @ColumnInfo(name = "last_user_wait_second")
    val lastUserWaitSecond: Int,

    @ColumnInfo(name = "total_num")
    val totalNum: Int,

    @ColumnInfo(name = "wait_fast_queue_num")
    val waitFastQueueNum: Int,
    @ColumnInfo(name = "wait_num")
    val waitNum: Int,

    @ColumnInfo(name = "wait_second")
    val waitSecond: Int,
    @ColumnInfo(name = "wait_vip_num")
    val waitVipNum: Int
)
