package kotlinx.coroutines.flow.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

// Wraps a continuation as a stack frame that runs with the given context
internal class o00oO0o<T>(
    private val uCont: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T> by uCont, CoroutineStackFrame {

    /**
     * Points to the caller only when the wrapped continuation is itself a stack frame; otherwise
     * there is no caller frame.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = uCont as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null
}
