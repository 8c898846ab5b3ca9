/*
 * Gives the rest of the app one suspend method per backend endpoint, each delegating straight to
 * the ObnoDexApi instance passed to the constructor. Data flows from a caller-built RequestBody or
 * plain parameters, through the service, and back as a sandwich ApiResponse wrapping the decoded
 * model. The class keeps no state besides that service reference, so its methods need no call
 * order. NetworkModule.provideRepository creates it from the Retrofit-generated service, whose
 * call adapter makes every method here return ApiResponse instead of a raw response.
 */
package api.repository

import com.lorvirix.leplay.core.model.BaseResultV1
import com.lorvirix.leplay.core.model.BaseResultV2
import com.lorvirix.leplay.core.model.Game
import com.lorvirix.leplay.core.model.SpareadList
import com.lorvirix.leplay.core.model.SpareadRecord
import com.lorvirix.leplay.core.model.config.AppList
import com.lorvirix.leplay.core.model.config.JPushMsgCount
import com.lorvirix.leplay.core.model.config.MachineDataBean
import com.lorvirix.leplay.core.model.config.QQGroupConfig
import com.lorvirix.leplay.core.model.config.ServerTimestamp
import com.lorvirix.leplay.core.model.config.SessionInfo
import com.lorvirix.leplay.core.model.config.TaskCenterOperate
import com.lorvirix.leplay.core.model.config.UploadFile
import com.lorvirix.leplay.core.model.config.UseDetailData
import com.lorvirix.leplay.core.model.config.WorkOrderDetailList
import com.lorvirix.leplay.core.model.config.WorkOrderList
import com.lorvirix.leplay.core.model.config.WorkOrderTypeData
import com.lorvirix.leplay.core.model.dispatch.CloudGameReconnectState
import com.lorvirix.leplay.core.model.dispatch.DispatchList
import com.lorvirix.leplay.core.model.dispatch.LogoutRemoteBean
import com.lorvirix.leplay.core.model.game.AppGameList
import com.lorvirix.leplay.core.model.game.FindGame
import com.lorvirix.leplay.core.model.game.GameType
import com.lorvirix.leplay.core.model.game.KeyboardCategory
import com.lorvirix.leplay.core.model.game.KeyboardInfo
import com.lorvirix.leplay.core.model.game.PlayTop
import com.lorvirix.leplay.core.model.game.ProductByGameId
import com.lorvirix.leplay.core.model.login.Login
import com.lorvirix.leplay.core.model.pay.ListChargeOrderState
import com.lorvirix.leplay.core.model.pay.PayDto
import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean
import com.lorvirix.leplay.core.model.pay.PayOrderInfo
import com.lorvirix.leplay.core.model.user.CancellationRetrieve
import com.lorvirix.leplay.core.model.user.ChannelInfo
import com.lorvirix.leplay.core.model.user.PreventIndulgeInfo
import com.lorvirix.leplay.core.model.user.SystemMessage
import com.lorvirix.leplay.core.model.user.UserInfo
import com.lorvirix.leplay.core.model.user.UserRecentlyGame
import com.skydoves.sandwich.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Forwards each call to ObnoDexApi with its arguments unchanged, except getServerTimestamp and
 * getSpreadList, which fix one argument. Request bodies are built by callers; nothing here builds
 * or checks them. The result envelope varies by endpoint: BaseResultV1, BaseResultV2, or none, so
 * callers must unwrap each call to match.
 */
class LePlayRepository(private val service: ObnoDexApi) {

    /**
     * The payload is typed as Any, so callers get only the envelope fields in typed form; the
     * other BaseResultV1<Any> methods below work the same way.
     */
    suspend fun checkUserExistsWhite(body: RequestBody): ApiResponse<BaseResultV1<Any>> {
        return service.checkUserExistsWhite(body)
    }


    /**
     * All five values go to the service as separate arguments, not in a body, and are passed in
     * the same order; none are checked here, so an empty userId or channel is sent as it is.
     */
    suspend fun addOftenGame(
        userId: String,
        gameId: Int,
        channel: String,
        mode: String,
        source: Int
    ): ApiResponse<BaseResultV2<String>> {
        return service.addOftenGame(userId, gameId, channel, mode, source)
    }

    suspend fun addWorkOrder(requestBody: RequestBody): ApiResponse<BaseResultV1<Any>> {
        return service.addWorkOrder(requestBody)
    }

    /**
     * Payment results come back as PayDto inside a BaseResultV1 envelope; the order details
     * themselves must already be in the caller-built body.
     */
    suspend fun payOrder(requestBody: RequestBody): ApiResponse<BaseResultV1<PayDto>> {
        return service.payOrder(requestBody)
    }

