/*
 * Wraps one of two mouse modes, touch click or mouse click.
 */
package app.event.display

data class MouseTypeEvent(val mouseTypeEvent: MouseType) {
    enum class MouseType {
        TOUCH_CLICK,
        MOUSE_CLICK
    }
}
