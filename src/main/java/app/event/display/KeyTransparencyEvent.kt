/*
 * Carries one integer key transparency value, compared by value as a data class.
 */
package app.event.display

data class KeyTransparencyEvent(val transparency: Int)
