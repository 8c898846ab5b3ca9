/*
 * Shows the user's place in a dispatch queue and offers ways to move up: fast play, a rewarded ad
 * that lowers the shown position locally, and pay entrances that either leave the queue or open a
 * pay web sheet. The host creates it through newInstance and may push later updates through
 * bindQueueInfo. The host should also set a DialogListener, because leaving dispatch and opening
 * pay pages only run through that listener's onAction. Positions gained from ads are kept in
 * advancedCount and subtracted from each waitNum that is shown. Dialogs, the pay sheet and the
 * rotation are torn down in onDestroyView.
 */
package com.lorvirix.leplay.main.ui.queue

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ClickUtils
import com.lorvirix.leplay.core.base.ui.activity.BaseActivity
import com.lorvirix.leplay.core.base.utils.AdSurgeBanner
import com.lorvirix.leplay.core.base.utils.AdSurgeReward
import com.lorvirix.leplay.core.base.utils.AdSurgeSdkUtils
import com.lorvirix.leplay.core.common.provider.IDispatchServiceProvider
import com.lorvirix.leplay.core.common.provider.MainServiceProvider
import com.lorvirix.leplay.core.model.dispatch.DispatchQueueInfo
import com.lorvirix.leplay.core.res.R
import com.lorvirix.leplay.main.databinding.DialogQueueBinding
import com.lorvirix.leplay.main.ui.dialog.QueueQuitStayDialog
import com.obvatra.channel.ChannelManager
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.openPayEntrance
import app.core.model.UserInfoStore
import toast.ToastUtils2
import org.json.JSONObject

@AndroidEntryPoint
class QueueFragment : Hilt_QueueFragment<DialogQueueBinding>() {

    companion object {

        /**
         * The info goes into the arguments Bundle under "queue_info", so it is kept when the
         * fragment is recreated; initView reads it back with the same key.
         */
        fun newInstance(dispatchQueueInfo: DispatchQueueInfo?): QueueFragment {
            val fragment = QueueFragment()
            val args = Bundle()
            args.putParcelable("queue_info", dispatchQueueInfo)
            fragment.arguments = args
            return fragment
        }

    }

    // 监听接口
    interface DialogListener {
        /**
         * Takes the work to run rather than an event, so the host's implementation decides when
         * exiting the queue or opening a pay page actually runs.
         */
        fun onAction(action: () -> Unit)
    }

    private val viewModel by viewModels<QueueViewModel>()
    private var dialogListener: DialogListener? = null
    private var queueInfo: DispatchQueueInfo? = null
    /**
     * Sum of positions gained from successful rewarded ads, held only by this fragment instance;
     * each success adds 2 to 5, and bindQueueInfo subtracts the total from the server's waitNum.
     */
    private var advancedCount: Int = 0
    private lateinit var rewardAd: AdSurgeReward
    private var quitStayDialog: QueueQuitStayDialog? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.btnExit.setOnClickListener {
            // 处理退出按钮的点击事件
            showQuitStayDialog()
        }

        // This local shadows the queueInfo field; only bindQueueInfo assigns the field.
        val queueInfo = arguments?.getParcelable<DispatchQueueInfo>("queue_info")
        bindQueueInfo(queueInfo)
        startRotateAnimation(5000)

        binding.btnFloat.visibility = View.GONE

        // With the channel not ready, the view model is asked for queue data, and a fast-play
        // click falls through to the pay entrance instead of viewModel.fastPlay.
        if (!ChannelManager.getInstance().isReady()) {
            viewModel.requestQueue()
        }
        // 防抖点击，间隔 200ms
        ClickUtils.applySingleDebouncing(binding.layoutFastPlay, 200L) {
            if (ChannelManager.getInstance().isReady()) {
                viewModel.fastPlay()
            } else {
                handlePayEntrance()
            }
        }

