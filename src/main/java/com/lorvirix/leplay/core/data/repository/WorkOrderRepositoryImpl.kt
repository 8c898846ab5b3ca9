/*
 * Wraps a remote client's work-order calls in cold flows that run on the injected I/O dispatcher
 * through flowOn. Each method builds a JSON request body, calls the client once per collection and
 * emits the unwrapped payload on success. Failures are handled per method: they may be logged,
 * turned into an empty list, or reported as a fixed message through an onError callback, and in
 * the logged and callback cases nothing is emitted. Uploads go from the caller's stream through
 * compressImage, then buildImagePart, then a multipart request, and emit the returned file URL.
 */
package com.lorvirix.leplay.core.data.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import api.repository.LePlayRepository
import com.lorvirix.leplay.core.model.BaseResultV1
import com.lorvirix.leplay.core.model.config.WorkOrder
import com.lorvirix.leplay.core.model.config.WorkOrderDetail
import com.lorvirix.leplay.core.model.config.WorkOrderType
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.getOrNull
import com.skydoves.sandwich.message
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import json.request.toRequestBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.AppLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no state besides the client and dispatcher, so each returned flow is independent and
 * repeats its request every time it is collected.
 */
class WorkOrderRepositoryImpl(
    private val client: LePlayRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : WorkOrderRepository {

    override suspend fun getWorkOrderTypes(): Flow<List<WorkOrderType>> {
        return flow {
            val body = JSONObject().also {
                it.put("status", 1)
            }.toRequestBody()
            val response = client.getWorkOrderTypes(body)

            // getOrNull yields null on any failure, so a failed request and an empty result both
            // emit an empty list, and this flow always emits exactly once.
            val types = response.getOrNull()?.data?.list ?: emptyList()
            emit(types)
        }.flowOn(ioDispatcher)
    }

    override suspend fun getWorkOrderDetails(workOrderId: Int): Flow<List<WorkOrderDetail>> {
        return flow {
            val body = JSONObject().also {
                it.put("work_order_id", workOrderId)
                // Asks for one page of up to 1000 entries from index 0; there is no paging loop.
                it.put("index", 0)
                it.put("num", 1000)
            }.toRequestBody()
            val response = client.getWorkOrderChats(body)

            if (response is ApiResponse.Success) {
                val details = response.data.data?.list ?: emptyList()
                emit(details)
            }

            // On failure the message is only logged and the flow completes without emitting, so
            // collectors see no value rather than an empty list.
            if (response is ApiResponse.Failure) {
                AppLogger.log(response.message())
            }
        }.flowOn(ioDispatcher)
    }

    override suspend fun submitWorkOrder(
        gameName: String,
        typeId: Int,
        problemInfo: String,
        uploadFileList: List<String>,
        onError: (String) -> Unit,
    ): Flow<BaseResultV1<Any>> {
        return flow {
            val body = JSONObject().also {
                it.put("name", gameName)
                it.put("type_id", gameName)
                it.put("content", problemInfo)
                // JSONObject.put replaces the earlier "type_id" entry, so the request carries
                // typeId.
                it.put("type_id", typeId)
                it.put("image_url", JSONArray(uploadFileList))
            }.toRequestBody()

            val response = client.addWorkOrder(body)
            if (response is ApiResponse.Success) {
                emit(response.data)
            }

            if (response is ApiResponse.Failure) {
                // onError is called on the main dispatcher here, while the upload path below calls
                // it from the I/O dispatcher in most branches.
                withContext(Dispatchers.Main) {
                    onError("提交失败, 请联系客服")
                }
            }
        }.flowOn(ioDispatcher)
    }

    override suspend fun replyWorkOrder(
        workOrderId: Int,
        content: String,
        imageUrls: List<String>,
    ): Flow<BaseResultV1<Any>> {
        return flow {
            val body = JSONObject().also {
                it.put("work_order_id", workOrderId)
                it.put("content", content)
                it.put("image_url", JSONArray(imageUrls))
            }.toRequestBody()

            val response = client.replyWorkOrderChat(body)
            if (response is ApiResponse.Success) {
                emit(response.data)
            }

            if (response is ApiResponse.Failure) {
                AppLogger.log(response.message())
            }
        }.flowOn(ioDispatcher)
    }

    override suspend fun uploadWorkOrderFile(
        inputStream: InputStream?,
        onError: (String) -> Unit,
    ): Flow<String> {
        return flow {
            // A null stream reports the error and ends the flow with no emission.
            if (inputStream == null) {
                onError("上传文件失败")
                return@flow
            }

            // use closes the caller's stream once the upload finishes or throws.
            inputStream.use {
                val typePart: RequestBody = "work_order".toRequestBody("text/plain".toMediaTypeOrNull())
                // The name comes from the current epoch milliseconds, so two uploads in the same
                // millisecond share a name.
                val fileName = System.currentTimeMillis().toString() + ".jpg"
                val compressed = compressImage(it)
                val filePart: MultipartBody.Part = buildImagePart(compressed, fileName)
                val response = client.uploadFile(typePart, filePart)
                if (response == null) {
                    onError("上传文件失败")
                }

                if (response is ApiResponse.Success) {
                    val body = response.data

                    // A success whose payload has no URL, or an empty one, is reported through
                    // onError instead of being emitted.
                    val fileUrl = body.data?.fileUrl ?: ""
                    if (fileUrl.isNotEmpty()) {
                        emit(fileUrl)
                    } else {
                        withContext(Dispatchers.Main) {
                            onError("上传文件失败")
                        }
                    }
                }

                if (response is ApiResponse.Failure) {
                    onError("上传文件失败")
                }
            }
        }.flowOn(ioDispatcher)
    }

    override suspend fun getWorkOrders(status: Int, index: Int, num: Int): Flow<List<WorkOrder>> {
        return flow {
            val body = JSONObject().also {
                it.put("status", status)
                it.put("index", index)
                it.put("num", num)
            }.toRequestBody()

            val response = client.getWorkOrderList(body)
            if (response is ApiResponse.Success) {
                val list = response.data.data?.list ?: emptyList()
                emit(list)
            }

            // Any failure, a network one included, emits an empty list.
            if (response is ApiResponse.Failure) {
                emit(emptyList())
            }
        }.flowOn(ioDispatcher)
    }

    private fun compressImage(inputStream: InputStream): InputStream {
        val options = BitmapFactory.Options()
        options.inSampleSize = 3
        // The !! throws when the stream cannot be decoded as an image, and that exception reaches
        // the collector.
        val image = BitmapFactory.decodeStream(inputStream, null, options)!!
        val baos = ByteArrayOutputStream()
        // The first pass uses quality 100. With integer division, a result of 205823 bytes counts
        // as 200 KB and is kept, but 205824 bytes starts the loop.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        var quality = 95
        // Lower the JPEG quality in steps of 5 until the result is at most 200 KB.
        while (baos.toByteArray().size / 1024 > 200) {
            baos.reset()
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            // Quality steps 95, 90 … 5, so there are at most 19 re-encodes. After the pass at 5
            // the loop stops even if the output is still over the limit.
            if (quality <= 5) {
                break
            }
            quality -= 5
        }

        // The result lives fully in memory and needs no closing of its own.
        return ByteArrayInputStream(baos.toByteArray())
    }

    /**
     * Copies all bytes out of the stream, closes it, and sends them as form field "file" with type
     * image/jpeg.
     */
    private fun buildImagePart(inputStream: InputStream, fileName: String): MultipartBody.Part {
        val byteOutput = ByteArrayOutputStream()
        inputStream.use { input ->
            byteOutput.use {
                input.copyTo(it)
            }
        }

        val requestBody = byteOutput
            .toByteArray()
            .toRequestBody("image/jpeg".toMediaTypeOrNull())

        return MultipartBody.Part.createFormData(
            "file",
            fileName,
            requestBody
        )
    }
}
