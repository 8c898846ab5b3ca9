/*
 * Singleton facade that lets other modules reach the control module: the first access to the
 * object runs injection, which fills controlService, and each method then forwards to it.
 */
package com.lorvirix.leplay.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import android.app.Activity
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.lorvirix.leplay.core.common.service.IControlService

/**
 * Description 控制模块服务，provider 提供的 api 给外部调用 执行具体操作
 */
@Keep
object ControlServiceProvider {
    @Autowired(name = "/remote_control/service/control")
    lateinit var controlService: IControlService

    init {
        ARouter.getInstance().inject(this)
    }

    fun toKaoPuYun(activity: Activity) {
        controlService.toKaoPuYun(activity)
    }
}
