/*
 * Shows the system settings screen, with a toolbar back button, a logout button and a list of menu
 * entries whose tags decide which web page, activity or route a click opens. initView wires the
 * views, builds the list through initRecycler, and then collects the view model's remote cancel
 * status, where a true value appends two keyboard entries. The account cancellation entry shows a
 * loading indicator, asks the view model, and hands the Boolean result to AccountCancelCollector,
 * which hides the indicator and opens one of two screens. Logout clears the stored token, user
 * info, pay cache and setting keys before moving to the main screen.
 */
package com.lorvirix.leplay.main.ui.setting

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.model.TokenStore
import app.core.model.UserInfoStore
import app.item.ToolItem
import app.navigation.SettingKeys
import app.navigation.openWeb
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter4.BaseQuickAdapter
import com.lorvirix.leplay.core.base.utils.PayEntranceCache
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.core.common.provider.MainServiceProvider
import com.lorvirix.leplay.core.res.R as CoreR
import com.lorvirix.leplay.main.R
import com.lorvirix.leplay.main.databinding.ActivitySystemSettingBinding
import com.lorvirix.leplay.main.ui.activity.AssistantManagementActivity
import com.lorvirix.leplay.main.ui.setting.about.AboutUsActivity
import com.lorvirix.leplay.main.ui.setting.adapter.SettingItemAdapter
import com.lorvirix.leplay.main.ui.setting.authentication.AuthenticationActivity
import com.lorvirix.leplay.main.ui.setting.authentication.AuthenticationInfoActivity
import com.lorvirix.leplay.main.ui.setting.logout.AccountCancelActivity
import com.lorvirix.leplay.main.ui.setting.logout.AccountCancelResultActivity
import com.lorvirix.leplay.main.ui.setting.personalized.PersonalizedContentRecommendationActivity
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import toast.ToastUtils2
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
@Route(path = "/main/activity/system_setting")
class SystemSettingActivity : Hilt_SystemSettingActivity<ActivitySystemSettingBinding>() {

    /**
     * Assigned in initRecycler; setKeyboardItems and the click handler both read it, so
     * initRecycler has to run before the refresh flow emits.
     */
    private lateinit var settingItemAdapter: SettingItemAdapter
    /**
     * One view model instance serves both the cancel status query started in initView and the
     * cancellation check started by a click.
     */
    private val accountCancelViewModel: AccountCancelViewModel by viewModels()

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 设置键盘编辑与键盘选择项
     */
    private fun setKeyboardItems() {
        // Both entries share one icon and differ only by tag, which onMenuItemClick maps to two
        // separate routes.
        val ed = ToolItem(R.mipmap.img_setting_keyboard_config, "编辑键盘", "keyboard_edit")
        val st = ToolItem(R.mipmap.img_setting_keyboard_config, "选择键盘", "keyboard_select")
        // Appended after the seven static entries from buildMenuItems, so the keyboard pair is
        // shown last; each call appends the pair again.
        settingItemAdapter.addAll(listOf(ed, st))
    }


    /**
     * 检查账号注销状态，查询完成后根据结果跳转至相应界面
     */
    private fun checkCancellationState() {
        // The indicator is hidden on either path, by launchErrorCheck on error or by
        // AccountCancelCollector when a value arrives.
        showLoading()
        // Launched in lifecycleScope, so the collection stops when the activity is destroyed.
        lifecycleScope.launch {
            val cancelledFlow = accountCancelViewModel.cancelAccount { errorMsg ->
                launchErrorCheck(errorMsg)
            }
            cancelledFlow.collect(AccountCancelCollector(this@SystemSettingActivity))
        }
    }


    /**
     * Reached from the error callback of cancelAccount; the toast text is the same for every
     * error.
     */
    private fun launchErrorCheck(errorMsg: String) {
        // 在主线程关闭加载框并提示，阻塞直到完成
        runBlocking(Dispatchers.Main) {
            hideLoading()
            ToastUtils2.show("网络异常,请稍后再试")
        }
    }

    /**
     * List order is display order; the tags are the keys onMenuItemClick switches on, so renaming
     * a tag means changing the matching branch too.
     */
    private fun buildMenuItems(): List<ToolItem> {
        return mutableListOf<ToolItem>().apply {
            add(ToolItem(R.mipmap.img_setting_privacy, "上号助手", "ACCOUNT_INFO"))
            add(ToolItem(R.mipmap.img_setting_privacy, "隐私政策", "privacy"))
            add(ToolItem(R.mipmap.img_setting_privacy, "充值协议", "recharge_agreement"))
            add(ToolItem(R.mipmap.img_setting_refresh_home, "个性化内容推荐", "Personalized"))
            add(ToolItem(R.mipmap.img_setting_account_cancel, "注销账号", "AccountCancel"))
            add(ToolItem(R.mipmap.img_setting_authentication, "实名认证", "authentication"))
            add(ToolItem(CoreR.drawable.svg_about_us, "关于我们", "about_us"))
        }
    }

