/*
 * Lists the work orders for one status tab and opens a detail screen when an item's check-out view
 * is tapped. newInstance puts the status in the arguments, and each load reads it from there.
 * initView builds the adapter with an empty-state layout, loads once, then loads again whenever
 * the shared view model's submitted value emits. A load collects the view model's flow for that
 * status and either shows the empty layout or submits the items.
 */
package com.lorvirix.leplay.main.ui.work

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirix.leplay.core.model.config.WorkOrder
import com.lorvirix.leplay.main.R
import com.lorvirix.leplay.main.databinding.FragmentWorkOrderBinding
import com.lorvirix.leplay.main.ui.work.adapter.WorkOrderAdapter
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WorkOrderFragment : Hilt_WorkOrderFragment<FragmentWorkOrderBinding>() {

    /**
     * Scoped to the activity, so markSubmitted in WorkOrderActivity reaches the observer in every
     * tab fragment.
     */
    private val viewModel by activityViewModels<WorkOrderViewModel>()

    private lateinit var adapter: WorkOrderAdapter

    override fun initView(view: View, savedInstanceState: Bundle?) {
        adapter = WorkOrderAdapter()
        adapter.isStateViewEnable = true
        // pos indexes the adapter's current items, and each is cast to WorkOrder to read the id
        // and status sent to the detail route.
        adapter.addOnItemChildClickListener(R.id.tv_check_out) { adapter, _, pos ->
            val item = adapter.items[pos] as WorkOrder
            ARouter.getInstance().build("/main/activity/work_order_detail")
                .withInt("id", item.id)
                .withInt("status", item.status)
                .navigation()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        context?.let {
            // Sets the empty view before any data arrives, so the list is not blank while the
            // first load runs.
            adapter.setStateViewLayout(it, R.layout.item_work_order_empty)
        }

        // After the adapter is made: a load may answer at once.
        loadWorkOrders()

        viewModel.submitted.observe(viewLifecycleOwner) {
            loadWorkOrders()
        }
    }

    private fun loadWorkOrders() {
        // Throws if the fragment has no arguments; newInstance always sets status.
        val status = arguments?.getInt("status")!!
        // Each call starts a new collection; collectLatest drops the handling of an older emission
        // when a newer one arrives.
        lifecycleScope.launch {
            viewModel.loadWorkOrders(status, 0, 1000)
                .collectLatest { pagingData ->
                    if (pagingData.isEmpty())
                        // An empty result resets the empty-state layout and does not call
                        // submitList.
                        context?.let {
                            adapter.setStateViewLayout(it, R.layout.item_work_order_empty)
                        }
                    else
                        adapter.submitList(pagingData)
                }
        }
    }

    companion object {
        /**
         * Stores index and status in the arguments; loadWorkOrders reads the status from there on
         * every load.
         */
        fun newInstance(index: Int, status: Int): WorkOrderFragment {
            return WorkOrderFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                    putInt("status", status)
                }
            }
        }
    }
}
