/*
 * Singleton facade for opening game details from any module; the first reference to the object
 * injects gameDetailService, and toGameDetail forwards the context and game id unchanged.
 */
package com.lorvirix.leplay.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.lorvirix.leplay.core.common.service.IGameDetailService

@Keep
object GameDetailServiceProvider {
    @Autowired(name = "/game_detail/service/home")
    lateinit var gameDetailService: IGameDetailService

    init {
        ARouter.getInstance().inject(this)
    }

    /**
     * 前往游戏详情
     */
    fun toGameDetail(context: Context, gameId: Int) {
        gameDetailService.toGameDetail(context, gameId)
    }
}
