/*
 * Declares the cloud PC client's HTTP endpoints as one Retrofit interface whose suspend methods
 * each map to a single request. Most calls post a caller-built RequestBody and get back a
 * BaseResultV1 or BaseResultV2 envelope, split by the v1 or v2 path. A few calls get a bare model
 * instead. Each result comes wrapped in Sandwich's ApiResponse, so HTTP errors and transport
 * exceptions return as failure values that callers must check rather than catch. Beyond the token
 * header on getUserInfo, nothing here makes one call depend on another.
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime. Every path starts with "/", so it resolves
 * against the host of the base URL and replaces any path that base URL carries. Methods with a
 * Domain-Name header send that header like any other static header.
 */
interface ObnoDexApi {

    /**
     * The channel value goes into the query string as channel=..., and Retrofit URL-encodes it.
     */
    @GET("/api/v2/cloud_pc/app/game/gametypes")
    suspend fun getGameTypes(@Query("channel") channel: String): ApiResponse<BaseResultV2<List<GameType>>>

    /**
     * The body is sent exactly as the caller built it, including its own media type. No
     * Content-Type is declared here, so the body's type is what goes on the wire.
     */
    @POST("/api/v1/cloud_pc/dispatch_list")
    suspend fun getDispatchList(
        @Body body: RequestBody
    ): ApiResponse<BaseResultV1<DispatchList>>

    /**
     * These POSTs carry no body and no parameters. Any user identity has to come from headers
     * added outside this interface.
     */
    @POST("/api/v1/cloud_pc/app/jpush_msg_list")
    suspend fun getSystemMessages(): ApiResponse<BaseResultV1<List<SystemMessage>>>

    @POST("/api/v1/cloud_pc/app/hot_key/list")
    suspend fun getKeyboardCategories(): ApiResponse<BaseResultV1<List<KeyboardCategory>>>

    @POST("/api/v1/cloud_pc/app/hot_key/upload")
    suspend fun uploadHotKey(
        @Body body: RequestBody
    ): ApiResponse<BaseResultV1<Any>>

    /**
     * userId is URL-encoded into the path segment. source is an Int, so it is written in decimal,
     * for example source=1.
     */
    @GET("/api/v2/cloud_pc/app/game/game_often_list/{userId}")
    suspend fun getRecentlyGames(
        @Path("userId") userId: String,
        @Query("channel") channel: String,
        @Query("user_kind") userKind: String,
        @Query("source") source: Int
    ): ApiResponse<BaseResultV2<List<UserRecentlyGame>>>

    @POST("/api/v1/cloud_pc/app/convert_cdkey")
    suspend fun convertCdKey(
        @Body body: RequestBody
    ): ApiResponse<BaseResultV1<Any>>

    @POST("/api/v1/cloud_pc/app/auth_idcard_req")
    suspend fun requestIdCardAuth(
        @Body body: RequestBody
    ): ApiResponse<BaseResultV1<Any>>

    @Headers("Content-Type: application/json")
    @POST("/api/v1/cloud_pc/app/login_phone")
    suspend fun loginByPhone(
        @Body body: RequestBody
    ): ApiResponse<BaseResultV1<Login>>

    @POST("/api/v2/cloud_pc/app/game/find_list")
    suspend fun findGames(
        @Body requestBody: RequestBody
    ): ApiResponse<BaseResultV2<FindGame>>

    @POST("/api/v1/cloud_pc/app/work_order_list")
    suspend fun getWorkOrderList(
        @Body requestBody: RequestBody
    ): ApiResponse<BaseResultV1<WorkOrderList>>

    /**
     * This is a GET with no body, so the declared Content-Type is sent only as a plain request
     * header. platform is an Int and is sent under the query name platform_android.
     */
    @GET("/api/v2/cloud_pc/app/sparead_list")
    @Headers("Content-Type: application/json")
    suspend fun getSpreadList(
        @Query("channel") channel: String,
        @Query("platform_android") platform: Int,
        @Query("user_kind") userKind: String
    ): ApiResponse<BaseResultV2<SpareadList>>

    @POST("/api/v1/cloud_pc/app/work_order_chat_list")
    suspend fun getWorkOrderChats(
        @Body requestBody: RequestBody
    ): ApiResponse<BaseResultV1<WorkOrderDetailList>>

    /**
     * Returns a PayDto in the v1 envelope. Any follow-up status check goes through getPayOrderInfo
     * or listChargeOrders, which are separate calls.
     */
    @POST("/api/v1/cloud_pc/app/pay")
    suspend fun payOrder(
        @Body body: RequestBody
    ): ApiResponse<BaseResultV1<PayDto>>

    @POST("/api/v1/cloud_pc/app/work_order_chat_reply")
    suspend fun replyWorkOrderChat(
        @Body requestBody: RequestBody
    ): ApiResponse<BaseResultV1<Any>>

