/*
 * Binds a full-width section heading row from the item's sectionTitle name and clears the text
 * when the holder is recycled.
 */
package com.lorvirix.leplay.main.ui.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.lorvirix.leplay.main.databinding.ItemCategoryBinding
import app.home.HomeModuleItem

class ItemTitle : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeModuleItem, ItemTitle.VH> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    /**
     * True for any type, so the heading spans all columns of a grid layout.
     */
    override fun isFullSpanItem(itemType: Int): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun onBind(holder: VH, position: Int, item: HomeModuleItem?) {
        // A null item or sectionTitle sets the text to null, which leaves the view empty.
        holder.titleView.text = item?.sectionTitle?.name
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VH) {
            // Clearing on recycle keeps a stale heading from showing before the next bind.
            holder.titleView.text = null
        }
    }

    class VH(binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        val titleView: TextView = binding.title
    }
}
