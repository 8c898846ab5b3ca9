/*
 * Shows a list of SpareadRecords as rows with each record's game icon, name and description, and a
 * tap on a row opens that game's detail screen. onCreateViewHolder inflates a row and VH keeps its
 * views. onBindViewHolder fills those views and sets the click handler. onViewRecycled undoes that
 * work before the holder is reused.
 */
package com.lorvirix.leplay.main.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.util.CoilUtils

import com.chad.library.adapter4.BaseQuickAdapter
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.common.provider.GameDetailServiceProvider
import com.lorvirix.leplay.core.model.Game
import com.lorvirix.leplay.core.model.SpareadRecords
import com.lorvirix.leplay.main.databinding.ItemHome11ChildBinding
import coil.transform.RoundedCornersTransformation

class Item11BannerChild :
    BaseQuickAdapter<SpareadRecords, Item11BannerChild.VH>() {

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: SpareadRecords?
    ) {
        // A null item, or a record without a game, returns here and leaves the holder as it is.
        if (item == null) return
        val game = item.game ?: return

        // The icon's corner radius is 5 dp converted to pixels through the adapter's context.
        holder.ivGameIcon.load(game.iconUrl) {
            transformations(
                RoundedCornersTransformation(
                    DpConverter.dpToPx(context, 5).toFloat()
                ))
        }
        holder.tvGameName.text = game.gameName
        holder.tvGameDesc.text = game.gameDesc

        // The lambda captures this bind's game, so each rebind replaces the listener and a tap
        // always opens the game shown now.
        holder.binding.root.setOnClickListener {
            openGameDetail(holder, game, it)
        }
    }

    private fun openGameDetail(
        holder: VH,
        game: Game,
        view: View?
    ) {
        // A missing gameId is sent as 0.
        GameDetailServiceProvider.toGameDetail(
            holder.binding.root.context, game.gameId ?: 0)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val layoutInflater = LayoutInflater.from(context)
        val binding = ItemHome11ChildBinding.inflate(
            layoutInflater, parent, false)
        return VH(binding)
    }

    class VH(val binding: ItemHome11ChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val ivGameIcon = binding.ivGameIcon
        val tvGameName = binding.tvGameName
        val tvGameDesc = binding.tvGameDesc
    }

    /**
     * Disposing cancels any Coil request still in flight, so it can't land on the row the holder
     * shows next. Clearing the text and listener stops a reused holder from briefly showing, or
     * opening, the previous game. Holders of other types only get the super call.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VH) {
            CoilUtils.dispose(holder.ivGameIcon)
            holder.tvGameName.text = null
            holder.tvGameDesc.text = null
            holder.binding.root.setOnClickListener(null)
        }
    }
}
