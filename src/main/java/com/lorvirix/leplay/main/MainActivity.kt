/*
 * Hosts the three tab fragments in one container, tagged with their menu item id, and switches
 * between them by hiding and showing them, so each keeps its state. Taps, showHomeTab and mission
 * events all set or follow selectedItemId, and so all reach showTab through the item listener. A
 * badge view is inflated into the Mine item and shown or hidden from the view model's
 * redBadgeStatus.
 */
package com.lorvirix.leplay.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.event.session.ValueHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvirix.leplay.main.databinding.ActivityMainBinding
import com.lorvirix.leplay.main.databinding.BottomBarItemBadgeBinding
import com.lorvirix.leplay.main.ui.home.HomeFragment
import com.lorvirix.leplay.main.ui.mall.GameMallFragment
import com.lorvirix.leplay.main.ui.mine.MineFragment
import com.lorvirix.leplay.main.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main shell: Home, Mall and Mine tabs over a bottom navigation. Back on Home exits after a
 * second press (HomeFragment), back on Mine returns to Home (MineFragment).
 */
@AndroidEntryPoint
@Route(path = "/main/activity/home")
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    private val viewModel: MainViewModel by viewModels()
    /**
     * Assigned first thing in initView, before the observer that reads it is registered.
     */
    private lateinit var mineBadge: BottomBarItemBadgeBinding

    override fun initView(savedInstanceState: Bundle?) {
        // Passing true adds the badge as a child of the Mine item's own view group.
        mineBadge = BottomBarItemBadgeBinding.inflate(
            layoutInflater, binding.navView.findViewById<ViewGroup>(R.id.navi_mine), true
        )
        viewModel.redBadgeStatus.observe(this) { status ->
            mineBadge.viewBadge.visibility = if (status.hasAnyBadge) View.VISIBLE else View.GONE
        }
        binding.navView.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            // Returning true marks the tapped item as selected.
            true
        }
        // A recreated activity keeps its tab fragments; only the selected one is shown again.
        showTab(binding.navView.selectedItemId)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only when the activity is created.
        viewModel.getSpareadStatus()
    }

    fun showHomeTab() {
        binding.navView.selectedItemId = R.id.navi_home
    }

    /**
     * The shown tab is resumed and the others are hidden and held at STARTED, so the tab in front
     * is the last to register its back handling.
     */
    private fun showTab(itemId: Int) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The tag is the item id written as a decimal string, the same string add uses below.
        var target = fragmentManager.findFragmentByTag(itemId.toString())
        for (tabId in TAB_IDS) {
            val fragment = fragmentManager.findFragmentByTag(tabId.toString())
            // Identity comparison. Going from Home to Mall for the first time, Home is hidden and
            // capped at STARTED, which pauses it, while Mall does not exist yet.
            if (fragment != null && fragment !== target) {
                transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
        }
        // The first visit creates and adds the tab; later visits only show it again.
        if (target == null) {
            target = createTab(itemId)
            transaction.add(R.id.fragment_container_view, target, itemId.toString())
        } else {
            transaction.show(target)
        }
        // The target is the only tab allowed to reach RESUMED; commit applies asynchronously.
        transaction.setMaxLifecycle(target, Lifecycle.State.RESUMED).commit()
    }

    /**
     * Any id other than Mall or Mine gets a HomeFragment.
     */
    private fun createTab(itemId: Int): Fragment = when (itemId) {
        R.id.navi_mall -> GameMallFragment()
        R.id.navi_mine -> MineFragment()
        else -> HomeFragment()
    }

    /**
     * A task-center mission finished in the web page: mission 1 returns to Home, mission 3 opens
     * the Mall.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMissionEvent(event: ValueHolder) {
        // Any other value is ignored.
        when (event.value) {
            1 -> showHomeTab()
            3 -> binding.navView.selectedItemId = R.id.navi_mall
        }
    }

    companion object {
        /**
         * Must list every id that createTab handles, or that tab's fragment is never hidden when
         * another tab shows.
         */
        private val TAB_IDS = intArrayOf(R.id.navi_home, R.id.navi_mall, R.id.navi_mine)
    }
}
