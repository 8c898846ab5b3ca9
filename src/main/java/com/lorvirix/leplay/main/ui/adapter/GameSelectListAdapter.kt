/*
 * Binds Game items into item_select_game_list rows. Each row shows the game's name and a logo that
 * Coil loads with 5 dp rounded corners.
 */
package com.lorvirix.leplay.main.ui.adapter

import coil.transform.RoundedCornersTransformation
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.model.Game
import com.lorvirix.leplay.main.R

class GameSelectListAdapter : BaseQuickAdapter<Game, QuickViewHolder> {
    /**
     * This secondary constructor is the only constructor, so the adapter can only be built with an
     * initial list.
     */
    constructor(gameList: List<Game>) : super(gameList)

    /**
     * 初始化ViewHolder
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_select_game_list, parent)
    }

    /**
     * 设置数据
     */
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: Game?
    ) {
        // 设置游戏名称
        holder.getView<TextView>(R.id.game_select_name).text = item?.gameName

        // 设置游戏图标
        val appCompatImageView = holder.getView<AppCompatImageView>(R.id.game_select_logo)
        // The corner radius is converted from dp to pixels on every bind. A null item sends null
        // both to the name view and to load.
        appCompatImageView.load(item?.gameLogo) {
            transformations(RoundedCornersTransformation(DpConverter.dpToPxFloat(context, 5f)))
        }
    }
}
