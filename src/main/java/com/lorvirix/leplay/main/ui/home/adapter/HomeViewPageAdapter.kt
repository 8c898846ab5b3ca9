/*
 * Supplies ViewPager2 pages from a list of Sparead entries and uses each entry's id as the stable
 * item id. Id 29 gets a GameLibraryFragment, and every other id gets a HomeGameFragment built from
 * its position and id.
 */
package com.lorvirix.leplay.main.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorvirix.leplay.core.model.SpareadList
import com.lorvirix.leplay.main.ui.home.GameLibraryFragment
import com.lorvirix.leplay.main.ui.home.HomeGameFragment

// 适配器，用于管理 ViewPager2 的页面内容，根据不同的游戏库ID加载不同的Fragment
class HomeViewPageAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {
    private var items : List<SpareadList.Sparead> = listOf()
    fun setItems(list : List<SpareadList.Sparead>){
        items = list
        notifyDataSetChanged()
    }

    /**
     * FragmentStateAdapter uses this together with getItemId to decide which saved fragments are
     * still valid after setItems, so ids must be unique in the list.
     */
    override fun containsItem(itemId: Long): Boolean {
        return items.any { it.id.toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val gameLibraryId = items[position].id
        return if (gameLibraryId == 29) GameLibraryFragment.createInstance() else HomeGameFragment.newInstance(position,gameLibraryId)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id.toLong()
}
