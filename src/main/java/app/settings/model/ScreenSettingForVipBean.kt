/*
 * Immutable title, type code and level number, compared by value.
 */
package app.settings.model

data class ScreenSettingForVipBean(
    val title: String,
    val type: Int,
    val level: Int
)
