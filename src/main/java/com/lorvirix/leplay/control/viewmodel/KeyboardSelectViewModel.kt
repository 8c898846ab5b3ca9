/*
 * Gives the keyboard-selection screen the category list and each category's keyboard schemes as
 * flows taken straight from KeyboardRepository, without caching or changing them.
 */
package com.lorvirix.leplay.control.viewmodel

import androidx.lifecycle.ViewModel
import com.lorvirix.leplay.core.data.repository.control.KeyboardRepository
import com.lorvirix.leplay.core.model.game.KeyboardCategory
import com.lorvirix.leplay.core.model.game.KeyboardInfo
import kotlinx.coroutines.flow.Flow

/**
 * 选择键盘 ViewModel
 */
class KeyboardSelectViewModel(
    private val remoteRepository: KeyboardRepository
) : ViewModel() {

    // 按分类获取键盘方案
    fun getKeyboards(categoryId:Int): Flow<List<KeyboardInfo>> {
        // Each call returns a new flow from the repository, and nothing is kept in this ViewModel.
        return remoteRepository.getKeyboardsByCategory(categoryId)
    }

    fun getCategories(): Flow<List<KeyboardCategory>> {
        return remoteRepository.getKeyboardCategories()
    }


}
