/*
 * When the action chain executes it, looks up the login service through ARouter and starts login
 * from the given context. If no service is registered for ILoginService, the lookup returns null
 * and the call is skipped.
 */
package com.lorvirix.leplay.main.ui.dialog.action

import android.content.Context
import app.action.ChainedAction
import com.alibaba.android.arouter.launcher.ARouter
import com.lorvirix.leplay.core.common.service.ILoginService

/**
 * Opens the login for a session that starts without a signed-in user.
 */
class NewSessionAction(
    private val context: Context,
) : ChainedAction() {

    override fun execute() {
        ARouter.getInstance().navigation(ILoginService::class.java)?.login(context)
    }
}
