/*
 * Binds one home row showing the game from the item's SpareadRecords entry: a rounded icon, its
 * name and its description, and a tap opens that game's detail page. Rows without a game are left
 * as they were. Recycling cancels the icon load and clears the texts.
 */
package com.lorvirix.leplay.main.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.util.CoilUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.common.provider.GameDetailServiceProvider
import com.lorvirix.leplay.core.model.Game
import com.lorvirix.leplay.main.databinding.ItemHome9Binding
import app.home.HomeModuleItem
import coil.transform.RoundedCornersTransformation

class Item9 : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeModuleItem, Item9.VH> {

    override fun onBind(holder: VH, position: Int, item: HomeModuleItem?) {
        // Returns early when the item, its record or the game is null, so the holder keeps its
        // previous content and click listener.
        val game = item?.spareadRecord?.game ?: return

        val context = holder.binding.root.context
        holder.iconView.apply {
            load(game.icon) {
                // The 5dp radius is converted to pixels and then to Float, because the
                // transformation takes a pixel radius.
                transformations(RoundedCornersTransformation(DpConverter.dpToPx(context, 5).toFloat()))
            }
        }
        holder.nameView.text = game.name
        holder.descriptionView.text = game.description
        holder.binding.root.setOnClickListener {
            onGameClicked(holder, game, it)
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val binding = ItemHome9Binding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VH) {
            // Disposing cancels any pending icon load so it cannot fill a recycled view.
            CoilUtils.dispose(holder.iconView)
            holder.nameView.text = null
            holder.descriptionView.text = null
        }
    }

    private fun onGameClicked(holder: VH, game: Game, view: View) {
        // A game without an id opens detail with 0.
        GameDetailServiceProvider.toGameDetail(
            holder.binding.root.context,
            game.id ?: 0
        )
    }

    class VH(val binding: ItemHome9Binding) : RecyclerView.ViewHolder(binding.root) {
        val iconView: ImageView = binding.ivGameIcon
        val nameView: TextView = binding.tvGameName
        val descriptionView: TextView = binding.tvGameDesc
    }
}
