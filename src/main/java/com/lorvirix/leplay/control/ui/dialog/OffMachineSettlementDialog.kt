/*
 * Shows a full-screen confirm/cancel popup. The launcher builds it through XPopup with no
 * animation, dismissal on back press and destruction on dismiss, then returns the shown instance.
 * Callers then attach a listener with setListener. onCreate binds the layout and wires both
 * buttons. Cancel only dismisses. Confirm dismisses first and then notifies the listener once.
 */
package com.lorvirix.leplay.control.ui.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lorvirix.leplay.control.R
import com.lorvirix.leplay.control.databinding.DialogOffMachineSettlementBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class OffMachineSettlementDialog(context: Context) : FullScreenPopupView(context) {

    private lateinit var binding: DialogOffMachineSettlementBinding

    companion object OffMachineSettlementLauncher {

        /**
         * The instance is returned so the caller can call setListener after showing it; the cast
         * relies on show returning the popup that was passed to asCustom.
         */
        fun show(context: Context): OffMachineSettlementDialog {
            return XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .isViewMode(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(OffMachineSettlementDialog(context))
                .show() as OffMachineSettlementDialog
        }
    }

    interface OffMachineSettlementListener {
        fun onConfirm()
    }

    private var listener: OffMachineSettlementListener? = null

    override fun onCreate() {
        binding = DialogOffMachineSettlementBinding.bind(popupImplView)
        binding.cancel.setOnClickListener {
            onCancelClick(it)
        }
        binding.confirm.setOnClickListener {
            onConfirmClick(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_off_machine_settlement
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * The listener runs in the dismissWith callback, which XPopup invokes once the popup has
     * finished dismissing, not on the click itself.
     */
    private fun onConfirmClick(view: View) = dismissWith {
        invokeListenerAndClear()
    }

    fun setListener(listener: OffMachineSettlementListener) {
        this.listener = listener
    }

    /**
     * The reference is cleared after the call, so a repeated confirm cannot notify the same
     * listener twice; with no listener set, nothing is notified.
     */
    private fun invokeListenerAndClear() {
        listener?.onConfirm()
        listener = null
    }
}
