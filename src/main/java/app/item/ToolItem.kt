/*
 * Holds an icon number, name and tag; not a data class, so instances compare by reference.
 */
package app.item

class ToolItem(
    val icon: Int,
    val itemName: String,
    val tag: String
) {
    companion object
}
