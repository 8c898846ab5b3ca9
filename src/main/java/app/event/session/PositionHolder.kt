/*
 * Mutable X and Y float offsets, both starting at zero, shared by reference.
 */
package app.event.session

class PositionHolder {
    var offsetX: Float = 0f
    var offsetY: Float = 0f
}
