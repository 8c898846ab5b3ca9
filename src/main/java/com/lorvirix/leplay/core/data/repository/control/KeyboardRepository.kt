/*
 * Declares worker-thread flows for keyboard data: listing categories and the keyboards in one,
 * checking upload state, reading keyboard JSON, saving a named config into a category, and
 * fetching use details.
 */
package com.lorvirix.leplay.core.data.repository.control

import androidx.annotation.WorkerThread
import com.lorvirix.leplay.core.model.config.UseDetailData
import com.lorvirix.leplay.core.model.game.KeyboardCategory
import com.lorvirix.leplay.core.model.game.KeyboardInfo
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

interface KeyboardRepository {
    @WorkerThread
    fun getKeyboardsByCategory(categoryId: Int): Flow<List<KeyboardInfo>>

    @WorkerThread
    fun isKeyboardUploaded(): Flow<Boolean>

    @WorkerThread
    fun getKeyboardJson(): Flow<JSONObject>

    @WorkerThread
    fun getKeyboardCategories(): Flow<List<KeyboardCategory>>

    /**
     * The Boolean tells whether the save succeeded.
     */
    @WorkerThread
    fun saveKeyboardConfig(categoryId: Int, keyboardConfig: String, keyboardName: String): Flow<Boolean>

    @WorkerThread
    fun getUseDetail(): Flow<UseDetailData>

}
