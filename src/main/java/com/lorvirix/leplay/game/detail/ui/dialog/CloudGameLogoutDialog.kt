/*
 * Shows a center popup asking whether to leave a cloud game, and passes a disconnect choice to one
 * listener. create builds and shows the popup at once, so the caller attaches a LogoutListener
 * afterwards through setListener. onCreate binds the layout and wires the two buttons.
 */
package com.lorvirix.leplay.game.detail.ui.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lorvirix.leplay.core.res.R.color
import com.lorvirix.leplay.game.detail.R.layout
import com.lorvirix.leplay.game.detail.databinding.DialogCloudGameGetOffBinding

class CloudGameLogoutDialog(
    context: Context
) : CenterPopupView(context) {
    private lateinit var binding: DialogCloudGameGetOffBinding
    private var listener: LogoutListener? = null

    companion object{
        /**
         * Returns a dialog that is already visible. It has no animation, a white navigation bar,
         * light status and navigation bars, and ignores back presses. The cast holds because
         * asCustom receives this class.
         */
        fun create(context: Context):CloudGameLogoutDialog{
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .navigationBarColor(ContextCompat.getColor(context, color.white))
                .isLightStatusBar(true)
                .dismissOnBackPressed(false)
                .isLightNavigationBar(true)
                .asCustom(CloudGameLogoutDialog(context))
                .show() as CloudGameLogoutDialog
        }
    }

    override fun onCreate() {
        binding = DialogCloudGameGetOffBinding.bind(popupImplView)
        binding.apply {
            btnReconnectCloudGame.setOnClickListener {
                dismiss()
            }
            // Reconnect leaves the listener untouched, so logout can only come from the disconnect
            // button.
            btnDisconnectCloudGame.setOnClickListener {
                // dismissWith runs the block only after the dismissal finishes.
                dismissWith {
                    notifyReconnect()
                }
            }
        }
    }

    /**
     * logout is called at most once for each listener that is set. Clearing the field means a
     * repeated call, or a call made before setListener, does nothing.
     */
    private fun notifyReconnect(){
        listener?.logout()
        listener = null
    }

    override fun getImplLayoutId() = layout.dialog_cloud_game_get_off

    fun setListener(listener: LogoutListener) {
        this.listener = listener
    }

    fun interface LogoutListener{
        fun logout()
    }
}
