/*
 * Defines a NO_VALUE marker symbol and an extension that applies channel settings to an oo000o_2
 * flow. It wraps the flow in ChannelFlowOperatorImpl when buffering changes.
 */
@file:JvmName("o00oO0o")

package kotlinx.coroutines.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl
import kotlinx.coroutines.internal.Symbol

@JvmField
internal val NO_VALUE: Symbol = Symbol("NO_VALUE")

internal fun <T> oo000o_2<T>.OooO00o(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
): Flow<T> {
    // Rendezvous or optional capacity with SUSPEND overflow requests no buffering change, so the
    // receiver is returned as is.
    if ((capacity == Channel.RENDEZVOUS || capacity == Channel.OPTIONAL_CHANNEL) &&
        onBufferOverflow == BufferOverflow.SUSPEND)
        return this
    return ChannelFlowOperatorImpl(this, context, capacity, onBufferOverflow)
}
