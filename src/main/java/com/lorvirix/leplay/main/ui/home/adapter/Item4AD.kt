/*
 * Places a ready-made native ad view, carried by a HomeModuleItem, into a full-width slot of a
 * BaseMultiItemAdapter list. onCreate only inflates the empty container. onBind moves the item's
 * ad view into it, so the ad view is owned by the item rather than the holder.
 */
package com.lorvirix.leplay.main.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.lorvirix.leplay.main.databinding.ItemHome4AdBinding
import app.home.HomeModuleItem

class Item4AD :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeModuleItem, Item4AD.VH> {

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val layoutInflater = LayoutInflater.from(context)
        val binding = ItemHome4AdBinding.inflate(
            layoutInflater, parent, false)
        return VH(binding)
    }

    // 该条目占满整行
    override fun isFullSpanItem(itemType: Int): Boolean {
        return true
    }

    override fun onBind(holder: VH, position: Int, item: HomeModuleItem?) {
        // The container is emptied first, so a reused holder never keeps a previous ad. A null
        // item or a null nativeAdView leaves the slot blank.
        holder.binding.expressContainer.let { container ->
            container.removeAllViews()
            item?.nativeAdView?.let { adView ->
                // Detach the ad view from its previous parent
                (adView.parent as? ViewGroup)?.removeView(adView)

                // Android's addView throws when the child already has a parent, which can happen
                // when the same ad view is rebound into another holder. The detach above is what
                // allows this call.
                container.addView(adView)
            }
        }
    }

    class VH(val binding: ItemHome4AdBinding) :
        RecyclerView.ViewHolder(binding.root)
}
