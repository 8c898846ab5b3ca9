/*
 * Shows a settings dialog with a menu list on the left, a pager on the right that cannot be
 * swiped, and a remaining-time label. initView builds the menu adapter and the pager pages.
 * Tapping menu row N switches the pager to page N, so the menu list and the page list must stay in
 * the same order. initData collects the view model's usage-detail flow in lifecycleScope and
 * rewrites the label on each emission.
 */
package com.lorvirix.leplay.control.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter4.BaseQuickAdapter
import com.lorvirix.leplay.control.adapter.SettingMenuAdapter
import com.lorvirix.leplay.control.databinding.DialogOperationSettingsMenuBinding
import com.lorvirix.leplay.control.viewmodel.OperationSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.settings.model.SettingMenuBean
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OperationSettingsFragment :
    Hilt_OperationSettingsFragment<DialogOperationSettingsMenuBinding>() {

    companion object {

        fun newInstance(): OperationSettingsFragment {
            return OperationSettingsFragment()
        }
    }

    private val viewModel by viewModels<OperationSettingsViewModel>()
    /**
     * Item order matters because each item's index is the pager page it opens; the numeric second
     * argument plays no part in the click path.
     */
    private fun createMenuItems(): List<SettingMenuBean> {
        val items = mutableListOf<SettingMenuBean>()
        items += SettingMenuBean("操作设置", 1)
        items += SettingMenuBean("画面设置", 2)
        return items
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onMenuItemClick(
        adapter: SettingMenuAdapter,
        _adapter: BaseQuickAdapter<*, *>,
        _view: View,
        position: Int
    ) {
        // The selection highlight and the page switch use the same position; false jumps to the
        // page without smooth scrolling.
        adapter.selectItem(_view, position)
        binding.rightContent.setCurrentItem(position,false)
    }

    override fun initData() {
        lifecycleScope.launch {
            try {
                viewModel.getUseDetail().collect {
                    // remaining time in seconds
                    val time = (it.residueCoin + it.residueCyCoin) * 12L
                    // Shows whole hours, then leftover minutes, and drops the remaining seconds;
                    // for example, coins summing to 400 give 4800 s, shown as 1 hour 20 minutes.
                    binding.remainDuration.text =
                        "${time / 3600} 小时 ${(time % 3600) / 60} 分"
                }
            } catch (e: Throwable) {
                // Any failure in the flow ends collection and only prints the stack trace, so the
                // label keeps its last text.
                e.printStackTrace()
            }
        }
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        // Taps outside do not close the dialog, so only the close button dismisses it.
        dialog?.setCanceledOnTouchOutside(false)
        binding.settingClose.setOnClickListener {
            onCloseClick(it)
        }
        val menuItems = createMenuItems()
        val settingMenuAdapter = SettingMenuAdapter(menuItems)

        binding.operationSettingsList.adapter = settingMenuAdapter

        settingMenuAdapter.setOnItemClickListener { _adapter, _view, position ->
            onMenuItemClick(
                settingMenuAdapter,
                _adapter,
                _view,
                position
            )
        }

        (binding.operationSettingsList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false

        val fragments = mutableListOf<Fragment>()
        fragments += OperationSettingsForCloudGameFragment.createFragment()
        fragments += ScreenSettingsFragment.createInstance()
        // Swiping is off, so pages change only through menu clicks.
        binding.rightContent.isUserInputEnabled = false
        binding.rightContent.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The child fragment manager hosts the pages, and each position returns the instance
        // already built in the fragments list.
        binding.rightContent.adapter = object : FragmentStateAdapter(this@OperationSettingsFragment.childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
            override fun getItemCount(): Int {
                return fragments.size
            }
        }
    }

}
