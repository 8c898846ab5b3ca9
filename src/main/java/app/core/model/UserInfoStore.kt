/*
 * Persists the current UserInfo as a Parcelable in MMKV and mirrors each change into
 * userInfoLiveData. Reads always go to storage, not to the LiveData.
 */
package app.core.model

import androidx.lifecycle.MutableLiveData
import com.lorvirix.leplay.core.model.user.UserInfo
import com.tencent.mmkv.MMKV

/**
 * 用户信息类
 */
object UserInfoStore {
    private var mmkv: MMKV = MMKV.defaultMMKV()

    private const val USER_INFO_KEY = "user_info_data"

    val userInfoLiveData = MutableLiveData<UserInfo>()

    fun clearUserInfo() {
        mmkv.encode(USER_INFO_KEY, "")
        // The LiveData is updated only while it has observers. postValue hands the value to the
        // main thread, so this can be called from any thread.
        if (userInfoLiveData.hasObservers()) {
            userInfoLiveData.postValue(null)
        }
    }

    fun getUserInfo(): UserInfo? {
        val userInfo = mmkv.decodeParcelable(USER_INFO_KEY, UserInfo::class.java)
        return userInfo
    }

    val userInfo: UserInfo?
        @JvmName("userInfo") get() = getUserInfo()

    fun setUserInfo(user: UserInfo?) {
        mmkv.encode(USER_INFO_KEY, user)
        if (userInfoLiveData.hasObservers()) {
            userInfoLiveData.postValue(user)
        }
    }
}
