/*
 * Holds an event name and message string, compared by reference, not value.
 */
package app.event.session

class EventWithMessage(val event: String, val eventMessage: String)
