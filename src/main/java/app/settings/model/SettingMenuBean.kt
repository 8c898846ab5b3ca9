/*
 * Immutable title and type code; the data class supplies equality and copy.
 */
package app.settings.model

data class SettingMenuBean(
    val title: String,
    val type: Int
)
