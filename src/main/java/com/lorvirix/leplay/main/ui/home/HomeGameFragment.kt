/*
 * Shows one home tab's game list in a RecyclerView, tells the parent HomeFragment how far the list
 * has scrolled, and on the tab at position 0 places one native feed ad right after the first
 * module-type 4 item. A load is triggered whenever the SDK-ready LiveData reports true or a
 * non-empty game list arrives, with privacy consent required in both cases. loadFeedAd refuses to
 * start again while an ad row, a view, an ad object or a running job exists. NativeAdListener
 * callbacks hop to the UI thread, build and insert the ad view on success, and call removeAd on
 * failure or close. removeAd clears the row, the view and the ad so a later trigger can begin a
 * fresh load.
 */
package com.lorvirix.leplay.main.ui.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.norlevio.sdk.ads.api.FlameNativeAd
import com.norlevio.sdk.ads.api.FlameNativeListener
import com.norlevio.sdk.core.FlameSdk
import com.lorvirix.leplay.core.base.utils.AdSurgeSdkUtils
import com.lorvirix.leplay.main.databinding.FragmentGameBinding
import com.lorvirix.leplay.main.ui.home.adapter.HomeAdapter
import com.lorvirix.leplay.main.ui.home.decoration.HomeItemDecoration
import com.lorvirix.leplay.main.ui.home.viewmodel.HomeGameViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AppLogger
import me.jessyan.autosize.utils.AutoSizeUtils
import me.jessyan.autosize.utils.ScreenUtils
import app.home.HomeModuleItem

@AndroidEntryPoint
class HomeGameFragment : Hilt_HomeGameFragment<FragmentGameBinding>() {

    @Inject
    lateinit var viewModelFactory: HomeGameViewModel.AssistedFactory

    /**
     * Built by the assisted factory from the "spareadId" and "position" arguments written by
     * newInstance, each falling back to 0 when the fragment has no arguments.
     */
    private val viewModel: HomeGameViewModel by viewModels {
        HomeGameViewModel.provideFactory(
            viewModelFactory,
            arguments?.getInt("spareadId") ?: 0,
            arguments?.getInt("position") ?: 0
        )
    }

    /**
     * A lazy property of the fragment, so the same adapter outlives each view, which is why
     * onDestroyView detaches it and empties it.
     */
    private val adapter by lazy { HomeAdapter(lifecycle) }
    /**
     * Running sum of dy values from onScrolled; for example, scrolls of 20, 30 and -10 leave 40.
     */
    private var scrollOffset = 0

    /**
     * Non-null once onAdLoaded has created the ad view; loadFeedAd then only reinserts this view
     * instead of requesting a new ad.
     */
    private var adContainer: FrameLayout? = null

    private var nativeAd: FlameNativeAd? = null
    /**
     * Tracked so that a second trigger is ignored while a load is active, and so onDestroyView can
     * cancel it.
     */
    private var adLoadJob: Job? = null

