/*
 * Binds each GameTag to one inflated tag view showing its name; the detail page supplies the list
 * through submitList.
 */
package com.lorvirix.leplay.game.detail.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.lorvirix.leplay.core.model.GameTag
import com.lorvirix.leplay.game.detail.databinding.ItemTagBinding

/** The game's tags under its name on the detail page. */
class GameTagAdapter : BaseQuickAdapter<GameTag, GameTagAdapter.VH>() {
    /**
     * Keeps the binding so onBindViewHolder reaches tvTag directly.
     */
    class VH(val binding: ItemTagBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        /**
         * attachToParent is false because the RecyclerView adds the row itself.
         */
        return VH(ItemTagBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: GameTag?) {
        // A null item sets null text, so a recycled row does not keep an old tag.
        holder.binding.tvTag.text = item?.name
    }
}
