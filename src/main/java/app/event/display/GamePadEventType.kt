/*
 * Enumerates four game pad display actions: hide, show, keyboard editing, full keyboard input.
 */
package app.event.display

enum class GamePadEventType {
    EVENT_HIDE_GAME_PAD,
    EVENT_SHOW_GAME_PAD,
    EVENT_KEYBOARD_EDIT,
    EVENT_SHOW_INPUT_FULL_KEYBOARD
}
