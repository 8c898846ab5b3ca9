/*
 * Shows the signed-in user's profile screen: masked phone, nickname, avatar, remaining play time
 * converted from coins, a four-column grid of service entries and a three-column grid of recently
 * played games. User data is bound first from the cached UserInfoStore value in onViewReady, then
 * from its LiveData. The recent-games flow is collected only between onResume and onPause. Service
 * taps are dispatched by each BadgeItem's tag. A sticky EventBus status toggles the message dot
 * and the task-center item's badge, so initView builds the service adapter before registering.
 */
package com.lorvirix.leplay.main.ui.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import user.badge.MineRedBadgeStatus
import coil.load
import coil.util.CoilUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.core.common.provider.GameDetailServiceProvider
import com.lorvirix.leplay.core.common.provider.MainServiceProvider
import com.lorvirix.leplay.core.model.user.UserInfo
import com.lorvirix.leplay.core.model.user.UserRecentlyGame
import com.lorvirix.leplay.main.MainActivity
import com.lorvirix.leplay.main.databinding.FragmentMineBinding
import com.lorvirix.leplay.main.ui.dialog.QQGroupDialog
import com.lorvirix.leplay.main.ui.mine.adapter.MineItemAdapter
import com.lorvirix.leplay.main.ui.mine.adapter.NewPlayAdapter
import com.lorvirix.leplay.main.ui.mine.viewmodel.MineFragmentViewModel
import com.obvatra.channel.ChannelManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.menu.BadgeItem
import app.navigation.openFeedback
import app.navigation.openRecharge
import app.navigation.openWeb
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter
import app.core.model.TokenStore
import app.core.model.UserInfoStore

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<FragmentMineBinding>() {
    private lateinit var mineItemAdapter: MineItemAdapter
    private lateinit var newPlayAdapter: NewPlayAdapter
    private val viewModel: MineFragmentViewModel by viewModels()
    /**
     * Holds the running collection of the recent-games flow, so onResume can cancel an earlier one
     * before starting again and onPause can stop it.
     */
    private var newPlayJob: Job? = null
    /**
     * Binds each non-null user emitted while the view exists; a null emission leaves the current
     * text and avatar in place.
     */
    private fun observeUserInfo() {
        UserInfoStore.userInfoLiveData.observe(viewLifecycleOwner) { userInfo ->
            userInfo?.let { bindUserInfo(it) }
        }
    }

    /**
     * Opens the detail screen for the tapped recent game; a game without an id is passed as 0.
     */
    private fun onNewPlayItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: UserRecentlyGame? = newPlayAdapter.getItem(position) as UserRecentlyGame?
        item?.let {
            GameDetailServiceProvider.toGameDetail(requireContext(), it.game.gameId ?: 0)
        }

    }

    /**
     * Builds the service grid from the view model's list; nested scrolling is off so the grid
     * moves with its scrolling parent instead of scrolling on its own.
     */
    private fun setupMoreServices() {
        val items = viewModel.getMoreServices()
        mineItemAdapter = MineItemAdapter(items)
        mineItemAdapter.setOnItemClickListener { adapter, view, position ->
            onMineItemClick(
                adapter,
                view,
                position
            )
        }
        val layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        binding.recyclerViewMoreService.layoutManager = layoutManager
        binding.recyclerViewMoreService.isNestedScrollingEnabled = false
        binding.recyclerViewMoreService.setHasFixedSize(true)
        binding.recyclerViewMoreService.adapter = mineItemAdapter
    }

    /**
     * Dispatches on the tapped item's tag; each known tag returns after its action, and any other
     * tag falls through to the generic routed screen opened with a request code.
     */
    private fun onMineItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mineItemAdapter.getItem(position) as BadgeItem?
        item?.let {
            when (it.tag) {
                "redemption_code" -> {
                    ARouter.getInstance()
                        .build("/main/activity/redemption_code")
                        .navigation()
                    return
                }
                "feedback" -> {
                    openFeedback()
                    return
                }
                "system_setting" -> {
                    ARouter.getInstance()
                        .build("/main/activity/system_setting")
                        .navigation()
                    return
                }
                "exit_login" -> {
                    // Clears the token and the user cache before finishing the host activity and
                    // reopening main, so the new screen starts from the emptied stores.
                    TokenStore.clearToken()
                    UserInfoStore.clearUserInfo()
                    activity?.finish()
                    MainServiceProvider.toMain(requireContext())
                    return
                }
                "test" -> {
                    ARouter.getInstance()
                        .build("/main/activity/test")
                        .navigation()
                    return
                }
                "task_center" -> {
                    // A fixed flavor query parameter is appended to the mission page address.
                    val url =
                        "https://store.example/appH5/index.html#/mission" + "?flavor=" + 7
                    openWeb(url)
                    return
                }
                "work_order" -> {
                    ARouter.getInstance()
                        .build("/main/activity/work_order")
                        .navigation()
                    return
                }
                "pangda_coin" -> {
                    openWeb("https://store.example/appH5/index.html#/coinGoods")
                    return
                }
                "card_mall" -> {
                    openWeb("https://store.example/h5Android/index.html#/shopCard")
                    return
                }
                "contact_customer_service" -> {
                    // The dialog is shown only from the callback, after the view model has fetched
                    // the group config.
                    viewModel.fetchQQGroupConfig {
                        QQGroupDialog.show(requireContext(), it)
                    }
                    return
                }
                else -> {
                    ARouter.getInstance().build("/control/kaopuyun")
                        .navigation(activity, 123456)
                }
            }
        }
    }

    /**
     * The section's visibility is not set here; it is decided by the flow collected in onResume.
     */
    private fun setupNewPlay() {
        val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        binding.recyclerViewNewPlay.layoutManager = layoutManager
        binding.recyclerViewNewPlay.setHasFixedSize(true)
        newPlayAdapter = NewPlayAdapter()
        newPlayAdapter.setOnItemClickListener { adapter, view, position ->
            onNewPlayItemClick(
                adapter,
                view,
                position
            )
        }

        binding.recyclerViewNewPlay.adapter = newPlayAdapter
    }

    private fun onMessageCenterClick(view: View) {
        ARouter.getInstance()
            .build("/main/activity/message_center")
            .navigation()
    }

    private fun onPayClick(view: View) {
        // Passes whether ChannelManager reports ready on to openRecharge.
        openRecharge(ChannelManager.getInstance().isReady())
    }

    @SuppressLint("SetTextI18n")
    private fun bindUserInfo(userInfo: UserInfo) {
        // Masks the middle four digits of the first run of eleven digits, e.g. 12345678901 becomes
        // 123****8901; a phone with no such run is shown unchanged.
        val phone = userInfo.phone.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
        binding.tvUserPhone.text = phone
        binding.tvUserNickname.text = userInfo.nickName
        binding.ivAvatar.load(userInfo.headImg)
        //30金币=6分钟 1金币=12S
        val seconds = userInfo.availableCoin * 12
        // Zero coins show both hours and minutes as zero, while other values drop the hour part
        // when under an hour.
        if (seconds == 0) {
            binding.tvRemainingTime.text = "0小时0分钟"

        } else {
            // For example 400 coins give 4800 seconds: hour 1, remainder 1200, minute 20, shown
            // with both units; 250 coins give 3000 seconds and show only 50 minutes. Leftover
            // seconds below a minute are dropped.
            val hour = seconds / 3600
            val remainder = seconds % 3600
            val minute = remainder / 60
            if (hour > 0) {
                binding.tvRemainingTime.text = "${hour}小时${minute}分钟"
            } else {
                binding.tvRemainingTime.text = "${minute}分钟"
            }
        }
    }

    /**
     * Binds the cached user at once so the header is filled before the LiveData emits.
     */
    override fun onViewReady() {
        val cacheUserInfo = UserInfoStore.userInfo
        if (cacheUserInfo != null) {
            bindUserInfo(cacheUserInfo)
        }
    }

    /**
     * The service adapter must exist before EventBus registration, because the sticky badge status
     * is delivered on register and reads mineItemAdapter.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        activity?.also {
            SystemBarUtils.applyTopOffset(
                it,
                binding.toolBar
            )
        }
        binding.buttonPay.setOnClickListener { onPayClick(it) }
        binding.ivSystemMessage.setOnClickListener { onMessageCenterClick(it) }
        setupMoreServices()
        setupNewPlay()
        observeUserInfo()
        EventBus.getDefault().register(this)

    }

    /**
     * Cancels the avatar load, clears the texts, detaches both adapters and unregisters from
     * EventBus, pairing the register in initView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        CoilUtils.dispose(binding.ivAvatar)
        binding.tvUserPhone.text = null
        binding.tvUserNickname.text = null
        binding.recyclerViewMoreService.adapter = null
        binding.recyclerViewNewPlay.adapter = null
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMineRedBadgeStatus(status: MineRedBadgeStatus) {
        if (status.systemMessage) {
            binding.viewBadge.visibility = View.VISIBLE
        } else {
            binding.viewBadge.visibility = View.INVISIBLE
        }
        val taskCenter = status.taskCenter
        val index = mineItemAdapter.items.indexOfFirst {
            it.tag == "task_center"
        }
        if (index != -1) {
            val obj = (mineItemAdapter.items[index] as BadgeItem)
            // The red badge is shown exactly when taskCenter is true.
            obj.showRedBadge = taskCenter
            mineItemAdapter.notifyItemChanged(index)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.also { SystemBarUtils.setLightStatusBar(it, true) }

        // Cancelling first keeps repeated resumes from leaving two collectors running.
        newPlayJob?.cancel()
        newPlayJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.newPlayList().collect {
                // A non-empty list is submitted and the section shown; an empty one hides the
                // section with GONE and leaves the adapter's previous items.
                if (it.isNotEmpty()) {
                    newPlayAdapter.submitList(it)
                    binding.llNewPlay.visibility = View.VISIBLE
                } else {
                    binding.llNewPlay.visibility = View.GONE
                }
            }
        }
        // While resumed, back asks the host to show its home tab if it is a MainActivity, and the
        // handler returns true either way.
        addOnBackPressed(viewLifecycleOwner) {
            (activity as? MainActivity)?.showHomeTab()
            true
        }
    }

    /**
     * Stops collecting while not resumed; the next onResume starts a fresh collection.
     */
    override fun onPause() {
        super.onPause()
        newPlayJob?.cancel()
        newPlayJob = null
    }

}
