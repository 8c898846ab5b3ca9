/*
 * A mutable rectangle with integer edges. setRect overwrites all four edges in place, so one
 * instance can be reused rather than reallocated.
 */
package com.lorvirix.leplay.core.base.ui.fragment

data class GameRect(
    var left: Int,
    var top: Int,
    var right: Int,
    var bottom: Int
) {
    fun setRect(left: Int, top: Int, right: Int, bottom: Int) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }
}
