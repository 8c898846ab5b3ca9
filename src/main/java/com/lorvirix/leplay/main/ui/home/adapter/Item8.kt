/*
 * Binds one full-width home row that shows a looping horizontal banner of pay entrances and
 * SpareadRecords entries. Each holder configures its banner pager once at creation. onBind merges
 * the item's two lists, orders them with SortOrderComparator and hands them to the pager. Looping
 * starts when the row attaches to the window and stops when it detaches, and the pager is tied to
 * the fragment lifecycle passed in.
 */
package com.lorvirix.leplay.main.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.base.utils.disableOverScroll
import com.lorvirix.leplay.core.model.SpareadRecords
import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean
import com.lorvirix.leplay.core.res.R
import com.lorvirix.leplay.main.databinding.ItemHome8Binding
import com.zhpan.bannerview.BannerViewPager
import app.home.HomeModuleItem

class Item8(private val fragmentLifecycle: Lifecycle) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeModuleItem, Item8.VH> {

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is VH) {
            holder.binding.bannerViewPager.startLoop()
            holder.bannerPager.registerLifecycleObserver(fragmentLifecycle)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VH) {
          // Stopping on detach keeps an off-screen pager from auto-scrolling.
          holder.binding.bannerViewPager.stopLoop()
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemHome8Binding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    /**
     * Returns true for any type, so the banner spans every column of a grid layout.
     */
    override fun isFullSpanItem(itemType: Int): Boolean {
        return true
    }

    override fun onBind(holder: VH, position: Int, item: HomeModuleItem?) {
        item ?: return
        holder.bannerPager.setLifecycleRegistry(fragmentLifecycle)
        // Pay entrances go in before records, and sortWith is stable, so equal sort values keep
        // that order. For example, a pay entrance with sort 2 and records with null and 1 come out
        // as record(0), record(1), pay(2).
        val combinedList = mutableListOf<Any>().apply {
            addAll(item.payEntranceAppBean ?: emptyList())
            addAll(item.spareadRecords ?: emptyList())
        }
        // An empty or one-entry list skips sorting but is still passed to refreshData.
        if (combinedList.size > 1) {
            combinedList.sortWith(SortOrderComparator())
        }
        holder.bannerPager.refreshData(combinedList)
    }

    class VH(val binding: ItemHome8Binding) : RecyclerView.ViewHolder(binding.root) {
        @Suppress("UNCHECKED_CAST")
        val bannerPager = binding.bannerViewPager as BannerViewPager<Any>

        init {
            val ctx = binding.root.context
            val swipeItemMargin = DpConverter.dpToPx(ctx, 4)
            // The whole chain runs once per holder. It sets Item8Child as the page adapter, a 3000
            // ms interval and a 500 ms scroll duration, and create() comes last.
            binding.bannerViewPager
                .setCanLoop(true)
                .setOrientation(0)
                .setIndicatorStyle(4)
                .setIndicatorSliderRadius(DpConverter.dpToPx(ctx, 3.5F))
                .setIndicatorSlideMode(0)
                .setIndicatorHeight(swipeItemMargin)
                .setIndicatorSliderColor(
                    ContextCompat.getColor(ctx, R.color.color_40_white),
                    ContextCompat.getColor(ctx, R.color.white),
                )
                .setIndicatorSliderWidth(DpConverter.dpToPx(ctx, 10), swipeItemMargin)
                .setIndicatorGravity(4)
                .setIndicatorMargin(
                    0,
                    0,
                    DpConverter.dpToPx(ctx, 28F),
                    DpConverter.dpToPx(ctx, 20)
                )
                .setAdapter(Item8Child())
                .setInterval(3000)
                .setScrollDuration(500)
                .create()

            (binding.bannerViewPager.getChildAt(0) as? ViewPager2)?.disableOverScroll()
        }
    }


    // Orders banner entries by their sort value; entries without one count as 0.
    class SortOrderComparator : Comparator<Any> {
        /**
         * Objects of any other class also count as 0, so a PayEntranceAppBean with sort -1 sorts
         * before a record whose sort is null.
         */
        override fun compare(
            a: Any?,
            b: Any?
        ): Int {
            val aSort = when (a) {
                is SpareadRecords -> a.sort ?: 0
                is PayEntranceAppBean -> a.sort
                else -> 0
            }

            val bSort = when (b) {
                is SpareadRecords -> b.sort ?: 0
                is PayEntranceAppBean -> b.sort
                else -> 0
            }

            return compareValues(aSort, bSort)
        }
    }
}
