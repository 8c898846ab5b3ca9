/*
 * Shows work orders in tabs, one tab per status, with back and create buttons. initView sets up
 * the status bar and clicks, then builds the tab list; that list feeds both the pager adapter and
 * the tab labels. The create button opens the create screen for a result under requestCode. A
 * return with resultCode 101 calls markSubmitted on the view model, which the tab fragments share
 * and observe to reload.
 */
package com.lorvirix.leplay.main.ui.work

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import app.workorder.WorkOrderTabConfig
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.main.databinding.ActivityWorkOrderBinding
import com.lorvirix.leplay.main.ui.work.adapter.WorkOrderFragmentAdapter
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/main/activity/work_order")
class WorkOrderActivity : Hilt_WorkOrderActivity<ActivityWorkOrderBinding>() {

    /**
     * The same value starts the create screen and filters its result in onActivityResult, so both
     * must match.
     */
    private val requestCode = 100
    private val viewModel: WorkOrderViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, true)

        binding.toolbarBack.setOnClickListener(::onBackClicked)
        binding.btnCreateWorkOrder.setOnClickListener(::onCreateClicked)
        populateTabs()
    }

    private fun populateTabs() {
        // The order here sets the page order and the tab labels, since the mediator looks each
        // title up by position. Each entry pairs a title with a status number.
        val tabs = listOf(
            WorkOrderTabConfig("全部", -1),
            WorkOrderTabConfig("未处理", 1),
            WorkOrderTabConfig("处理中", 2),
            WorkOrderTabConfig("已结单", 3)
        )

        val adapter = WorkOrderFragmentAdapter(this, tabs)
        binding.viewPager2.adapter = adapter

        // attach needs the ViewPager2 adapter set first, or it throws.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = tabs[position].title
        }.attach()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the create screen's result is handled, and only code 101 counts; any other code or
        // request is ignored.
        if (this.requestCode == requestCode) {
            if (resultCode == 101)
                viewModel.markSubmitted()
        }
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    private fun onCreateClicked(view: View?) {
        // Passing requestCode starts the screen for a result, so its answer comes back to
        // onActivityResult.
        ARouter.getInstance()
            .build("/main/activity/work_order/create")
            .navigation(this, requestCode)
    }
}
