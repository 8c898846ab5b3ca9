/*
 * Home feed adapter that maps each numeric item type to its view binder. HomeItemTypeResolver
 * picks the type for each HomeModuleItem, and only Item8 receives the lifecycle.
 */
package com.lorvirix.leplay.main.ui.home.adapter

import androidx.lifecycle.Lifecycle
import app.home.HomeModuleItem
import com.chad.library.adapter4.BaseMultiItemAdapter

class HomeAdapter(
    lifecycle: Lifecycle
) : BaseMultiItemAdapter<HomeModuleItem>() {

    init {
        addItemType(-999999, ItemTitle())
            .addItemType(13, ItemUnknown())
            .addItemType(4, Item4())
            .addItemType(8, Item8(lifecycle))
            .addItemType(9, Item9())
            .addItemType(10, Item10())
            .addItemType(11, Item11())
            .addItemType(14, Item4AD())
            .onItemViewType(HomeItemTypeResolver())
    }
}
