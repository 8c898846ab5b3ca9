/*
 * Shows each layout's hotkeyName in one row; a null item leaves the text empty, and clicks are
 * handled by the activity.
 */
package com.lorvirix.leplay.control.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lorvirix.leplay.control.R
import com.lorvirix.leplay.core.model.game.KeyboardInfo

/**
 * The keyboard layouts of one category, by name.
 */
class KeyboardSelectAdapter : BaseQuickAdapter<KeyboardInfo, QuickViewHolder>() {
    /**
     * Every row uses the same layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_keyboard_select, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: KeyboardInfo?) {
        holder.setText(R.id.tv_keyboard_name, item?.hotkeyName)
    }
}
