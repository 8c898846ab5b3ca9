/*
 * Router-registered IControlService whose one action opens the /control/kaopuyun route from a
 * given activity; init does nothing.
 */
package com.lorvirix.leplay.control.service

import com.alibaba.android.arouter.launcher.ARouter
import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvirix.leplay.core.common.service.IControlService

@Route(path = "/remote_control/service/control")
class ControlService : IControlService {
    override fun init(context: Context?) {

    }

    override fun toKaoPuYun(activity: Activity) {
        // The activity overload of navigation starts the route for a result, with 123456 as the
        // request code.
        ARouter.getInstance().build("/control/kaopuyun").navigation(activity, 123456)
    }
}
