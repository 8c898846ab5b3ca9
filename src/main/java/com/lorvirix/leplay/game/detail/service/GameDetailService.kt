/*
 * Registers under an ARouter path so other modules can open the game detail screen through
 * IGameDetailService; toGameDetail only starts GameDetailActivity with the given game id.
 */
package com.lorvirix.leplay.game.detail.service

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvirix.leplay.core.common.service.IGameDetailService
import com.lorvirix.leplay.game.detail.GameDetailActivity

@Route(path = "/game_detail/service/home")
class GameDetailService : IGameDetailService {

    override fun init(context: Context?) {
    }

    override fun toGameDetail(context: Context, gameId: Int) {
        GameDetailActivity.start(context, gameId)
    }
}
