/*
 * Carries the text reason given when a connection attempt fails.
 */
package app.event.session

data class ConnectFailedEvent(val reason: String)
