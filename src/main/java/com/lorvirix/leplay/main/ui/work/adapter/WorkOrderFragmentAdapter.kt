/*
 * Supplies ViewPager2 with one WorkOrderFragment per tab, each built from its tab position and the
 * status in the matching tab config.
 */
package com.lorvirix.leplay.main.ui.work.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorvirix.leplay.main.ui.work.WorkOrderFragment
import app.workorder.WorkOrderTabConfig

class WorkOrderFragmentAdapter (
    activity: FragmentActivity,
    private val configList: List<WorkOrderTabConfig>
) : FragmentStateAdapter(activity) {

    /**
     * The page count is fixed at 4, so configList needs at least four entries for createFragment
     * to index into.
     */
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        val status = configList[position].status
        return WorkOrderFragment.newInstance(position, status)
    }
}
