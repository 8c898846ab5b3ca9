/*
 * Singleton access point for leaving dispatch from any module; init injects dispatchService on
 * first access, and exitDispatch simply forwards to it.
 */
package com.lorvirix.leplay.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.lorvirix.leplay.core.common.service.IDispatchService

@Keep
object IDispatchServiceProvider {

    @Autowired(name = "/core_data/service/dispatch")
    lateinit var dispatchService: IDispatchService

    init {
        ARouter.getInstance().inject(this)
    }

    /**
     * 退出调度
     */
    fun exitDispatch() {
        dispatchService.exitDispatch()
    }

}