    suspend fun requestIdCardAuth(body: RequestBody): ApiResponse<BaseResultV1<Any>> {
        return service.requestIdCardAuth(body)
    }

    suspend fun submitAccountCancellation(body: RequestBody): ApiResponse<BaseResultV1<Any>> {
        return service.submitAccountCancellation(body)
    }

    suspend fun cancelAccountCancellation(body: RequestBody): ApiResponse<BaseResultV1<Any>> {
        return service.cancelAccountCancellation(body)
    }

    suspend fun retrieveAccountCancellation(body: RequestBody): ApiResponse<BaseResultV1<CancellationRetrieve>> {
        return service.retrieveAccountCancellation(body)
    }

    suspend fun checkSmsCode(body: RequestBody): ApiResponse<BaseResultV1<Any>> {
        return service.checkSmsCode(body)
    }

    suspend fun getDispatchList(body: RequestBody): ApiResponse<BaseResultV1<DispatchList>> {
        return service.getDispatchList(body)
    }

    suspend fun everyDaySign(requestBody: RequestBody): ApiResponse<BaseResultV1<String>> {
        return service.everyDaySign(requestBody)
    }

    /**
     * Unlike its neighbours this call uses the BaseResultV2 envelope, so callers must unwrap
     * FindGame through that type.
     */
    suspend fun findGames(requestBody: RequestBody): ApiResponse<BaseResultV2<FindGame>> {
        return service.findGames(requestBody)
    }

    suspend fun getAppList(body: RequestBody): ApiResponse<BaseResultV1<AppList>> {
        return service.getAppList(body)
    }

    suspend fun findReconnectGame(body: RequestBody): ApiResponse<BaseResultV2<CloudGameReconnectState>> {
        return service.findReconnectGame(body)
    }

    /**
     * Returns ChannelInfo with no BaseResult wrapper, so callers read it straight from the
     * successful ApiResponse.
     */
    suspend fun getChannelInfo(requestBody: RequestBody): ApiResponse<ChannelInfo> {
        return service.getChannelInfo(requestBody)
    }

    /**
     * Only the numeric game id is sent; no channel, user or body goes with it.
     */
    suspend fun getGameDetail(gameId: Int): ApiResponse<BaseResultV2<Game>> {
        return service.getGameDetail(gameId)
    }

    /**
     * The four values pass straight through, in this order, as separate service arguments; the
     * list comes back inside a BaseResultV2 envelope.
     */
    suspend fun getRecentlyGames(
        userId: String,
        channel: String,
        userKind: String,
        source: Int
    ): ApiResponse<BaseResultV2<List<UserRecentlyGame>>> {
        return service.getRecentlyGames(userId, channel, userKind, source)
    }

    /**
     * The channel goes as its own argument next to the caller-built body rather than being merged
     * into it here.
     */
    suspend fun getAppGames(
        channel: String,
        body: RequestBody
    ): ApiResponse<BaseResultV2<AppGameList>> {
        return service.getAppGames(channel, body)
    }

    suspend fun getGameTypes(channel: String): ApiResponse<BaseResultV2<List<GameType>>> {
        return service.getGameTypes(channel)
    }

    suspend fun getMachineList(body: RequestBody): ApiResponse<BaseResultV1<List<MachineDataBean>>> {
        return service.getMachineList(body)
    }

    suspend fun getKeyboardInfoList(body: RequestBody): ApiResponse<BaseResultV1<List<KeyboardInfo>>> {
        return service.getKeyboardInfoList(body)
    }

    suspend fun getSpreadRecords(body: RequestBody): ApiResponse<BaseResultV2<SpareadRecord>> {
        return service.getSpreadRecords(body)
    }

    suspend fun getKeyboardDetail(body: RequestBody): ApiResponse<BaseResultV1<KeyboardInfo>> {
        return service.getKeyboardDetail(body)
    }

    /**
     * Takes no arguments, so the request carries nothing that the caller chooses.
     */
    suspend fun getKeyboardCategories(): ApiResponse<BaseResultV1<List<KeyboardCategory>>> {
        return service.getKeyboardCategories()
    }

    suspend fun getPayEntrance(body: RequestBody): ApiResponse<BaseResultV1<PayEntranceAppBean>> {
        return service.getPayEntrance(body)
    }

    suspend fun getSystemMessages(): ApiResponse<BaseResultV1<List<SystemMessage>>> {
        return service.getSystemMessages()
    }

    suspend fun getPlayTop(body: RequestBody): ApiResponse<BaseResultV2<PlayTop>> {
        return service.getPlayTop(body)
    }

    suspend fun getProductsByGameId(requestBody: RequestBody): ApiResponse<BaseResultV1<List<ProductByGameId>>> {
        return service.getProductsByGameId(requestBody)
    }

