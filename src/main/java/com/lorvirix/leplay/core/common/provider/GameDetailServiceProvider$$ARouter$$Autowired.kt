/*
 * Sets GameDetailServiceProvider's static gameDetailService from the service registered at
 * /game_detail/service/home, and runs when ARouter injects that provider object.
 */
package com.lorvirix.leplay.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.lorvirix.leplay.core.common.service.IGameDetailService

class `GameDetailServiceProvider$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GameDetailServiceProvider?

        val service =
            ARouter.getInstance().build("/game_detail/service/home")
                .navigation() as IGameDetailService?
        if (service != null) {
            // Assignment happens only for a non-null lookup; otherwise the lateinit field remains
            // unset and toGameDetail would throw UninitializedPropertyAccessException.
            GameDetailServiceProvider.gameDetailService = service
        }
    }
}
