package com.lorvirix.leplay.core.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 游戏详情服务接口
 * 用于处理游戏详情相关的路由和逻辑
 */
interface IGameDetailService : IProvider {
    /**
     * 跳转到游戏详情页面
     * @param gameId 游戏ID
     */
    fun toGameDetail(context: Context, gameId: Int)
}
