/*
 * Supplies a DispatchCenterManager, taken from the application's Hilt graph through the
 * ConfigProvider entry point, and shuts it down on exitDispatch; init must run first since the
 * field is lateinit.
 */
package com.lorvirix.leplay.core.data.service

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvirix.leplay.core.common.service.IDispatchService

import app.contract.ConfigProvider

import app.core.query.DispatchCenterManager

import dagger.hilt.android.EntryPointAccessors

/**
 * 派发服务
 */
@Route(path = "/core_data/service/dispatch")
class DispatchService : IDispatchService {

    lateinit var disPatchCenterManage: DispatchCenterManager

    override fun init(context: Context?) {
        // A null context throws IllegalStateException instead of leaving the manager unset.
        disPatchCenterManage =
            EntryPointAccessors.fromApplication(
                context?.applicationContext ?: throw IllegalStateException(),
                ConfigProvider::class.java
            ).getConfig()
    }

    override fun exitDispatch() {
        disPatchCenterManage.closeGracefully()
    }

}
