package com.lorvirix.leplay.core.data.repository

import androidx.annotation.WorkerThread
import app.home.HomeModuleItem
import com.lorvirix.leplay.core.model.SpareadList
import kotlinx.coroutines.flow.Flow
import user.badge.MineRedBadgeStatus

/**
 * 推广信息相关的数据仓库接口。
 */
interface SpareadRepository {
    /**
     * 获取推广列表。
     *
     * @param onError 错误回调，返回错误信息字符串。
     * @return 返回一个包含推广列表的流。
     */
    @WorkerThread
    fun getSpareads(onError: (String) -> Unit): Flow<List<SpareadList.Sparead>>

    /**
     * 获取指定推广下的模块列表。
     *
     * @param spareadId 推广的唯一标识符。
     * @param position 当前所在位置。
     * @param onError 错误回调，返回错误信息字符串。
     * @return 返回推广对应的模块列表流。
     */
    @WorkerThread
    fun getSpareadDevices(
        spareadId: Int, position: Int, onError: (String) -> Unit
    ): Flow<List<HomeModuleItem>>

    /**
     * 获取红点状态。
     *
     * @return 返回红点状态的流。
     */
    @WorkerThread
    fun getSpareadStatus(): Flow<MineRedBadgeStatus>
}
