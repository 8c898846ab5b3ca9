/*
 * Chooses a view type for each home row: section titles get their own type, banner module types
 * pass through, and every other row shares one fallback type.
 */
package com.lorvirix.leplay.main.ui.home.adapter

import com.chad.library.adapter4.BaseMultiItemAdapter
import app.home.HomeModuleItem

class HomeItemTypeResolver : BaseMultiItemAdapter.OnItemViewTypeListener<HomeModuleItem> {

    // Title rows use -999999; unsupported or negative positions fall back to type 13.
    override fun onItemViewType(position: Int, list: List<HomeModuleItem>): Int {
        return if (position < 0) {
            13
        } else {
            val item = list[position]
            if (item.isSectionTitle()) {
                -999999
            } else {
                // A null module type always ends as 13, since both branches of the check below
                // return 13 for it.
                val type = item.moduleType ?: 13
                if (HomeModuleItem.isBannerType(type)) {
                    type
                } else {
                    13
                }
            }
        }
    }
}
