/*
 * Immutable title, type code, width and height, all compared by value.
 */
package app.settings.model

data class ResolutionBean(
    val title: String,
    val type: Int,
    val width: Int,
    val height: Int
)
