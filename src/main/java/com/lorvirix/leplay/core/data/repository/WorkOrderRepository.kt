package com.lorvirix.leplay.core.data.repository

import com.lorvirix.leplay.core.model.BaseResultV1
import com.lorvirix.leplay.core.model.config.WorkOrder
import com.lorvirix.leplay.core.model.config.WorkOrderDetail
import com.lorvirix.leplay.core.model.config.WorkOrderType

import java.io.InputStream

import kotlinx.coroutines.flow.Flow

/**
 * 工单仓库接口
 * 包含了获取工单列表、工单回复等功能
 *
 */
interface WorkOrderRepository {

    /**
     * 获取工单列表
     *
     * @param status     工单状态
     * @param index      分页页面
     * @param num        一页面个数
     * @return           Flow包含 `List<WorkOrder>`
     */
    suspend fun getWorkOrders(status: Int, index: Int, num: Int): Flow<List<WorkOrder>>

    /**
     * 提交工单文件接口
     *
     * @param inputStream 上传的文件流
     * @param onError     错误回调
     * @return            Flow包含包含上传文件后的路径
     */
    suspend fun uploadWorkOrderFile(inputStream: InputStream?, onError: ((String) -> Unit)): Flow<String>

    /**
     * 提交工单接口
     *
     * @param gameName       游戏名
     * @param typeId         工单类型ID
     * @param problemInfo    详细描述
     * @param uploadFileList 上传的文件地址
     * @param onError        错误回调
     * @return               Flow包含响应结果
     */
    suspend fun submitWorkOrder(
        gameName: String,
        typeId: Int,
        problemInfo: String,
        uploadFileList: List<String>,
        onError: ((String) -> Unit)
    ): Flow<BaseResultV1<Any>>

    /**
     * 回复工单接口
     *
     * @param workOrderId 工单ID
     * @param content     详细内容
     * @param imageUrls   图片地址
     * @return            Flow包含响应结果
     */
    suspend fun replyWorkOrder(
        workOrderId: Int,
        content: String,
        imageUrls: List<String>
    ): Flow<BaseResultV1<Any>>

    /**
     * 获取工单类型列表
     *
     * @return 包含工单类型列表的 Flow
     */
    suspend fun getWorkOrderTypes(): Flow<List<WorkOrderType>>

    /**
     * 获取工单回复列表
     *
     * @param workOrderId 工单ID
     * @return 包含工单回复列表的 Flow
     */
    suspend fun getWorkOrderDetails(workOrderId: Int): Flow<List<WorkOrderDetail>>
}
