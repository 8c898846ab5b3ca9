/*
 * Binds a full-width home row that holds a horizontal list of game records. onCreate inflates the
 * row, and the VH constructor sets up the inner RecyclerView once with its layout manager, spacing
 * and a single Item10Child adapter. onBind only hands the item's records to that adapter and
 * refreshes it. A null item or null records show an empty list.
 */
package com.lorvirix.leplay.main.ui.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeModuleItem
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.model.SpareadRecords
import com.lorvirix.leplay.main.databinding.ItemHorizontalListBinding

class Item10 :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeModuleItem, Item10.VH> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemHorizontalListBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBind(
        holder: VH, position: Int, item: HomeModuleItem?
    ) {
        val list = item?.spareadRecords ?: arrayListOf()
        holder.bindRecords(list)
    }

    /**
     * Returns true for every type, so the row always spans all grid columns.
     */
    override fun isFullSpanItem(itemType: Int): Boolean {
        return true
    }

    class VH(binding: ItemHorizontalListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val recyclerView: RecyclerView = binding.recyclerView
        private val childAdapter = Item10Child(binding.root.context)

        init {
            val layoutManager =
                LinearLayoutManager(itemView.context).apply {
                    this.orientation = LinearLayoutManager.HORIZONTAL
                }


            // The decoration is added only when none is present, so the gaps cannot stack up into
            // wider offsets.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                        ) {
                            // Position 0 gets a 15 dp left gap and later items get 10 dp; the last
                            // item (itemCount - 1) also gets a 15 dp right gap. With 3 items the
                            // gaps are 15, 10 and 10 on the left, plus 15 after the last item.
                            val dp = parent.getChildAdapterPosition(view)
                            outRect.left = if (dp == 0) {
                                DpConverter.dpToPx(view.context, 15)
                            } else {
                                DpConverter.dpToPx(view.context, 10)
                            }
                            if (dp == state.itemCount - 1) {
                                outRect.right = DpConverter.dpToPx(view.context, 15)
                            }
                        }
                    })
            }
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = childAdapter
        }

        @SuppressLint("NotifyDataSetChanged")
        fun bindRecords(posts: List<SpareadRecords>) {
            childAdapter.setRecords(posts)
            childAdapter.notifyDataSetChanged()
        }
    }
}
