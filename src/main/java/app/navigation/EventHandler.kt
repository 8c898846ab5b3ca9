/*
 * Callback contract for start, stop and text message notifications.
 */
package app.navigation

interface EventHandler {

    fun onStart()

    fun onStop()

    fun onMessage(info: String)
}
