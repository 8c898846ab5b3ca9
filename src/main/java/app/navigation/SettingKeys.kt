/*
 * Holds a fixed array of four setting key strings.
 */
package app.navigation

object SettingKeys {

    val keys = arrayOf(
        "auth_dialog_show",
        "SHOW_BOUNCE_PROMPT_GAME",
        "key_transparency",
        "mouse_sensitivity"
    )

}
