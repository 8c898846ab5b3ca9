/*
 * ARouter provider contract whose one call leaves the dispatch queue.
 */
package com.lorvirix.leplay.core.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IDispatchService : IProvider {
    /**
     * 退出排队
     */
    fun exitDispatch()
}
