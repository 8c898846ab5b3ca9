/*
 * Grid layout manager that estimates the vertical scroll offset from row heights recorded after
 * each layout. onLayoutCompleted stores the height of each visible item in span 0 and zero for
 * items in other spans. Summing heights up to the first visible position therefore counts each row
 * once. computeVerticalScrollOffset then adjusts that sum by the first visible view's top.
 */
package com.lorvirix.leplay.main.ui.home

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager

class OffsetLinearLayoutManager(context: Context, spanCount: Int) :
    QuickGridLayoutManager(context, spanCount) {
    private val itemHeights = HashMap<Int, Int>()

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }
        return try {
            val elementsHeight: Int
            val firstVisibleItemPosition = findFirstVisibleItemPosition()
            val firstVisibleItemView = findViewByPosition(firstVisibleItemPosition)
            // Positions that were never laid out have no entry and count as 0, so the estimate
            // stays low until those rows have been seen.
            elementsHeight = (0 until firstVisibleItemPosition).sumOf { itemHeights[it] ?: 0 }
            // Know how much is the first element hidden is shown so we can subtract it from the offset we have calculated.
            val itemBottomOfScreen = firstVisibleItemView?.top ?: 0
            // Example: two 200 px rows above and a first visible view at top -50 give 400 - (-50)
            // = 450.
            elementsHeight - itemBottomOfScreen
        } catch (e: Exception) {
            0
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val firstVisible = findFirstVisibleItemPosition()
        val lastVisible = findLastVisibleItemPosition()
        if (firstVisible < 0 || lastVisible < 0 || lastVisible < firstVisible) return
        for (i in firstVisible..lastVisible) {
            val view = findViewByPosition(i)
            view?.also {
                val lp = it.layoutParams as GridLayoutManager.LayoutParams
                if (lp.spanIndex == 0) {
                    itemHeights[i] = it.height
                } else {
                    itemHeights[i] = 0
                }
            }
        }
    }

}
