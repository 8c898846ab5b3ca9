package com.lorvirix.leplay.main.ui.adapter

import coil.transform.RoundedCornersTransformation
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.model.Game
import com.lorvirix.leplay.main.R

/**
 * 右侧游戏库数据
 */
class GameLibraryItemAdapter : BaseQuickAdapter<Game, QuickViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_game_library_right, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: Game?
    ) {
        holder.setText(R.id.tv_game_name, item?.gameName)
        holder.getView<ImageView>(R.id.iv_game_logo).let {
            // This uses a 3 dp float radius, smaller than the 5 dp used by the other lists.
            it.load(item?.gameLogo) {
                // 圆角图标
                transformations(RoundedCornersTransformation(DpConverter.dpToPxFloat(context, 3f)))
            }
        }
        holder.setText(R.id.tv_game_introduction, item?.introduction)
    }

    /**
     * This handles partial rebinds. Payload 0 passes false and payload 1 passes true to setVisible for
     * iv_tag, the same values selectPosition sends. With an empty payload list nothing is rebound,
     * and other payload values are ignored.
     */
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: Game?,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Merged payloads are applied in order, so the last 0 or 1 in the list decides iv_tag.
            payloads.forEach {
                when (it) {
                    0 -> holder.setVisible(R.id.iv_tag, false)
                    1 -> holder.setVisible(R.id.iv_tag, true)
                }
            }
        }
    }
}
