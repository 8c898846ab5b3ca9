/*
 * Provides two list adapters for the search screen: one for results of type Game and one for top
 * games of type PlayTopGame. Each keeps a view binding in its holder and inflates rows without
 * attaching them to the parent. On bind, each loads the icon with Coil and fills the text views.
 * The screen sets the click listeners.
 */
package com.lorvirix.leplay.main.ui.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter4.BaseQuickAdapter
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.model.Game
import com.lorvirix.leplay.core.model.game.PlayTopGame
import com.lorvirix.leplay.main.databinding.ItemSearchPlayTopBinding
import com.lorvirix.leplay.main.databinding.ItemSearchResultBinding

/**
 * The found games: icon, name and one-line description.
 */
class SearchGameAdapter : BaseQuickAdapter<Game, SearchGameAdapter.VH>() {

    /**
     * The holder keeps the binding so that onBindViewHolder reaches the views without looking them
     * up.
     */
    class VH(val binding: ItemSearchResultBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH =
        VH(ItemSearchResultBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int, item: Game?) {
        val context = holder.itemView.context
        /**
         * The 5dp corner radius is converted to pixels with the row's own context, so corners keep
         * the same size across screen densities.
         */
        holder.binding.ivGameIcon.load(item?.iconUrl) {
            transformations(RoundedCornersTransformation(DpConverter.dpToPxFloat(context, 5f)))
        }
        /**
         * A null item sets both texts to null, which leaves them blank.
         */
        holder.binding.tvGameName.text = item?.gameName
        holder.binding.tvGameDesc.text = item?.gameDesc
    }
}

/**
 * The "everyone is playing" row: icon and name of each top game.
 */
class EveryonePlayingAdapter : BaseQuickAdapter<PlayTopGame, EveryonePlayingAdapter.VH>() {

    /**
     * Same pattern as SearchGameAdapter.VH, but for the top games row layout.
     */
    class VH(val binding: ItemSearchPlayTopBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH =
        VH(ItemSearchPlayTopBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int, item: PlayTopGame?) {
        val context = holder.itemView.context
        /**
         * Uses the same 5dp rounding as the search results, so icons in both lists match.
         */
        holder.binding.ivGameIcon.load(item?.logoUrl) {
            transformations(RoundedCornersTransformation(DpConverter.dpToPxFloat(context, 5f)))
        }
        holder.binding.tvGameName.text = item?.name
    }
}
