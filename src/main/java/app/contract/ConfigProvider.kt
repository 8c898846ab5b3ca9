/*
 * Hilt entry point that fetches the DispatchCenterManager binding from the application-wide
 * singleton component, for code that Hilt does not inject.
 */
package app.contract

import app.core.query.DispatchCenterManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * @Description: app提供的服务
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
 interface ConfigProvider {
    fun getConfig(): DispatchCenterManager
}
