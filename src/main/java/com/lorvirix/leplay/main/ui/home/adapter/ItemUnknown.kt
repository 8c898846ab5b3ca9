/*
 * Binds a full-width placeholder row whose only content is the module's name and type joined by an
 * underscore.
 */
package com.lorvirix.leplay.main.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.lorvirix.leplay.main.databinding.ItemUnknowBinding
import app.home.HomeModuleItem

class ItemUnknown : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeModuleItem, ItemUnknown.VH> {

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val binding = ItemUnknowBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    /**
     * Any type spans all columns.
     */
    override fun isFullSpanItem(itemType: Int): Boolean {
        return true
    }

    override fun onBind(holder: VH, position: Int, item: HomeModuleItem?) {
        // Kotlin string concatenation turns null parts into the text "null", so an item without a
        // model shows null_null.
        holder.binding.textView.text =
            item?.spareadRecord?.spareadModel?.name + "_" + item?.spareadRecord?.spareadModel?.moduleType
    }

    class VH(val binding: ItemUnknowBinding) : RecyclerView.ViewHolder(binding.root)
}
