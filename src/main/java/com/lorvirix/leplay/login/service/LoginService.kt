/*
 * Exposes login as a routed service. Login state comes only from whether the user info store
 * returns a user, and the login and code-entry calls simply open the matching screens.
 */
package com.lorvirix.leplay.login.service

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.core.model.UserInfoStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvirix.leplay.core.common.service.ILoginService
import com.lorvirix.leplay.login.ui.InputCodeActivity
import com.lorvirix.leplay.login.ui.LoginActivity

@Route(path = "/login/service/login")
class LoginService : ILoginService {
    override fun init(context: Context?) {

    }

    override fun isLogin(): Boolean {
        // Read again on every call with nothing kept in this service; a null user info counts as
        // logged out.
        return UserInfoStore.getUserInfo() != null
    }

    override fun login(context: Context) {
        LoginActivity.start(context)
    }

    override fun inputCode(context: Context, phone: String) {
        // The phone number is handed on unchanged to the code-entry screen.
        InputCodeActivity.start(context, phone)
    }

    override fun logout(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Boolean>
    ) {
    }

    override fun readPolicy(context: Context) {
    }


}