    @POST("/api/v1/cloud_pc/app/order_info")
    suspend fun getPayOrderInfo(
        @Body body: RequestBody
    ): ApiResponse<BaseResultV1<PayOrderInfo>>

    @POST("/api/v1/cloud_pc/app/cancellation_cancel")
    suspend fun cancelAccountCancellation(
        @Body body: RequestBody
    ): ApiResponse<BaseResultV1<Any>>

    @POST("/api/v1/cloud_pc/app/jpush_msg_count")
    suspend fun getJPushMsgCount(): ApiResponse<BaseResultV1<JPushMsgCount>>

    /**
     * The token is supplied per call as a "token" request header rather than in the body. Passing
     * an empty string still sends the header, just with an empty value.
     */
    @POST("/api/v1/cloud_pc/app/user_info")
    suspend fun getUserInfo(
        @Header("token") token: String
    ): ApiResponse<BaseResultV1<UserInfo>>

    /**
     * The query parameter from=service.example is fixed in the relative URL, so every call
     * includes it. The response is a bare SessionInfo with no BaseResult envelope, so the result
     * is read straight from that model.
     */
    @Headers("Domain-Name: LogoutRemote")
    @POST("/irdc/query/get_session_str?from=service.example")
    suspend fun getSessionStr(
        @Body body: RequestBody
    ): ApiResponse<SessionInfo>

    @POST("/api/v1/cloud_pc/app/pay_entrance_app")
    suspend fun getPayEntrance(@Body body: RequestBody): ApiResponse<BaseResultV1<PayEntranceAppBean>>

    /**
     * This is a multipart request. category is sent as a part named "category". The file part has
     * no name in the annotation, so the MultipartBody.Part passed in must carry its own name and
     * Content-Disposition.
     */
    @Multipart
    @POST("/api/v1/cloud_pc/upload")
    suspend fun uploadFile(
        @Part("category") category: RequestBody,
        @Part file: MultipartBody.Part
    ): ApiResponse<BaseResultV1<UploadFile>>

    /**
     * Both headers are static. The api query value is chosen by the caller, and the reply is
     * parsed directly into ServerTimestamp with no envelope.
     */
    @GET("/rest/api3.do")
    @Headers("Domain-Name:m_taobao", "Accept-Encoding:gzip")
    suspend fun getServerTimestamp(@Query("api") api: String): ApiResponse<ServerTimestamp>

    @POST("/api/v1/cloud_pc/app/use_detail")
    suspend fun getUseDetail(@Body body: RequestBody): ApiResponse<BaseResultV1<UseDetailData>>

    /**
     * This call shares the Domain-Name header and the fixed from query with getSessionStr. It
     * returns a bare LogoutRemoteBean.
     */
    @Headers("Domain-Name: LogoutRemote")
    @POST("/irdc/query/logout?from=service.example")
    suspend fun logoutRemote(@Body body: RequestBody): ApiResponse<LogoutRemoteBean>

    /**
     * This is the only endpoint under the server path rather than the app path. Its result is a v2
     * envelope holding the reconnect state.
     */
    @POST("/api/v2/cloud_pc/server/game/findgame")
    suspend fun findReconnectGame(@Body body: RequestBody): ApiResponse<BaseResultV2<CloudGameReconnectState>>

    @POST("/api/v1/cloud_pc/app/every_day_sign")
    suspend fun everyDaySign(@Body body: RequestBody): ApiResponse<BaseResultV1<String>>

    @POST("/api/v1/cloud_pc/app/prevent_indulge_app")
    suspend fun getPreventIndulgeList(@Body body: RequestBody): ApiResponse<BaseResultV1<List<PreventIndulgeInfo>>>

    @POST("/api/v1/cloud_pc/app/task_center_operate")
    suspend fun getTaskCenterOperate(@Body body: RequestBody): ApiResponse<BaseResultV1<TaskCenterOperate>>

    @POST("/api/v1/cloud_pc/app/app_list")
    suspend fun getAppList(@Body body: RequestBody): ApiResponse<BaseResultV1<AppList>>

    @POST("/api/v1/cloud_pc/app/add_work_order")
    suspend fun addWorkOrder(
        @Body requestBody: RequestBody
    ): ApiResponse<BaseResultV1<Any>>

    /**
     * Although this is a GET, it carries both ids in the path. gameId is an Int, so 42 becomes the
     * segment "42". channel, mode and source go into the query.
     */
    @GET("/api/v2/cloud_pc/app/game/game_add_often/{userId}/{gameId}")
    suspend fun addOftenGame(
        @Path("userId") userId: String,
        @Path("gameId") gameId: Int,
        @Query("channel") channel: String,
        @Query("mode") mode: String,
        @Query("source") source: Int
    ): ApiResponse<BaseResultV2<String>>

