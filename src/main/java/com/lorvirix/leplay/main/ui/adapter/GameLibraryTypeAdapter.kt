/*
 * Lists game types for the left column. Each row shows its typeName, and iv_tag is visible only on
 * the row at selectedPosition, which starts at 0. selectPosition changes that index and notifies
 * only the old and new rows.
 */
package com.lorvirix.leplay.main.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lorvirix.leplay.core.model.game.GameType
import com.lorvirix.leplay.main.R

/**
 * 游戏库左面类型
 */
class GameLibraryTypeAdapter : BaseQuickAdapter<GameType, QuickViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_game_library_left, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: GameType?) {
        holder.setText(R.id.text_view, item?.typeName)
        holder.setVisible(R.id.iv_tag, position == selectedPosition)
    }

    private var defaultPosition: Int = 0

    private var selectedPosition: Int = defaultPosition

    // 切换选中项，位置未变时返回 false
    fun selectPosition(index: Int): Boolean {
        if (index == selectedPosition) {
            return false
        }
        // Example: with row 0 selected, selectPosition(3) notifies row 0 with payload 0, then row
        // 3 with payload 1, and returns true.
        val previousPosition = selectedPosition
        // 取消前一个选项的选中状态
        notifyItemChanged(previousPosition, 0)
        // 设置新的选中状态
        selectedPosition = index
        notifyItemChanged(selectedPosition, 1)
        return true
    }
}
