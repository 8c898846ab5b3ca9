/*
 * Shows the home screen: a tab strip and a pager that swipes cannot move, both filled from the
 * view model's category list, plus a top bar that fades from transparent to white as a scroll
 * fraction is applied. Each list emission rebuilds the tabs and replaces the pager items, and
 * picking a tab moves the pager to the same index. Action strings collected from the view model
 * become dialog actions, each chained to the one before it, and nothing runs until "action_finish"
 * starts the first. The list observer uses the adapter that initView creates, so initView must run
 * before the first list arrives.
 */
package com.lorvirix.leplay.main.ui.home

import app.action.Action
import android.animation.ArgbEvaluator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.lorvirix.leplay.core.base.ui.activity.BaseActivity
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.core.base.utils.disableOverScroll
import com.lorvirix.leplay.core.model.SpareadList
import com.lorvirix.leplay.core.res.R
import com.lorvirix.leplay.main.R.mipmap
import com.lorvirix.leplay.main.databinding.FragmentHomeBinding
import com.lorvirix.leplay.main.ui.dialog.action.AdvertAction
import com.lorvirix.leplay.main.ui.dialog.action.AppUpdateAction
import com.lorvirix.leplay.main.ui.dialog.action.AuthenticationAction
import com.lorvirix.leplay.main.ui.dialog.action.NewSessionAction
import com.lorvirix.leplay.main.ui.home.adapter.HomeViewPageAdapter
import com.lorvirix.leplay.main.ui.home.viewmodel.HomeViewModel
import com.noober.background.drawable.DrawableCreator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.navigation.AppRouter
import toast.ToastUtils2
import tracker.EventTracker
import kotlin.system.exitProcess

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {

    private val viewModel: HomeViewModel by viewModels()
    private lateinit var viewPageAdapter: HomeViewPageAdapter
    /**
     * Last fraction applied, from 0f (transparent) to 1f (white); a repeat of the same value is
     * skipped unless a forced change is asked for.
     */
    private var scrollPercentage: Float = 0f
    /**
     * Holds the dialog actions in arrival order; each one added is linked to the previous one
     * through then, so starting the first runs the rest in order.
     */
    private val pendingActions = mutableListOf<Action>()
    /**
     * Records which tab and search style is in place so restyling happens only when the fraction
     * crosses 0.5; it starts as LIGHT, so the light style is first applied only after the fraction
     * has gone above 0.5 and come back.
     */
    private var statusBarStyle: ThemeMode = ThemeMode.LIGHT

    /**
     * Zero means there has been no earlier back press.
     */
    private var lastBackPressTime: Long = 0

    override fun onViewReady() {
        // Tabs and pager items are replaced from the same list, so tab i and page i always refer
        // to the same category.
        viewModel.spareadsLiveData.observe(viewLifecycleOwner) { list ->
            renderTabs(list)
            viewPageAdapter.setItems(list)
        }
        viewModel.payEntranceLiveData.observe(viewLifecycleOwner) { payEntrance ->
            (activity as? BaseActivity<*>)?.showSuspensionWindow(payEntrance)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to the first page.
                binding.viewPage.currentItem = tab?.position ?: 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewPageAdapter = HomeViewPageAdapter(this)
        binding.viewPage.adapter = viewPageAdapter
        // With swiping off, the pager changes only through tab selection, which keeps tab and page
        // in step.
        binding.viewPage.isUserInputEnabled = false
        disableOverScroll(binding.viewPage)
        binding.layoutSearch.setOnClickListener(::onSearchClick)
        // 顶部占位高度设为状态栏高度
        val viewTop = binding.viewTop
        val layoutParams = binding.viewTop.layoutParams
        activity?.let {
            // If the fragment has no activity, the placeholder keeps its layout height.
            layoutParams.height = SystemBarUtils.getStatusBarHeight(it)
        }
        viewTop.layoutParams = layoutParams
        // Collection is tied to the view lifecycle and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionFlow.collect { action ->
                dispatchAction(action)
            }
        }
        if (viewModel.isNewSession){
            EventTracker.track("NewSessionDialog")
            // This dialog starts at once and is not put in the pending queue.
            NewSessionAction(requireContext()).start()
        }
    }

    /**
     * [percentage]起始是 0f(透明)，最大是 1f(白色)
     */
    fun applyScrollPercentage(percentage: Float, change: Boolean) {
        // Passing change as true re-applies the colors even when the fraction has not changed.
        if (scrollPercentage != percentage || change) {
            scrollPercentage = percentage
            val startColor = Color.parseColor("#00000000")
            val endColor = Color.parseColor("#FFFFFFFF")
            binding.llTop.setBackgroundColor(
                ArgbEvaluator().evaluate(percentage, startColor, endColor) as Int
            )
            activity?.let { activity ->
                val isLightStatus = SystemBarUtils.isLightStatusBar(activity)
                // Above 0.5 the bar is mostly white, so the status bar is switched to the light
                // style with dark icons; exactly 0.5 counts as the lower half. The current state
                // is read first, so the call is made only when it would change something.
                if (percentage > .5f) {
                    if (!isLightStatus) SystemBarUtils.setLightStatusBar(activity, true)
                } else {
                    if (isLightStatus) SystemBarUtils.setLightStatusBar(activity, false)
                }
            }
            val tabLayout = binding.tabLayout
            if (percentage > .5f) {
                // Dark text on a light bar: unselected tabs at half-opacity black, the selected
                // tab in solid black.
                if (statusBarStyle != ThemeMode.DARK) {
                    val colorBlack = Color.parseColor("#000000")
                    tabLayout.setTabTextColors(Color.parseColor("#80000000"), colorBlack)
                    applyDarkSearchStyle()
                    statusBarStyle = ThemeMode.DARK
                }
            } else {
                if (statusBarStyle != ThemeMode.LIGHT) {
                    val colorWhite = Color.parseColor("#FFFFFFFF")
                    tabLayout.setTabTextColors(Color.parseColor("#80FFFFFF"), colorWhite)
                    applyLightSearchStyle()
                    statusBarStyle = ThemeMode.LIGHT
                }
            }
        }
    }

    private fun applyDarkSearchStyle() {
        activity?.run {
            // Builds a 14dp rounded outline with a transparent fill and a 1dp black stroke for the
            // light bar.
            val layerDrawable: Drawable = DrawableCreator.Builder()
                .setCornersRadius(dpToPx(14f).toFloat())
                .setSolidColor(ContextCompat.getColor(this, R.color.transparent))
                .setStrokeColor(ContextCompat.getColor(this, R.color.black))
                .setStrokeWidth(dpToPx(1f).toFloat())
                .build()

            binding.layoutSearch.background = layerDrawable
            binding.ivSearch.setImageResource(mipmap.img_home_search_dark)
            binding.tvSearch.setTextColor(ContextCompat.getColor(this, R.color.black))
        }
    }

    private fun applyLightSearchStyle() {
        activity?.run {
            // Builds a rounded box with a translucent white fill and no stroke for the transparent
            // bar.
            val layerDrawable: Drawable = DrawableCreator.Builder()
                .setCornersRadius(dpToPx(14f).toFloat())
                .setSolidColor(ContextCompat.getColor(this, R.color.color_32_white))
                .build()

            binding.layoutSearch.background = layerDrawable
            binding.ivSearch.setImageResource(mipmap.img_home_search_light)
            binding.tvSearch.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    /**
     * 渲染分类标签
     */
    private fun renderTabs(spareads: List<SpareadList.Sparead>) {
        // 配置分类标签
        val tabLayout = binding.tabLayout

        // Clearing first stops repeated emissions from piling up duplicate tabs.
        tabLayout.removeAllTabs()
        spareads.forEach {
            val tab = tabLayout.newTab().setText(it.name)
            tabLayout.addTab(tab)
        }
    }

    /**
     * Bottom edge of the top bar in pixels, relative to its parent; it reads 0 before layout.
     */
    fun getTopBarBottom(): Int = binding.llTop.bottom

    private fun onSearchClick(@Suppress("UNUSED_PARAMETER") v: View) {
        AppRouter.openSearch()
    }

    private fun dispatchAction(action: String) {
        when (action) {
            "app_update" -> {
                val appVersion = viewModel.versionInfo
                // Both the version info and an attached activity are needed, since the action is
                // built from the context.
                if (appVersion != null && activity != null) {
                    addPendingAction(AppUpdateAction(requireContext(), appVersion))
                }
            }

            "first_authentication" -> {
                addPendingAction(AuthenticationAction(requireContext()))
            }

            "first_pay" -> {
                val payEntrance = viewModel.firstPayBean
                // Without first-pay data this action is dropped.
                if (payEntrance != null) {
                    addPendingAction(AdvertAction(requireContext(), payEntrance))
                }
            }

            "action_finish" -> {
                // The first queued action starts the chain; each one starts the next when it is
                // done. If nothing was queued, nothing happens.
                pendingActions.firstOrNull()?.start()
            }
        }
    }

    private fun addPendingAction(action: Action) {
        // Example: with A queued, adding B calls A.then(B) to give [A, B]; adding C then calls
        // B.then(C).
        if (pendingActions.isNotEmpty()) {
            pendingActions.last().then(action)
        }
        pendingActions.add(action)
    }

    override fun onResume() {
        super.onResume()
        // The back handler is registered again on each resume, bound to the view's lifecycle.
        addOnBackPressed(viewLifecycleOwner) {
            // 连续两次点击back退出APP
            val currentTimeMillis = System.currentTimeMillis()
            // Example: a press at 1000 ms stores the time and shows the toast; a second press at
            // 3500 ms is 2500 ms later, within 3000, and ends the process; a press at 5000 ms
            // instead would be 4000 ms later, so it only stores the new time and shows the toast
            // again.
            if (lastBackPressTime != 0.toLong() && currentTimeMillis - lastBackPressTime <= 3000) {
                android.os.Process.killProcess(android.os.Process.myPid())
                exitProcess(0)
            }
            // Any press that does not exit becomes the start of a new two-press window.
            lastBackPressTime = currentTimeMillis
            ToastUtils2.show(R.string.exit_app_again_press)
            true
        }
    }
}
