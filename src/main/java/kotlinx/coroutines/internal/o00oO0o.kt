/*
 * Declares an empty internal class extending o00OOOOo and implementing o000O00_2.
 */
package kotlinx.coroutines.internal

import kotlinx.coroutines.o000O00_2
import kotlinx.coroutines.o00OOOOo

internal class o00oO0o : o00OOOOo(), o000O00_2
