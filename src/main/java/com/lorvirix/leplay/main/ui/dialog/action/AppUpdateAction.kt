/*
 * Shows the update dialog as an asynchronous step of an action chain, and moves on to the next
 * step only when the dialog's callback fires.
 */
package com.lorvirix.leplay.main.ui.dialog.action

import android.content.Context
import app.action.ChainedAction
import com.lorvirix.leplay.core.model.config.UpdateInfo
import com.lorvirix.leplay.main.ui.dialog.AppUpdateDialog

class AppUpdateAction(
    private val context: Context,
    private val updateInfo: UpdateInfo,
) : ChainedAction() {

    init {
        sync = false
    }

    override fun execute() {
        AppUpdateDialog.show(context, updateInfo) {
            runNext()
        }
    }
}
