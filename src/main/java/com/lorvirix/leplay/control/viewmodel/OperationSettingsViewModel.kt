/*
 * Supplies the operation-settings screen with two fixed option lists, built fresh on every call,
 * and two repository flows for the keyboard configuration JSON and the user's usage details. The
 * lists hold only icons, labels and a flag, and no state is kept between calls.
 */
package com.lorvirix.leplay.control.viewmodel

import androidx.lifecycle.ViewModel
import app.settings.model.EquipmentOperationModeBean
import app.settings.model.GameOperationModeBean
import com.lorvirix.leplay.core.data.repository.control.KaoPuYunRepository
import com.lorvirix.leplay.core.data.repository.control.KeyboardRepository
import com.lorvirix.leplay.core.model.config.UseDetailData
import com.lorvirix.leplay.core.res.R
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

/**
 * 操作设置ViewModel
 */
class OperationSettingsViewModel(
    private val remoteRepository: KeyboardRepository,
    private val kaopuyunRepository: KaoPuYunRepository
) : ViewModel() {

    /**
     * The order is fixed, with touch click at index 0 and mouse click at index 1.
     */
    fun getEquipmentModes(): List<EquipmentOperationModeBean> {
        return arrayListOf(
            EquipmentOperationModeBean(
                R.drawable.selector_touch_screen_click_icon, "触屏点击"
            ),
            EquipmentOperationModeBean(
                R.drawable.selector_mouse_click_icon, "鼠标点击"
            )
            )
    }

    /**
     * Only the third entry, the custom mode, has its flag set to true, and the second and third
     * entries share the handle icon.
     */
    fun getGameModes(): List<GameOperationModeBean> {
        return arrayListOf(
            GameOperationModeBean(
                R.drawable.selector_official_keyboard_icon, "键鼠模式", false
            ),
            GameOperationModeBean(
                R.drawable.selector_official_handle_icon, "手柄模式", false
            ),
            GameOperationModeBean(
                R.drawable.selector_official_handle_icon, "自定义", true
            )
        )
    }

    /**
     * 获取键盘配置Json
     */
    fun getKeyboardJson(): Flow<JSONObject> {
        return  remoteRepository.getKeyboardJson()
    }

    /**
     * 用户使用详情
     */
    fun getUseDetail(): Flow<UseDetailData> {
        return remoteRepository.getUseDetail()
    }
}
