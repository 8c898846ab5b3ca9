/*
 * Supplies the Mine screen with three things: a fixed service menu, a group config that is loaded
 * once and then served from memory, and the recently played games. The cached config in
 * qqGroupConfig is the only state. It lives as long as this view model, so a new view model
 * fetches the config again. The other two members hold no state and build fresh results on every
 * call.
 */
package com.lorvirix.leplay.main.ui.mine.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorvirix.leplay.core.data.repository.UserRepository
import com.lorvirix.leplay.core.data.repository.main.MineRepository
import com.lorvirix.leplay.core.model.config.QQGroupConfig
import com.lorvirix.leplay.core.model.user.UserRecentlyGame
import com.lorvirix.leplay.main.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.menu.BadgeItem

class MineFragmentViewModel(
    private val mineRepository: MineRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Null until the first config arrives from the repository. After that, fetchQQGroupConfig
     * answers from here without launching a coroutine.
     */
    private var qqGroupConfig: QQGroupConfig? = null

    /**
     * 更多服务: each tag is one branch of MineFragment's click handler.
     */
    fun getMoreServices(): List<BadgeItem> = listOf(
        BadgeItem(R.mipmap.img_mine_center_task_center, "任务中心", "task_center"),
        BadgeItem(R.mipmap.img_mine_pangda_coin, "金币商城", "pangda_coin"),
        BadgeItem(R.mipmap.img_mine_card_mall, "卡券商城", "card_mall"),
        BadgeItem(R.mipmap.img_mine_redemption_code, "兑换码", "redemption_code"),
        BadgeItem(R.mipmap.image_user_center_help, "我的工单", "work_order"),
        BadgeItem(R.mipmap.img_setting_feedback, "意见反馈", "feedback"),
        BadgeItem(R.mipmap.img_mine_kf, "联系客服", "contact_customer_service"),
        BadgeItem(R.mipmap.img_mine_system_setting, "设置", "system_setting"),
        BadgeItem(R.mipmap.img_mine_item_more, "测试页面", "test"),
        BadgeItem(R.mipmap.img_mine_exit, "退出登录", "exit_login")
    )

    /**
     * A cached config is handed back at once; otherwise every emitted config is cached and passed on.
     */
    fun fetchQQGroupConfig(callback: (QQGroupConfig) -> Unit) {
        qqGroupConfig?.let {
            callback(it)
            // Returning here skips the collect below, so a cached value triggers exactly one
            // callback.
            return
        }
        viewModelScope.launch {
            // Each emission overwrites the cache, so a flow that emits twice calls the callback
            // twice. Calls made before the first emission each launch their own collection.
            userRepository.getQQGroupConfig().collect { config ->
                qqGroupConfig = config
                callback(config)
            }
        }
    }

    /**
     * 最近游玩: null entries are dropped.
     */
    fun newPlayList(): Flow<List<UserRecentlyGame>> =
        mineRepository.getGameOftenList().map { it.filterNotNull() }
}
