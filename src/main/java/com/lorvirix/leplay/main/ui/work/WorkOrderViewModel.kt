/*
 * Exposes work-order operations to the UI by passing each suspend call straight to
 * WorkOrderRepository and returning the repository's Flow unchanged for the caller to collect.
 * Besides that it holds two pieces of screen state: the image paths picked for a new work order
 * and a submitted flag. Paths must be added through addImagePath before submitWorkOrder runs,
 * because submission passes the selectedImagePaths list itself to the repository.
 */
package com.lorvirix.leplay.main.ui.work

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorvirix.leplay.core.data.repository.WorkOrderRepository
import com.lorvirix.leplay.core.model.BaseResultV1
import com.lorvirix.leplay.core.model.config.WorkOrder
import com.lorvirix.leplay.core.model.config.WorkOrderDetail
import com.lorvirix.leplay.core.model.config.WorkOrderType
import kotlinx.coroutines.flow.Flow
import java.io.InputStream

class WorkOrderViewModel(private val repository: WorkOrderRepository) : ViewModel() {

    suspend fun loadWorkOrders(status: Int, index: Int, num: Int): Flow<List<WorkOrder>> =
        repository.getWorkOrders(status, index, num)

    // 问题图片路径
    val selectedImagePaths = ArrayList<String>()
    fun addImagePath(filePath: String) {
        selectedImagePaths.add(filePath)
    }

    // 提交工单
    val submitted = MutableLiveData<Boolean>()
    suspend fun submitWorkOrder(
        gameName: String,
        selectTypeId: Int,
        problemInfo: String,
        onError: (String) -> Unit
    ): Flow<BaseResultV1<Any>> = repository.submitWorkOrder(
        gameName, selectTypeId, problemInfo, selectedImagePaths, onError
    )

    fun markSubmitted() {
        submitted.value = true
    }

    suspend fun loadWorkOrderDetail(workOrderId: Int): Flow<List<WorkOrderDetail>> =
        repository.getWorkOrderDetails(workOrderId)

    suspend fun submitReply(workOrderId: Int, content: String, imageUrls: List<String>): Flow<BaseResultV1<Any>> =
        repository.replyWorkOrder(workOrderId, content, imageUrls)

    suspend fun loadWorkOrderTypes(): Flow<List<WorkOrderType>> =
        repository.getWorkOrderTypes()

    suspend fun uploadImage(inputStream: InputStream?, onError: (String) -> Unit): Flow<String> =
        repository.uploadWorkOrderFile(inputStream, onError)

}
