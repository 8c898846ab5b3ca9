/*
 * Binds category names into rows and tracks one selected position; selectPosition redraws only the
 * old and new rows, so the highlight moves without a full refresh.
 */
package com.lorvirix.leplay.control.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lorvirix.leplay.control.R
import com.lorvirix.leplay.core.model.game.KeyboardCategory
import com.lorvirix.leplay.core.res.R as CoreR

/**
 * The keyboard select screen's category list; the selected row is drawn in the app colour.
 */
class KeyboardCategoryAdapter : BaseQuickAdapter<KeyboardCategory, QuickViewHolder>() {
    /**
     * Starts at 0, so the first category shows as selected before any tap, in step with the
     * activity loading the first category's layouts.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_keyboard_category, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: KeyboardCategory?) {
        holder.setText(R.id.title, item?.name)
        val color = if (position == selectedPosition) CoreR.color.colorPrimary else CoreR.color.color_202125
        holder.setTextColor(R.id.title, ContextCompat.getColor(context, color))
        holder.itemView.isSelected = position == selectedPosition
    }

    fun selectPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        // Both rows are notified so the old highlight clears and the new one draws; when they are
        // equal, the same row is simply rebound twice.
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }
}
