/*
 * Immutable title and type code; equal instances match on both fields.
 */
package app.settings.model

data class ScreenSettingBean(
    val title: String,
    val type: Int
)
