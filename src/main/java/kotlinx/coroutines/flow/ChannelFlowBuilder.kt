/*
 * Backs a channel flow with a producer block: collectTo runs the block on the given ProducerScope,
 * and toString puts the block ahead of the base description.
 */
package kotlinx.coroutines.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

internal open class ChannelFlowBuilder<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    override suspend fun collectTo(scope: ProducerScope<T>) = block(scope)

    /**
     * Fusing this flow into a new context, capacity or overflow setting is not supported here and
     * always throws.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        throw AbstractMethodError()

    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
