/*
 * Hosts a dialog whose style, window, layout and view binding come from a DialogViewCallback held
 * in one field. setup stores the callback, applies its style without a title, and shows the
 * fragment under its class's simple name, so the callback exists before the lifecycle methods run.
 * Each lifecycle method then forwards to the callback.
 */
package com.lorvirix.leplay.core.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * A dialog described by a DialogViewCallback: setup takes the callback and shows the dialog on
 * the given activity.
 */
open class BaseDialogFragment : DialogFragment() {
    private var callback: DialogViewCallback? = null

    fun setup(context: Context, callback: DialogViewCallback) {
        this.callback = callback
        setStyle(STYLE_NO_TITLE, callback.getStyleId())
        // Throws ClassCastException unless context is a FragmentActivity.
        show((context as FragmentActivity).supportFragmentManager, javaClass.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system (rotation, process restore), it has lost its callback: close it.
        if (callback == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The callback gets the window before the view is inflated, so window settings come
            // before onBindView.
            callback?.initWindow(window)
            setOnShowListener { callback?.onShow(this@BaseDialogFragment) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no callback, this returns null, so no content view is made and onViewCreated never
        // runs.
        val layoutId = callback?.getLayoutId() ?: return null
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callback?.onBindView(this, view)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss(this)
    }
}
