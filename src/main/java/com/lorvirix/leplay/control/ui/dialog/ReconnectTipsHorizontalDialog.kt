/*
 * Centered popup that shows an error message with cancel, reconnect and optional restart-game
 * buttons, passing each choice to a DialogListener. show2 builds it through XPopup with no
 * animation and blocks back-press and outside-touch dismissal, leaving the buttons to close it.
 */
package com.lorvirix.leplay.control.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lorvirix.leplay.control.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

@SuppressLint("ViewConstructor")
class ReconnectTipsHorizontalDialog(
    context: Context,
    private val errorTips: String,
    private val dialogListener: DialogListener,
    private val showRestart: Boolean
) : CenterPopupView(context) {

    companion object {
        fun show2(
            context: Context,
            errorTips: String,
            showRestart: Boolean,
            dialogListener: DialogListener
        ): BasePopupView {
            // Destroyed on dismiss, so each call builds a fresh instance; the returned
            // BasePopupView lets the caller dismiss it.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(ReconnectTipsHorizontalDialog(context, errorTips, dialogListener, showRestart))
                .show()

        }

    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_tips).text = errorTips
        findViewById<View>(R.id.btn_cancel).setOnClickListener {
            // The listener runs in dismissWith's callback, after the popup has finished
            // dismissing.
            dismissWith {
                dialogListener.cancel()
            }
        }
        findViewById<View>(R.id.btn_reconnect).setOnClickListener {
            dismissWith {
                dialogListener.onReconnect()
            }
        }

        findViewById<View>(R.id.btn_restart_game).setOnClickListener {
            dismissWith {
                dialogListener.onRestart()
            }
        }

        // The restart button is only made visible here when showRestart is true; otherwise its
        // visibility comes from the layout.
        if (showRestart) {
            findViewById<View>(R.id.btn_restart_game).visibility = View.VISIBLE
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_reconnect_tips_horizontal
    }


    interface DialogListener {
        fun onReconnect()

        fun cancel()

        fun onRestart()
    }
}
