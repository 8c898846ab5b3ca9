/*
 * Supplies a banner in which each page is a list of SpareadRecords, shown as a vertical list
 * inside the page. getLayoutId gives the page layout, and createViewHolder binds the inflated view
 * into VH. VH sets up the inner RecyclerView once, with its own Item11BannerChild adapter and row
 * spacing. bindData then only hands the page's list to that adapter, so row loading, clicks and
 * recycling stay in Item11BannerChild.
 */
package com.lorvirix.leplay.main.ui.home.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.model.SpareadRecords
import com.lorvirix.leplay.main.R
import com.lorvirix.leplay.main.databinding.ItemHome11VpItemBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class Item11Child : BaseBannerAdapter<List<SpareadRecords>>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_11_vp_item
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int
    ): BaseViewHolder<List<SpareadRecords>> {
        val binding = ItemHome11VpItemBinding.bind(itemView)
        return VH(binding)
    }

    override fun bindData(
        holder: BaseViewHolder<List<SpareadRecords>>?,
        data: List<SpareadRecords>?,
        position: Int,
        pageSize: Int,
    ) {
        // If the holder or its inner adapter is any other type, the page is left unbound; data is
        // passed on as is, including null.
        if (holder is VH) {
            val adapter = holder.binding.recyclerView.adapter
            if (adapter is Item11BannerChild) {
                adapter.submitList(data)
            }
        }
    }

    class VH(val binding: ItemHome11VpItemBinding) : BaseViewHolder<List<SpareadRecords>>(binding.root) {
        init {
            val adapter = Item11BannerChild()
            binding.recyclerView.run {
                // LinearLayoutManager defaults to vertical, so the page's records stack top to
                // bottom.
                layoutManager = LinearLayoutManager(this.context)
                setHasFixedSize(true)
                // With nested scrolling off, the inner list does not pass scroll gestures up to
                // parents that handle nested scrolling.
                isNestedScrollingEnabled = false
                // 避免重复添加 ItemDecoration
                if (itemDecorationCount == 0) {
                    addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            // The offsets are based on the row's adapter position. Every row gets
                            // 15 dp on the left. With 3 rows, only position 0 gets a 15 dp top,
                            // and the bottoms are 12, 12 and 15 dp.
                            val position =
                                parent.getChildAdapterPosition(view)
                            outRect.left = DpConverter.dpToPx(view.context, 15)
                            if (position == 0) {
                                outRect.top = DpConverter.dpToPx(view.context, 15)
                            }
                            outRect.bottom = DpConverter.dpToPx(view.context, 12)
                            // The last row's bottom of 15 dp replaces the usual 12 dp, matching
                            // the 15 dp top of the first row.
                            if (position == state.itemCount - 1) {
                                outRect.bottom = DpConverter.dpToPx(view.context, 15)
                            }
                        }
                    })
                }
                // The adapter is set last, after the layout manager and decoration are in place.
                this.adapter = adapter
            }
        }
    }
}
