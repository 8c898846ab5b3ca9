/*
 * Holds a shared zero-length array of nullable Unit continuations.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.Continuation

internal object OooO0OO {
    @JvmField
    val OooO00o: Array<Continuation<Unit>?> = arrayOfNulls(0)
}
