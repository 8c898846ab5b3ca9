/*
 * Builds a QueueStats by copying its seven fields by name from DispatchQueueInfo, giving the form
 * that Room embeds in the connection config row.
 */
package app.mapper

import app.core.entity.QueueStats
import com.lorvirix.leplay.core.model.dispatch.DispatchQueueInfo

object QueueInfoMapper {
    fun toEntity(domain: DispatchQueueInfo): QueueStats = QueueStats(
        isUseFastQueueProp = domain.isUseFastQueueProp,
        lastUserWaitSecond = domain.lastUserWaitSecond,
        totalNum = domain.totalNum,
        waitFastQueueNum = domain.waitFastQueueNum,
        waitNum = domain.waitNum,
        waitSecond = domain.waitSecond,
        waitVipNum = domain.waitVipNum
    )
}
