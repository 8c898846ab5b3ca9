/*
 * ViewPager2 draws its pages in child 0; with no such child, ?. does nothing.
 */
package com.lorvirix.leplay.core.base.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** Turns off the edge glow of a ViewPager2 (drawn by the RecyclerView inside it). */
fun disableOverScroll(viewPager: ViewPager2) {
    viewPager.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
}

/**
 * The distinct JVM name keeps this extension from clashing with the top-level function of the same
 * JVM signature.
 */
@JvmName("disableOverScrollOf")
fun ViewPager2.disableOverScroll() = disableOverScroll(this)
