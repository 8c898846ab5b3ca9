/*
 * Exposes scope, a getter that calls o000OO00_2.OooO0O0() again on every read.
 */
package app.di.network

import kotlinx.coroutines.o0000Ooo_2
import kotlinx.coroutines.o000OO00_2

internal object ScopeProvider {
    val scope: o0000Ooo_2
        get() = o000OO00_2.OooO0O0()
}