    suspend fun getPreventIndulgeList(body: RequestBody): ApiResponse<BaseResultV1<List<PreventIndulgeInfo>>> {
        return service.getPreventIndulgeList(body)
    }

    /**
     * The only argument the service needs is fixed to a constant string here, so callers cannot
     * choose it; the result is an unwrapped ServerTimestamp with no BaseResult envelope.
     */
    suspend fun getServerTimestamp(): ApiResponse<ServerTimestamp> {
        return service.getServerTimestamp("mtop.common.getTimestamp")
    }

    /**
     * Like getServerTimestamp, the result is not wrapped in a BaseResult envelope.
     */
    suspend fun getSessionStr(body: RequestBody): ApiResponse<SessionInfo> {
        return service.getSessionStr(body)
    }

    suspend fun getTaskCenterOperate(requestBody: RequestBody): ApiResponse<BaseResultV1<TaskCenterOperate>> {
        return service.getTaskCenterOperate(requestBody)
    }

    suspend fun getJPushMsgCount(): ApiResponse<BaseResultV1<JPushMsgCount>> {
        return service.getJPushMsgCount()
    }

    /**
     * The middle service argument is always 1; only channel and userKind come from the caller and
     * pass through around it.
     */
    suspend fun getSpreadList(
        channel: String,
        userKind: String
    ): ApiResponse<BaseResultV2<SpareadList>> {
        return service.getSpreadList(channel, 1, userKind)
    }

    suspend fun getUseDetail(body: RequestBody): ApiResponse<BaseResultV1<UseDetailData>> {
        return service.getUseDetail(body)
    }

    suspend fun sendSmsCode(body: RequestBody): ApiResponse<BaseResultV1<Any>> {
        return service.sendSmsCode(body)
    }

    /**
     * Takes the same caller-built body style as payOrder, but returns a ListChargeOrderState
     * inside BaseResultV1.
     */
    suspend fun listChargeOrders(requestBody: RequestBody): ApiResponse<BaseResultV1<ListChargeOrderState>> {
        return service.listChargeOrders(requestBody)
    }

    suspend fun loginByPhone(body: RequestBody): ApiResponse<BaseResultV1<Login>> {
        return service.loginByPhone(body)
    }

    /**
     * Another call with no envelope: QQGroupConfig is the whole response body.
     */
    suspend fun getQqGroupConfig(): ApiResponse<QQGroupConfig> {
        return service.getQqGroupConfig()
    }

    /**
     * LogoutRemoteBean is returned bare, without a BaseResult envelope.
     */
    suspend fun logoutRemote(body: RequestBody): ApiResponse<LogoutRemoteBean> {
        return service.logoutRemote(body)
    }

    suspend fun getPayOrderInfo(body: RequestBody): ApiResponse<BaseResultV1<PayOrderInfo>> {
        return service.getPayOrderInfo(body)
    }

    suspend fun convertCdKey(body: RequestBody): ApiResponse<BaseResultV1<Any>> {
        return service.convertCdKey(body)
    }

    suspend fun getWorkOrderChats(requestBody: RequestBody): ApiResponse<BaseResultV1<WorkOrderDetailList>> {
        return service.getWorkOrderChats(requestBody)
    }

    suspend fun uploadHotKey(body: RequestBody): ApiResponse<BaseResultV1<Any>> {
        return service.uploadHotKey(body)
    }

    /**
     * The form body and the file part go together as one upload; the caller must build the
     * MultipartBody.Part with its own field name and media type, since nothing here sets them.
     */
    suspend fun uploadFile(
        requestBody: RequestBody,
        file: MultipartBody.Part
    ): ApiResponse<BaseResultV1<UploadFile>> {
        return service.uploadFile(requestBody, file)
    }

    /**
     * The token is passed as its own argument rather than inside a body, and it is not checked
     * here, so an empty token is sent as it is.
     */
    suspend fun getUserInfo(token: String): ApiResponse<BaseResultV1<UserInfo>> {
        return service.getUserInfo(token)
    }

    suspend fun replyWorkOrderChat(requestBody: RequestBody): ApiResponse<BaseResultV1<Any>> {
        return service.replyWorkOrderChat(requestBody)
    }

    /**
     * Work order types, lists, chats and replies all take caller-built bodies and return
     * BaseResultV1, so one unwrapping path serves the whole group.
     */
    suspend fun getWorkOrderTypes(requestBody: RequestBody): ApiResponse<BaseResultV1<WorkOrderTypeData>> {
        return service.getWorkOrderTypes(requestBody)
    }

    suspend fun getWorkOrderList(requestBody: RequestBody): ApiResponse<BaseResultV1<WorkOrderList>> {
        return service.getWorkOrderList(requestBody)
    }
}
