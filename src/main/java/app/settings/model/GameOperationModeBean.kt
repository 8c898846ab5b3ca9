/*
 * Immutable image number, title and boolean flag, compared by all three values.
 */
package app.settings.model

data class GameOperationModeBean(
    val imageId: Int,
    val title: String,
    val isShowSetting: Boolean
)
