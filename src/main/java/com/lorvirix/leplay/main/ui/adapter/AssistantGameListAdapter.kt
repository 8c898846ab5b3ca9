/*
 * Shows a list of GameAccountInfo rows, given once at construction, each inflated from
 * item_assistant_list and filled with a Coil-loaded icon, a game name and an account string.
 */
package com.lorvirix.leplay.main.ui.adapter

import coil.transform.RoundedCornersTransformation
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.model.user.GameAccountInfo
import com.lorvirix.leplay.main.R

class AssistantGameListAdapter(itemEntitys: List<GameAccountInfo>) :
    BaseQuickAdapter<GameAccountInfo, QuickViewHolder>(itemEntitys) {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_assistant_list, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: GameAccountInfo?
    ) {
        // DpConverter turns the 5 dp corner radius into pixels on every bind, so the radius
        // follows the screen density. With a null item, both text views get null text, which
        // TextView shows as empty.
        holder.getView<ImageView>(R.id.game_icon).let {
            it.load(item?.gameIcon) {
                // 圆角图标
                transformations(RoundedCornersTransformation(DpConverter.dpToPxFloat(context, 5f)))
            }
        }
        holder.getView<TextView>(R.id.tv_game_name).text = item?.gameName
        holder.getView<TextView>(R.id.tv_game_account).text = item?.account
    }
}
