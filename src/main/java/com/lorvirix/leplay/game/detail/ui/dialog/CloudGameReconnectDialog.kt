/*
 * Shows a blocking center popup that offers to switch to the named game while another game is
 * running. The user's choice goes to a ReconnectListener. create builds and shows the popup, and
 * setListener attaches the receiver afterwards. onCreate fills in the message and wires three
 * controls.
 */
package com.lorvirix.leplay.game.detail.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lorvirix.leplay.game.detail.R.layout
import com.lorvirix.leplay.game.detail.databinding.DialogCloudGameReconnectBinding
import logging.AppLogger

@SuppressLint("ViewConstructor")
class CloudGameReconnectDialog(
    context: Context,
    var gameName: String
) : CenterPopupView(context) {
    /**
     * The back button calls onReconnect and the switch button calls onSwitch. Closing through the
     * icon calls neither.
     */
    interface ReconnectListener {
        fun onReconnect()
        fun onSwitch()
    }
    private var listener: ReconnectListener? = null
    private lateinit var binding: DialogCloudGameReconnectBinding
    companion object {
        /**
         * Touch-outside and back-press dismissal are both off, so only the three controls close
         * the popup.
         */
        fun create(context: Context, gameName: String) = XPopup.Builder(context)
            .popupAnimation(PopupAnimation.NoAnimation)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(CloudGameReconnectDialog(context, gameName))
            .show() as CloudGameReconnectDialog
    }

    override fun onCreate() {
        binding = DialogCloudGameReconnectBinding.bind(popupImplView)
        // gameName is read only once, here, so changing it after onCreate does not update the
        // shown message.
        binding.ivDialogMessage.text =
            "检测到你有其他游戏正在进行，是否切换到${gameName}?"
        binding.btnBackReconnect.setOnClickListener {
            // Each handler runs after the dismissal finishes and then clears the listener, so at
            // most one callback reaches it.
            dismissWith {
                listener?.onReconnect()
                listener = null
            }
        }
        binding.btnSwitch.setOnClickListener {
            dismissWith {
                listener?.onSwitch()
                listener = null
            }
        }
        binding.ivDialogClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId() = layout.dialog_cloud_game_reconnect

    fun setListener(listener: ReconnectListener) {
        this.listener = listener
    }

    override fun onDismiss() {
        AppLogger.e("onDismiss")
    }
}
