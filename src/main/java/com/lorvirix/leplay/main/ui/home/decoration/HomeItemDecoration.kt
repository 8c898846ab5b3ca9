/*
 * Adds spacing to the home list's two-column grid of view-type-9 items: a 15dp outer margin, a 5dp
 * gap between the columns, and a 15dp gap below when another row of that type follows.
 */
package com.lorvirix.leplay.main.ui.home.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvirix.leplay.core.base.utils.DpConverter

class HomeItemDecoration : RecyclerView.ItemDecoration() {

    // First adapter position of the current run of type-9 items, used to tell left and right columns apart
    private var pairStartPosition = -1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemViewType = parent.adapter?.getItemViewType(position)
        if (itemViewType == 9) {
            // Position 0 never gets offsets, even when its view type is 9.
            if (position > 0) {
                val lastItemViewType = parent.adapter?.getItemViewType(position - 1)
                // A type-9 item after any other type starts a new run, so the column count
                // restarts from here.
                if (lastItemViewType == null || lastItemViewType != 9) {
                    pairStartPosition = position
                }
                val lineSpace = DpConverter.dpToPx(view.context, 15)
                val columnSpace = DpConverter.dpToPx(view.context, 5)
                // Before the last two items, an even position checks two ahead and an odd position
                // checks one ahead for a following type-9 item. The last two items always get the
                // bottom gap.
                val bottomOffset = if (position < state.itemCount - 2) {
                    if (position % 2 == 0) {
                        if (parent.adapter?.getItemViewType(position + 2) == 9) lineSpace else 0
                    } else {
                        if (parent.adapter?.getItemViewType(position + 1) == 9) lineSpace else 0
                    }
                } else {
                    lineSpace
                }
                // Even offsets within the run form the left column. For example, with a run
                // starting at 3, position 3 gets 15dp on the left and 5dp on the right, and
                // position 4 gets the reverse.
                if ((position - pairStartPosition) % 2 == 0) {
                    outRect.set(lineSpace, 0, columnSpace, bottomOffset)
                } else {
                    outRect.set(columnSpace, 0, lineSpace, bottomOffset)
                }
            }
        }
    }

}
