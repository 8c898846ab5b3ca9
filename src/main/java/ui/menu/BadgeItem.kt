/*
 * Menu entry model whose showRedBadge is mutable, so the badge can be toggled in place.
 */
package ui.menu

class BadgeItem(
    val icon: Int,
    val itemName: String,
    val tag: String,
    var showRedBadge: Boolean = false
) {
    companion object
}
