/*
 * Binds one home-list entry, a HomeModuleItem carrying a spread record, as a full-width card with
 * the game's large image, rounded icon, name and description; tapping the card opens the game's
 * detail screen. It is one view-type handler plugged into a BaseMultiItemAdapter. onCreate
 * inflates the card and onBind fills it. onViewRecycled cancels the image loads and clears the
 * text and listener before the holder is reused.
 */
package com.lorvirix.leplay.main.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.util.CoilUtils

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.common.provider.GameDetailServiceProvider
import com.lorvirix.leplay.main.databinding.ItemHome4Binding
import coil.transform.RoundedCornersTransformation
import app.home.HomeModuleItem

class Item4 :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeModuleItem, Item4.VH> {

    override fun onBind(
        holder: VH,
        position: Int,
        item: HomeModuleItem?
    ) {
        // The card is left unbound when the item, its spareadRecord or that record's game is null.
        if (item == null) return
        val record = item.spareadRecord ?: return
        val game = record.game ?: return

        // The large image loads with no transformation, unlike the icon below.
        holder.ivGameBigImg.load(game.bigImgUrl) {
        }
        holder.ivGameIcon.load(game.iconUrl) {
            // The corner radius is 5 dp in pixels, taken from the icon view's own context.
            transformations(
                RoundedCornersTransformation(
                    DpConverter.dpToPx(
                    holder.ivGameIcon.context, 5).toFloat()))
        }
        holder.tvGameName.text = game.gameName
        holder.tvGameDesc.text = game.gameDesc

        holder.binding.root.setOnClickListener {
            // A missing gameId is sent as 0.
            GameDetailServiceProvider.toGameDetail(
                holder.binding.root.context, game.gameId ?: 0)
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VH {
        val layoutInflater = LayoutInflater.from(context)
        val binding = ItemHome4Binding.inflate(
            layoutInflater, parent, false)
        return VH(binding)
    }

    // 该条目占满整行
    override fun isFullSpanItem(itemType: Int): Boolean {
        return true
    }

    inner class VH(val binding: ItemHome4Binding) :
        RecyclerView.ViewHolder(binding.root) {
        val ivGameBigImg = binding.ivGameBigImg
        val ivGameIcon = binding.ivGameIcon
        val tvGameName = binding.tvGameName
        val tvGameDesc = binding.tvGameDesc
    }

    /**
     * Both image requests are disposed, so a late load can't paint the previous game onto the
     * reused card. Clearing the text and listener keeps stale content and stale taps off it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VH) {
            CoilUtils.dispose(holder.ivGameBigImg)
            CoilUtils.dispose(holder.ivGameIcon)
            holder.tvGameName.text = null
            holder.tvGameDesc.text = null
            holder.binding.root.setOnClickListener(null)
        }
    }
}