    override fun onViewReady() {
        // The SDK may become ready before or after the games arrive, so both observers try to
        // load, and the guards in loadFeedAd make repeated calls harmless.
        AdSurgeSdkUtils.getReady().observe(viewLifecycleOwner) { ready ->
            if (ready && AdSurgeSdkUtils.isPrivacyAccepted() && arguments?.getInt("position") == 0) {
                loadFeedAd()
            }
        }
        viewModel.games.observe(viewLifecycleOwner) {
            // The list is submitted before loadFeedAd, which searches adapter.items for the type-4
            // anchor.
            adapter.submitList(it)
            if (!it.isNullOrEmpty() && AdSurgeSdkUtils.isPrivacyAccepted() && arguments?.getInt("position") == 0) {
                loadFeedAd()
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    /**
     * The threshold is 44dp plus the status bar height; with 132px and 72px it is 204, so a value
     * of 102 gives 0.5, and once scrollOffset exceeds 204 the fraction is pinned at 1. Nothing
     * happens if the parent is not a HomeFragment.
     */
    private fun updateParentHeader(dy: Int, isTouch: Boolean) {
        val dp44 = AutoSizeUtils.dp2px(context, 44f)
        val statusBarHeight = ScreenUtils.getStatusBarHeight()
        if (scrollOffset > dp44 + statusBarHeight) {
            (parentFragment as? HomeFragment)?.applyScrollPercentage(1f, isTouch)
        } else {
            (parentFragment as? HomeFragment)?.applyScrollPercentage(
                dy.toFloat() / (dp44 + statusBarHeight),
                isTouch
            )
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = OffsetLinearLayoutManager(requireContext(), 2)
        binding.recyclerView.addItemDecoration(HomeItemDecoration())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // scrollListener is declared below, but property initializers run at construction, so it
        // already exists here.
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollOffset += dy
            updateParentHeader(scrollOffset, true)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        }
    }

    // Module type 4 is the content item the feed ad follows, 14 is the ad item itself
    private fun loadFeedAd() {
        // An ad row is already in the list, so there is nothing to do.
        if (adapter.items.any { it.moduleType == 14 }) return

        // Only the first type-4 item is used; the loop breaks after launching one job.
        for (item in adapter.items) {
            if (item.moduleType == 4) {
                // A view kept from an earlier load is reinserted, for example after a resubmitted
                // list has dropped the ad row.
                adContainer?.let { insertAdView(it); return }
                if (nativeAd != null) return
                if (adLoadJob?.isActive == true) return

                // Captured now so that the coroutine and listener use this call's view lifecycle
                // and activity.
                val owner = viewLifecycleOwner
                val hostActivity = requireActivity()

                adLoadJob = owner.lifecycleScope.launch {

                    // If the SDK never becomes ready, the job just ends, and since it is then
                    // inactive a later trigger may retry.
                    if (!AdSurgeSdkUtils.awaitReady(hostActivity)) return@launch

                    try {
                        // If onAdLoadFailed runs before createNativeAd returns, failRef is already
                        // true at the check below.
                        val adRef = Ref.ObjectRef<FlameNativeAd?>()
                        val failRef = Ref.BooleanRef()

                        nativeAd = FlameSdk.createNativeAd(
                            hostActivity,
                            "YOUR_PLACEMENT_ID",
                            NativeAdListener(
                                hostActivity, adRef, this@HomeGameFragment, owner, failRef
                            )
                        )
                        // Until this assignment adRef is null, so the stale-ad check in runOnUi
                        // lets earlier callbacks through.
                        adRef.element = nativeAd

                        if (failRef.element) {
                            removeAd()
                            return@launch
                        }

                        // Requests an ad sized 360 by 240 dp.
                        nativeAd?.load(dpToPx(360f), dpToPx(240f))
                    } catch (e: Exception) {
                        AppLogger.e("AdSurge 信息流加载异常：${e.message}")
                        removeAd()
                    }
                }
                break
            }
        }
    }

    /**
     * Holds the fragment and activity directly; every callback except onAdShow and onAdClicked
     * goes through runOnUi.
     */
    private class NativeAdListener(
        private val activity: FragmentActivity,
        private val requestedAd: Ref.ObjectRef<FlameNativeAd?>,
        private val fragment: HomeGameFragment,
        private val owner: androidx.lifecycle.LifecycleOwner,
        private val failed: Ref.BooleanRef
    ) : FlameNativeListener {

        override fun onAdLoaded() {
            runOnUi {
                // A view already exists, so a repeated load callback adds no second row.
                if (fragment.adContainer != null) return@runOnUi
                val ad = fragment.nativeAd ?: return@runOnUi
                // An ad that reports not ready is handled like a failure.
                if (!ad.isReady()) {
                    fragment.removeAd()
                    return@runOnUi
                }
                try {
                    val view = FlameSdk.createNativeView(activity)
                    // Stored before insertion and show so that a later loadFeedAd reuses it, and
                    // so removeAd can detach it if show throws.
                    fragment.adContainer = view
                    fragment.insertAdView(view)
                    ad.show(view)
                } catch (e: Exception) {
                    AppLogger.e("AdSurge 信息流展示异常：${e.message}")
                    fragment.removeAd()
                }
            }
        }

        override fun onAdLoadFailed(code: String, msg: String) {
            // Set outside runOnUi so that loadFeedAd's check sees it even when the UI block is
            // skipped.
            failed.element = true
            runOnUi {
                AppLogger.e("AdSurge 信息流加载失败：$code $msg")
                fragment.removeAd()
            }
        }

        override fun onAdClosed() {
            runOnUi { fragment.removeAd() }
        }

        override fun onAdShow() {}
        override fun onAdClicked() {}

        override fun onAdShowFailed(code: String, msg: String) {
            runOnUi {
                AppLogger.e("AdSurge 信息流展示失败：$code $msg")
                fragment.removeAd()
            }
        }

        // Runs on the UI thread, skipping callbacks of a replaced ad or a destroyed host
        private fun runOnUi(block: () -> Unit) {
            activity.runOnUiThread {
                // Drops the callback when the fragment now holds a different ad object; after
                // removeAd sets nativeAd to null, late callbacks of the destroyed ad fail this
                // check too.
                if (requestedAd.element != null && fragment.nativeAd !== requestedAd.element) return@runOnUiThread
                // Also drops it once the view lifecycle is destroyed or the activity is going
                // away, so the adapter and views are left untouched.
                if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED
                    || activity.isDestroyed || activity.isFinishing
                ) return@runOnUiThread
                block()
            }
        }
    }

    /**
     * Places the ad directly after the first type-4 item, so module types [1,4,4] become
     * [1,4,14,4]; nothing changes when there is no anchor or an ad row already exists.
     */
    private fun insertAdView(adView: View) {
        val contentIndex = adapter.items.indexOfFirst { it.moduleType == 4 }
        if (contentIndex < 0) return
        if (adapter.items.any { it.moduleType == 14 }) return
        adapter.add(contentIndex + 1, HomeModuleItem(nativeAdView = adView, moduleType = 14))
    }

    private fun removeAd() {
        val adIndex = adapter.items.indexOfFirst { it.moduleType == 14 }
        if (adIndex >= 0) adapter.removeAt(adIndex)

        adContainer?.let { container ->
            (container.parent as? ViewGroup)?.removeView(container)
        }
        adContainer = null

        // nativeAd is cleared before destroy so that runOnUi rejects any callback that arrives
        // during or after destruction.
        val ad = nativeAd
        nativeAd = null
        ad?.destroy()
    }

    override fun onDestroyView() {
        // Cancelled first so that no coroutine creates an ad once the view is gone.
        adLoadJob?.cancel()
        binding.recyclerView.removeOnScrollListener(scrollListener)
        binding.recyclerView.adapter = null
        nativeAd?.destroy()
        nativeAd = null
        adContainer = null
        adapter.submitList(emptyList())
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Recomputed from the RecyclerView's own offset rather than scrollOffset when the tab
        // becomes visible again.
        val offset = binding.recyclerView.computeVerticalScrollOffset()
        updateParentHeader(offset, true)
    }

    companion object {
        fun newInstance(position: Int, spareadId: Int): HomeGameFragment =
            HomeGameFragment().apply {
                // These keys are the ones read by the view-model factory and by the position-0 ad
                // checks.
                arguments = bundleOf("position" to position, "spareadId" to spareadId)
            }
    }
}