    private fun initRecycler() {
        val menuItems = buildMenuItems()
        settingItemAdapter = SettingItemAdapter(menuItems)
        // Every row gets 19dp left and right and 12dp below, and only the first row also gets 12dp
        // above, so the list starts 12dp down and each gap between rows is 12 + 0 = 12dp.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // The first row has position 0; NO_POSITION (-1) for a view being removed falls
                // into the else branch with no top offset.
                val pos = parent.getChildLayoutPosition(view)
                val top = when (pos) {
                    0 -> dpToPx(12f)           // 第一项：间距 12
                    else -> 0
                }
                val leftDp = 19f
                val rightDp = 19f
                val bottomDp = 12f

                outRect.set(
                    dpToPx(leftDp),
                    top,
                    dpToPx(rightDp),
                    dpToPx(bottomDp)
                )
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = settingItemAdapter
        // Only the position is passed on; onMenuItemClick looks up the item from the adapter
        // itself.
        settingItemAdapter.setOnItemClickListener { adapter, view, position ->
            onMenuItemClick(adapter, view, position)
        }
    }

    private fun onMenuItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A missing item gives null, which matches no tag and falls through to the no-op branch.
        val item = adapter.getItem(position) as ToolItem?
        when (item?.tag) {
            "privacy" -> {
                val title = "隐私政策"
                val url = "https://h5.app.example/agreement/index.html#/privacy"
                // showToolbar is set so the page shows the title given here.
                openWeb(url, showToolbar = true, title = title)
            }

            "recharge_agreement" -> {
                val title = "充值协议"
                val url =
                    "https://shop.app.example/agreement/index.html#/recharge"
                openWeb(url, showToolbar = true, title = title)
            }

            "Personalized" -> {
                PersonalizedContentRecommendationActivity.start(this)
            }

            "AccountCancel" -> {
                // This does not navigate at once; the target screen depends on the remote
                // cancellation state.
                checkCancellationState()
            }

            "keyboard_edit" -> {
                ARouter.getInstance().build("/control/keyboard_edit").navigation()
            }

            "keyboard_select" -> {
                ARouter.getInstance().build("/control/keyboard_select").navigation()
            }

            "ACCOUNT_INFO" -> {
                AssistantManagementActivity.start(this)
            }

            "authentication" -> {
                // Null user info makes both fields null, which opens the verification form.
                val info = UserInfoStore.getUserInfo()
                val name: String? = info?.name
                val idCard: String? = info?.idCardClient
                when {
                    // isNullOrEmpty's contract smart-casts name and idCard to non-null in the else
                    // branch.
                    name.isNullOrEmpty() || idCard.isNullOrEmpty() -> {
                        AuthenticationActivity.start(this)
                    }

                    else -> {
                        // 脱敏
                        val masked = idCard.replaceRange(2.coerceAtMost(idCard.length), 16.coerceAtMost(idCard.length), "*************")

                        // masked keeps the first two characters and everything from index 16
                        // onward; for an 18-character ID, indices 2 to 15 (14 characters) become
                        // 13 asterisks, giving 17 characters, and for a 10-character value both
                        // bounds clamp to 2 and 10, leaving 2 characters and the asterisks.
                        AuthenticationInfoActivity.start(this, name, masked)
                    }
                }
            }

            "about_us" -> {
                AboutUsActivity.start(this)
            }

            else -> Unit
        }
    }

    private fun onLogoutClick(view: View) {
        // All local session data is cleared before toMain is called.
        TokenStore.clearToken()
        UserInfoStore.clearUserInfo()
        PayEntranceCache.reset()

        val mmkv = MMKV.defaultMMKV()
        // Only the keys listed in SettingKeys.keys are removed from the default MMKV instance;
        // other stored keys stay.
        mmkv.removeValuesForKeys(SettingKeys.keys)
        MainServiceProvider.toMain(this)
    }


    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, true)

        binding.toolbarBack.setOnClickListener { onBackClick(it) }
        binding.btnLogout.setOnClickListener { onLogoutClick(it) }

        // initRecycler must come before the launch below, because a true emission calls
        // setKeyboardItems, which needs the adapter.
        initRecycler()

        lifecycleScope.launch {
            accountCancelViewModel.getRemoteCancelStatus().collect(
                SettingsRefreshCollector(this@SystemSettingActivity)
            )
        }
    }

    /**
     * 账号注销状态收集器
     */
    private class AccountCancelCollector(private val activity: SystemSettingActivity) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            handleCancelState(value)
        }

        private fun handleCancelState(value: Boolean) {
            activity.hideLoading()
            // True opens the cancellation result screen and false the cancellation screen; the
            // indicator shown by checkCancellationState is hidden first, and every emitted value
            // starts one activity.
            val intent = if (value) {
                Intent(activity, AccountCancelResultActivity::class.java)
            } else {
                Intent(activity, AccountCancelActivity::class.java)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * 设置刷新收集器
     */
    private class SettingsRefreshCollector(private val activity: SystemSettingActivity) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            onRefreshSignal(value)
        }

        private fun onRefreshSignal(value: Boolean) {
            // Only true adds the keyboard entries; false leaves the list unchanged.
            if (value) {
                activity.setKeyboardItems()
            }
        }
    }
}
