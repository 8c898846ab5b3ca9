package com.lorvirix.leplay.core.common.service

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 登录服务接口
 */
interface ILoginService : IProvider {

    /**
     * The KDoc after readPolicy on this line documents logout, not readPolicy.
     */
    fun readPolicy(context: Context) /**
     * 登出方法
     * @param context 上下文
     * @param lifecycleOwner 生命周期拥有者
     * @param observer 登出完成回调
     */
    fun logout(context: Context, lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>)

    /**
     * 检查用户是否已登录
     * @return 是否已登录
     */
    fun isLogin(): Boolean
    fun login(context: Context)
    /**
     * The phone number is passed as a String, so it arrives exactly as given, with no numeric
     * parsing.
     */
    fun inputCode(context: Context, phone: String)
}