        // Created whether or not ads are enabled, since showRewardAd reads it; the click handler
        // is attached only when ads are on.
        rewardAd = AdSurgeReward(requireActivity(), viewLifecycleOwner)
        if (AdSurgeSdkUtils.isAdEnabled()) {
            ClickUtils.applySingleDebouncing(binding.btnAdAcceleration, 200L) { showRewardAd() }
            binding.btnAdAcceleration.visibility = View.VISIBLE
        } else {
            binding.btnAdAcceleration.visibility = View.GONE
        }
        AdSurgeBanner(
            requireActivity(), viewLifecycleOwner, binding.expressContainer, 0.15625f
        )
    }

    private fun showRewardAd() {
        // Stops a second request while one is active, and stops a click if ads were turned off
        // after initView attached the listener.
        if (rewardAd.isRequestActive() || !AdSurgeSdkUtils.isAdEnabled()) {
            return
        }
        (activity as? BaseActivity<*>)?.showLoading()
        viewModel.setLoading(true)
        // A missing user falls back to an empty id rather than skipping the ad.
        val userId = UserInfoStore.getUserInfo()?.userId ?: ""
        rewardAd.show("YOUR_PLACEMENT_ID", userId, "queue", {
            (activity as? BaseActivity<*>)?.hideLoading()
        }, {
            (activity as? BaseActivity<*>)?.hideLoading()
            viewModel.setLoading(false)
            // The result can arrive after the view is gone; returning here keeps the toast and
            // refresh from running for a destroyed view.
            if (view == null || viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return@show
            }
            if (it) {
                val incrementWaitNum = (2..5).random()
                advancedCount += incrementWaitNum
                // The "moved up N" text shows only while advancedCount has not passed waitNum:
                // with waitNum 4, a first gain of 3 is reported, and a second gain of 3 (total 6)
                // shows the plain success text. Before any bindQueueInfo, waitNum reads as 0.
                val content = if ((queueInfo?.waitNum ?: 0) >= advancedCount) {
                    "广告加速成功, 前进${incrementWaitNum}名"
                } else {
                    "广告加速成功"
                }
                ToastUtils2.showShort(content)
            } else {
                ToastUtils2.showShort("广告加速失败")
            }
            // Runs on success and failure alike, so the queue data is requested again either way.
            viewModel.refresh()
        })
    }

    fun setDialogListener(listener: DialogListener) {
        this.dialogListener = listener
    }

    private fun handlePayEntrance() {
        val payEntrance = viewModel.getPayEntrance()
        if (payEntrance != null) {
            // payKind 2 and 3 open a web sheet and keep the user queued. Any other value, 1
            // included, exits dispatch and then opens the pay entrance through the host's
            // listener. Nothing happens when getPayEntrance returns null.
            when (payEntrance.payKind) {
                1 -> {
                    dialogListener?.onAction {
                        IDispatchServiceProvider.exitDispatch()
                        openPayEntrance(payEntrance)
                    }
                }

                2, 3 -> {
                    // 网络弹窗
                    activity?.let { activity ->
                        MainServiceProvider.showPayWebBottomDialog(activity, payEntrance, {

                        }, {
                            viewModel.onPaid()
                            viewModel.refresh()
                        }, {
                            // Only cmd "use_card" counts as a payment here. A string that is not
                            // valid JSON makes the JSONObject constructor throw.
                            val json = JSONObject(it)
                            val command = json.optString("cmd")
                            if (command == "use_card") {
                                viewModel.onPaid()
                                viewModel.refresh()
                                // 处理使用卡的逻辑
                            }
                        })
                    }
                }

                else -> {
                    dialogListener?.onAction {
                        IDispatchServiceProvider.exitDispatch()
                        openPayEntrance(payEntrance)
                    }
                }
            }
        }
    }

    fun bindQueueInfo(dispatchQueueInfo: DispatchQueueInfo?) {
        val currentState = lifecycle.currentState
        // Returns before the view exists or after it is destroyed, because the rest reads
        // `binding`. It checks the fragment's view, not only the fragment's own lifecycle.
        if (dispatchQueueInfo == null || view == null || currentState == Lifecycle.State.INITIALIZED || currentState == Lifecycle.State.DESTROYED) {
            return
        }
        this.queueInfo = dispatchQueueInfo
        val waitNum = dispatchQueueInfo.waitNum
        // The position is shown one-based after subtracting ad gains: waitNum 10 with
        // advancedCount 3 shows 8. With waitNum 3 and advancedCount 5, the subtraction is dropped
        // and 4 is shown.
        if (waitNum - advancedCount >= 0) {
            binding.tvQueueWaitNum.text = (waitNum - advancedCount + 1).toString()
        } else {
            binding.tvQueueWaitNum.text = (waitNum + 1).toString()
        }
        binding.tvQueueTotalNum.text =
            requireContext().getString(R.string.queue_total_num, dispatchQueueInfo.totalNum)

        val waitFastQueueNum = dispatchQueueInfo.waitFastQueueNum;
        binding.tvFastQueueCount.text = "${waitFastQueueNum}人排队中"

        // The fast-queue prop switches the title text, its color and both center images together.
        if (dispatchQueueInfo.isUseFastQueueProp) {
            binding.tvTitle.text = "秒进队列"
            binding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_11a282
                )
            )
            binding.imageView1.setImageResource(R.mipmap.img_queue_center_fast_queue2)
            binding.ivQueueCenterNormalQueue1.setImageResource(R.mipmap.img_queue_center_fast_queue1)
        } else {
            binding.tvTitle.text = "普通队列"
            binding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            binding.imageView1.setImageResource(R.mipmap.img_queue_center_normal_queue2)
            binding.ivQueueCenterNormalQueue1.setImageResource(R.mipmap.img_queue_center_normal_queue1)
        }
    }

    private fun startRotateAnimation(duration: Long) {
        // Pivots at half the view's own width and height, so the image spins about its center.
        // Each turn ends at 359 degrees before it repeats.
        val rotateAnimation = RotateAnimation(
            0f, 359f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            interpolator = LinearInterpolator()
            this.duration = duration
            repeatCount = Animation.INFINITE
            // INFINITE repeat keeps it turning until stopRotateAnimation cancels it in
            // onDestroyView. initView passes 5000 ms per turn.
            fillAfter = true
        }

        binding.ivQueueCenterNormalQueue1.animation = rotateAnimation
    }

    private fun stopRotateAnimation() {
        binding.ivQueueCenterNormalQueue1.animation?.cancel()
    }

    private fun showQuitStayDialog() {
        // Each call replaces the stored dialog, and onDestroyView dismisses only the last one
        // stored. Quitting exits dispatch through the listener, and the fast-queue choice reuses
        // handlePayEntrance.
        quitStayDialog = QueueQuitStayDialog.create(requireContext())
        quitStayDialog?.setQueueCallbacks(
            quitQueue = {
                dialogListener?.onAction {
                    IDispatchServiceProvider.exitDispatch()
                }
            },
            userFastQueue = {
                handlePayEntrance()
            }
        )
    }

    override fun onDestroyView() {
        // Copied to a local so the null check and the dismiss act on the same value.
        val quitStayDialog = this.quitStayDialog
        if (quitStayDialog != null && quitStayDialog.isShow()) {
            quitStayDialog.dismiss()
        }
        // Teardown that reads binding and closes open dialogs runs before super.onDestroyView().
        MainServiceProvider.dismissPayWebBottomDialog()
        stopRotateAnimation()
        super.onDestroyView()
        // After this, late dialog callbacks find no listener and do nothing. The host must set the
        // listener again if the view is recreated.
        dialogListener = null
    }

}
