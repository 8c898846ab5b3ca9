/*
 * Shows the authentication dialog as an asynchronous chain step and calls runNext from its
 * callback, so the chain continues after it.
 */
package com.lorvirix.leplay.main.ui.dialog.action

import android.content.Context
import app.action.ChainedAction
import com.lorvirix.leplay.main.ui.dialog.AuthenticationDialog

class AuthenticationAction(
    private val context: Context,
) : ChainedAction() {

    init {
        sync = false
    }

    override fun execute() {
        AuthenticationDialog.show(context) {
            runNext()
        }
    }
}
