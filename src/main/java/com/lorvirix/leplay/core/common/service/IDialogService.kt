package com.lorvirix.leplay.core.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.lorvirix.leplay.core.model.dispatch.DispatchQueueInfo

/**
 * 对话框服务接口，用于处理各类对话框的显示
 */
interface IDialogService : IProvider {
    /**
     * 显示排队对话框
     * @param context 上下文
     * @param dispatchQueueInfo 排队信息
     */
    fun showQueueDialog(context: Context, dispatchQueueInfo: DispatchQueueInfo?)

    /**
     * 更新排队对话框数据
     * @param dispatchQueueInfo 新的排队信息
     */
    fun updateQueueData(dispatchQueueInfo: DispatchQueueInfo?)

    /**
     * 关闭排队对话框
     */
    fun dismissQueueDialog()
}
