/*
 * A mutable holder for one pointer position, given as local, absolute and percentage values.
 */
package com.lorvirix.leplay.core.base.ui.fragment

data class MouseMoveEvent(
    var localMousePointX: Float,
    var localMousePointY: Float,
    var absoluteX: Float,
    var absoluteY: Float,
    var xPercent: Float,
    var yPercent: Float
)
