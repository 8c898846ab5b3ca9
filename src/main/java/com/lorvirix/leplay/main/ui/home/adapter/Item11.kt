/*
 * Binds a full-width home row that shows game records in a non-looping horizontal banner, with
 * five records per page. onBind splits the item's records into pages and refreshes the banner. The
 * banner's paging setup is done once per holder in VH.
 */
package com.lorvirix.leplay.main.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.home.HomeModuleItem
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.base.utils.disableOverScroll
import com.lorvirix.leplay.core.model.SpareadRecords
import com.lorvirix.leplay.main.databinding.ItemHome11Binding
import com.zhpan.bannerview.BannerViewPager

class Item11 : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeModuleItem, Item11.VH> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemHome11Binding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBind(
        holder: VH, position: Int, item: HomeModuleItem?
    ) {
        val list = item?.spareadRecords ?: arrayListOf()
        val listCount = list.count()
        val pageCount = 5
        val pageSizes = arrayListOf<List<SpareadRecords>>()
        // Example: 12 records give intValue 2, so the pages hold indices 0..4 and 5..9, and the
        // remainder 10..11 becomes a third page. 10 records give exactly two full pages, and an
        // empty list gives no pages.
        val intValue = listCount / pageCount

        if (intValue > 0) {
            for (i in 0 until intValue) {
                pageSizes.add(list.subList(pageCount * i, pageCount * (i + 1)))
            }
        }
        if (listCount % pageCount != 0) {
            pageSizes.add(
                list.subList(
                    intValue * pageCount, list.size
                )
            )
        }
        holder.bannerViewPager.refreshData(pageSizes)

    }

    override fun isFullSpanItem(itemType: Int): Boolean {
        return true
    }

    class VH(binding: ItemHome11Binding) :
        RecyclerView.ViewHolder(binding.root) {
        val bannerViewPager: BannerViewPager<List<SpareadRecords>> =
            binding.bannerViewPager as BannerViewPager<List<SpareadRecords>>

        init {
            // Configured once per holder, with create() called after every option is set; the
            // second reveal width of 110 dp lets part of a neighbouring page show.
            bannerViewPager.setCanLoop(false).setOrientation(0).setIndicatorVisibility(8).setAdapter(Item11Child())
                .setPageMargin(0).setRevealWidth(0, DpConverter.dpToPx(binding.root.context, 110)).create()
            // The first child must be a ViewPager2 before over-scroll is turned off; any other
            // child leaves the banner unchanged.
            bannerViewPager.getChildAt(0).let {
                if (it is ViewPager2) {
                    disableOverScroll(it)
                }
            }
        }
    }
}
