/*
 * Extension shortcut that converts DispatchQueueInfo into stored QueueStats through
 * QueueInfoMapper.
 */
package app.core.entity

import app.mapper.QueueInfoMapper
import com.lorvirix.leplay.core.model.dispatch.DispatchQueueInfo

fun DispatchQueueInfo.toQueueEntity(): QueueStats =
    QueueInfoMapper.toEntity(this)
