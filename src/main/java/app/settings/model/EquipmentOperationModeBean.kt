/*
 * Immutable icon number and title text, compared and hashed by value.
 */
package app.settings.model

data class EquipmentOperationModeBean(
    val iconId: Int,
    val titleInfo: String
)
