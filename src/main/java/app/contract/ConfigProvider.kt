package app.contract

import app.core.query.DispatchCenterManager

/**
 * @Description: app提供的服务
 */
 interface ConfigProvider {
    /**
     * Returns the DispatchCenterManager this provider exposes to callers.
     */
    fun getConfig(): DispatchCenterManager
}
