/*
 * The Int forms round to the nearest pixel by adding 0.5 before truncating: 10dp at density 2.625
 * is 26.25, which gives 26.
 */
package com.lorvirix.leplay.core.base.utils

import android.content.Context
import android.util.TypedValue

/** dp to pixels with the context's display metrics. */
object DpConverter {
    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dpToPxFloat(context, dp) + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())
}
