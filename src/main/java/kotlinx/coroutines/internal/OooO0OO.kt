/*
 * Reaches a one-time decision for an atomic operation: perform computes it with OooO0oO unless
 * _consensus already holds one, fixes it by compare-and-set, then passes it to OooO0Oo. Concurrent
 * callers all complete with the first stored decision.
 */
package kotlinx.coroutines.internal

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal abstract class OooO0OO<T> : OpDescriptor() {
    @Volatile
    private var _consensus: Any? = OooO0O0_2.OooO00o

    override val atomicOp: OooO0OO<*>?
        get() = this

    @Suppress("UNCHECKED_CAST")
    final override fun perform(affected: Any?): Any? {
        var decision = _consensus
        if (decision === OooO0O0_2.OooO00o) decision = OooO0o0(OooO0oO(affected as T))
        // complete operation
        OooO0Oo(affected as T, decision)
        return decision
    }

    open fun OooO0o(): Long = 0L

    abstract fun OooO0oO(affected: T): Any?

    abstract fun OooO0Oo(affected: T, failure: Any?)

    fun OooO0o0(decision: Any?): Any? {
        _consensus.let { if (it !== OooO0O0_2.OooO00o) return it }
        // Only the first swap away from the initial OooO0O0_2.OooO00o value wins. Losing callers
        // return whatever the winner stored.
        if (OooO00o.compareAndSet(this, OooO0O0_2.OooO00o, decision)) return decision
        return _consensus
    }

    private companion object {
        @JvmStatic
        val OooO00o =
            AtomicReferenceFieldUpdater.newUpdater(OooO0OO::class.java, Any::class.java, "_consensus")
    }
}
