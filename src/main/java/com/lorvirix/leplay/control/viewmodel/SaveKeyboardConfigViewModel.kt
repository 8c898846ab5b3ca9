/*
 * Supports saving a custom keyboard layout by exposing whether the current keyboard was already
 * uploaded, the category list and a save call, each as a repository flow passed through unchanged.
 */
package com.lorvirix.leplay.control.viewmodel

import androidx.lifecycle.ViewModel
import com.lorvirix.leplay.core.data.repository.control.KeyboardRepository
import com.lorvirix.leplay.core.model.game.KeyboardCategory
import kotlinx.coroutines.flow.Flow

/**
 * 保存键盘配置 ViewModel
 */
class SaveKeyboardConfigViewModel(
    private val remoteRepository: KeyboardRepository
) : ViewModel() {

    // 检测当前键盘是否上传
    fun checkKeyboardUploaded(): Flow<Boolean> {
        return remoteRepository.isKeyboardUploaded()
    }

    /**
     * The arguments are forwarded in the same order, and the resulting Boolean comes from the
     * repository.
     */
    fun saveKeyboardConfig(categoryId: Int, keyboardConfig: String, keyboardName: String): Flow<Boolean> {
        return remoteRepository.saveKeyboardConfig(categoryId, keyboardConfig, keyboardName)
    }

    fun getKeyboardCategories(): Flow<List<KeyboardCategory>> {
        return remoteRepository.getKeyboardCategories()
    }
}