    /**
     * The JSON Content-Type override works the same way as on loginByPhone. checkSmsCode below
     * uses the same header and the same v2 sms path family.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/cloud_pc/sms_send_v2")
    suspend fun sendSmsCode(
        @Body body: RequestBody
    ): ApiResponse<BaseResultV1<Any>>

    @POST("/api/v1/cloud_pc/app/cancellation_submit")
    suspend fun submitAccountCancellation(
        @Body body: RequestBody
    ): ApiResponse<BaseResultV1<Any>>

    @POST("/api/v1/cloud_pc/app/machine_list")
    suspend fun getMachineList(
        @Body body: RequestBody
    ): ApiResponse<BaseResultV1<List<MachineDataBean>>>

    /**
     * This call mixes a channel query parameter with a body. Retrofit sends both, with the query
     * on the URL and the RequestBody as the POST payload.
     */
    @POST("/api/v2/cloud_pc/app/game/list")
    suspend fun getAppGames(
        @Query("channel") channel: String,
        @Body body: RequestBody
    ): ApiResponse<BaseResultV2<AppGameList>>

    @POST("/api/v2/cloud_pc/app/game/playtop")
    suspend fun getPlayTop(
        @Body body: RequestBody
    ): ApiResponse<BaseResultV2<PlayTop>>

    /**
     * This is a v2 endpoint that forces an application/json body type. Its result is a
     * SpareadRecord in the v2 envelope.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/cloud_pc/app/sparead_record_list")
    suspend fun getSpreadRecords(
        @Body body: RequestBody
    ): ApiResponse<BaseResultV2<SpareadRecord>>

    /**
     * Unlike the other v1 app endpoints, the result is parsed straight into ChannelInfo rather
     * than a BaseResultV1.
     */
    @POST("/api/v1/cloud_pc/app/get_channel_info")
    suspend fun getChannelInfo(@Body body: RequestBody): ApiResponse<ChannelInfo>

    /**
     * This fetches a static config path with a Domain-Name header and no parameters. The reply
     * maps directly to QQGroupConfig.
     */
    @GET("/Android/config/qq_group_config")
    @Headers("Domain-Name:dl_obvatra_top")
    suspend fun getQqGroupConfig(): ApiResponse<QQGroupConfig>

    @POST("/api/v1/cloud_pc/app/check_user_exists_white")
    suspend fun checkUserExistsWhite(
        @Body body: RequestBody
    ): ApiResponse<BaseResultV1<Any>>

    @Headers("Content-Type: application/json")
    @POST("/api/v1/cloud_pc/check_sms_code_v2")
    suspend fun checkSmsCode(
        @Body body: RequestBody
    ): ApiResponse<BaseResultV1<Any>>

    /**
     * gameId fills the last path segment, so a request for game 7 goes to
     * /api/v2/cloud_pc/app/game/7.
     */
    @GET("/api/v2/cloud_pc/app/game/{gameId}")
    suspend fun getGameDetail(
        @Path("gameId") gameId: Int
    ): ApiResponse<BaseResultV2<Game>>

    @POST("/api/v1/cloud_pc/app/work_order_type_list")
    suspend fun getWorkOrderTypes(@Body requestBody: RequestBody): ApiResponse<BaseResultV1<WorkOrderTypeData>>

    /**
     * This returns one KeyboardInfo. getKeyboardInfoList at the end returns a list of the same
     * model from a sibling path.
     */
    @POST("/api/v1/cloud_pc/app/hot_key_detail/get")
    suspend fun getKeyboardDetail(@Body body: RequestBody): ApiResponse<BaseResultV1<KeyboardInfo>>

    @POST("/api/v1/cloud_pc/get_product_by_game_id")
    suspend fun getProductsByGameId(
        @Body body: RequestBody
    ): ApiResponse<BaseResultV1<List<ProductByGameId>>>

    @POST("/api/v1/cloud_pc/app/list_charge_order")
    suspend fun listChargeOrders(
        @Body requestBody: RequestBody
    ): ApiResponse<BaseResultV1<ListChargeOrderState>>

    @POST("/api/v1/cloud_pc/app/cancellation_retrieve")
    suspend fun retrieveAccountCancellation(
        @Body body: RequestBody
    ): ApiResponse<BaseResultV1<CancellationRetrieve>>

    /**
     * This returns a list of the same KeyboardInfo type that getKeyboardDetail returns singly. The
     * filter for the list is whatever the caller puts in the body.
     */
    @POST("/api/v1/cloud_pc/app/hot_key_detail/list")
    suspend fun getKeyboardInfoList(@Body body: RequestBody): ApiResponse<BaseResultV1<List<KeyboardInfo>>>
}
