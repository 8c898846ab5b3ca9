/*
 * Base dialog fragment that inflates its layout through a view-binding delegate and then calls
 * subclass setup hooks in a fixed order. onCreate applies the dialog style. onCreateView inflates
 * the binding and makes the dialog window background transparent. onViewCreated then calls
 * initView, initData and onViewReady in that order. The binding property reads from the delegate,
 * so it can only be used once onCreateView has inflated the view.
 */
package com.lorvirix.leplay.core.base.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import com.lorvirix.leplay.core.res.R

abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment() {
    val binding: VB
        get() = bindingDelegate.binding

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    /** Runs after initView: loading and observing the data. */
    open fun initData() {}

    private val bindingDelegate = FragmentBindingDelegate<VB>()

    fun createView(
        fragment: Fragment,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return with(bindingDelegate) { fragment.createViewWithBinding(inflater, container) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog itself is created, or it does not take
        // effect.
        setStyle(STYLE_NORMAL, R.style.ConfirmDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = createView(this, inflater, container)
        // With a transparent window background, only the inflated layout's own background is
        // visible. The safe calls skip this step when no dialog is attached.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        initData()
        // This runs last, so subclasses can rely on both the views and the data setup being
        // finished.
        onViewReady()
    }

    open fun onViewReady() {}

    class BackPressedCallback protected constructor() : OnBackPressedCallback(false) {
        lateinit var onBackPressed: () -> Boolean

        lateinit var dialogFragment: BaseBindingDialogFragment<ViewBinding>

        override fun handleOnBackPressed() {
            // When the handler returns false, the callback disables itself for one dispatch. The
            // event then passes to the next enabled callback or the default back action. The
            // callback is re-enabled afterwards so later presses reach it again.
            if (!onBackPressed.invoke()) {
                isEnabled = false
                dialogFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }
}
