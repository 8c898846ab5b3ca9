/*
 * Shows a titled prompt with a checkbox, and reports the checkbox state to a callback when the
 * user confirms. create builds and shows the popup with the title, text and callback fixed at
 * construction, so the callback can never be null. onCreate binds the layout, fills both texts and
 * points the two buttons at their click handlers.
 */
package com.lorvirix.leplay.game.detail.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lorvirix.leplay.game.detail.R.layout
import com.lorvirix.leplay.game.detail.databinding.DialogGamePromptBinding

@SuppressLint("ViewConstructor")
class GameDetailPromptDialog(
    context: Context,
    private val bounceTitle: String,
    private val bounceText: String,
    private val startConnectGame: (isChecked: Boolean) -> Unit
) : CenterPopupView(context) {
    private lateinit var binding: DialogGamePromptBinding

    companion object {
        fun create(
            context: Context,
            bounceTitle: String,
            bounceText: String,
            startConnectGame: (isChecked: Boolean) -> Unit
        ): GameDetailPromptDialog {
            // Back presses and outside taps are ignored, so the two buttons are the only way out.
            // isDestroyOnDismiss(true) tells the library to destroy the popup once it is
            // dismissed.
            return XPopup
                .Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .isLightStatusBar(false)
                .asCustom(GameDetailPromptDialog(
                    context,
                    bounceTitle,
                    bounceText,
                    startConnectGame
                ))
                .show() as GameDetailPromptDialog
        }
    }

    /**
     * Closes the popup without calling startConnectGame. The unused View parameter lets
     * ::onCancelClicked fit View.OnClickListener.
     */
    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onSureClicked(view: View) {
        // The checkbox is read before dismissWith receives the block. startConnectGame gets the state
        // at tap time, whenever the block runs.
        val isChecked = binding.checkBox.isChecked
        dismissWith {
            startConnectGame(isChecked)
        }
    }

    override fun onCreate() {
        binding = DialogGamePromptBinding.bind(popupImplView)
        binding.tvTitle.text = bounceTitle
        binding.tvBounce.text = bounceText
        // Method references keep the handlers out of onCreate. Each one takes the View that was
        // clicked.
        binding.btnCancel.setOnClickListener(::onCancelClicked)
        binding.btnSure.setOnClickListener(::onSureClicked)
    }

    override fun getImplLayoutId(): Int {
        return layout.dialog_game_prompt
    }
}
