/*
 * Lists the hooks BaseDialogFragment calls: the style at setup, the window when the dialog is
 * created, the layout and binding when the view is created, then show and dismiss.
 */
package com.lorvirix.leplay.core.base.ui.dialog

import android.view.View
import android.view.Window

/** What a BaseDialogFragment shows and how: its layout, style and window, and its life. */
interface DialogViewCallback {
    fun getLayoutId(): Int

    fun onBindView(dialog: BaseDialogFragment, contentView: View)

    fun initWindow(window: Window?)

    fun onShow(dialog: BaseDialogFragment)

    fun onDismiss(dialog: BaseDialogFragment)

    fun getStyleId(): Int
}
