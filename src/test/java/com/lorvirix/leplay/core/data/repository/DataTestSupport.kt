/*
 * Shared builders for the repository tests. lePlayRepository wires a repository through the app's
 * own network module but aims it at a MockWebServer; inMemoryDatabase gives an empty Room
 * database. The JSON helpers build replies shaped like the server's, which tests enqueue, or turn
 * into a UserInfo through Moshi so the user store can be filled without a network call.
 */
package com.lorvirix.leplay.core.data.repository

import androidx.room.Room
import api.repository.LePlayRepository
import app.core.model.TokenStore
import app.di.network.NetworkModule
import com.blankj.utilcode.util.Utils
import com.lorvirix.leplay.core.database.LePlayDatabase
import com.lorvirix.leplay.core.model.user.UserInfo
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment

/** MMKV and utilcode set up as the app's start does, and the HTTP stack as NetworkModule builds it, sent to [server] through the URL manager's global domain. */
fun lePlayRepository(server: MockWebServer): LePlayRepository {
    // MMKV and utilcode are set up before the client is built, because the token store that the
    // header interceptor reads is backed by them.
    MMKV.initialize(RuntimeEnvironment.getApplication())
    Utils.init(RuntimeEnvironment.getApplication())
    val client = NetworkModule.provideOkHttpClient(NetworkModule.provideLogInterceptor(), NetworkModule.provideHeaderInterceptor(TokenStore))
    // Every request whose base URL the URL manager rewrites goes to the mock server's root. The
    // manager is a process-wide instance, so the last test to call this sets the target.
    RetrofitUrlManager.getInstance().setGlobalDomain(server.url("/").toString())
    return NetworkModule.provideRepository(NetworkModule.provideObnoDexApi(NetworkModule.provideRetrofit(client)))
}

/**
 * allowMainThreadQueries lets tests call DAOs straight from the test thread; each call builds a
 * new, empty database.
 */
fun inMemoryDatabase(): LePlayDatabase =
    Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LePlayDatabase::class.java).allowMainThreadQueries().build()

/** A V1 envelope ({code, msg, info, data}) around [data]. */
fun v1(data: Any?, code: Int = 0): MockResponse =
    MockResponse().setBody(JSONObject().put("code", code).put("msg", "m").put("info", "i").put("data", data ?: JSONObject.NULL).toString())

/** The 47 keys of user_info; zero and empty values except the ones given. */
fun userJson(userId: String = "u1", vipType: Int = 0, vipTime: Int = 0): JSONObject = JSONObject().apply {
    ("age cy_count give_coin growth_value id is_bind is_tmp kind lotto_count my_coin new_pkg no_read_msg_count node_count " +
        "status used_coin used_give_coin user_type vip_level vip_residue_time free_time").split(" ").forEach { put(it, 0) }
    ("nick_name head_img bind_info birthday channel create_time discount_amount first_pay_time free_indate history_phone " +
        "idcard idcard_client login_time name open_id phone platform qq_num register_ip server_time sex sign vip_indate")
        .split(" ").forEach { put(it, "") }
    // user_id, vip_type and vip_time come from the arguments. For example, userJson(vipType = 2,
    // vipTime = 60) has vip_type 2 and vip_time 60, with every other key zero or empty and card an
    // empty array.
    put("card", JSONArray()).put("user_id", userId).put("vip_type", vipType).put("vip_time", vipTime)
}

/**
 * The !! fails the test at once if Moshi returns null for this JSON.
 */
fun userInfo(json: JSONObject): UserInfo = Moshi.Builder().build().adapter(UserInfo::class.java).fromJson(json.toString())!!
