/*
 * Pairs a queue dialog action with optional DispatchQueueInfo, which defaults to null.
 */
package app.event.session

import com.lorvirix.leplay.core.model.dispatch.DispatchQueueInfo

data class QueueDialogEvent(
    val eventType: QueueDialogType,
    val dispatchQueueInfo: DispatchQueueInfo? = null
)
