/*
 * Base fragment that inflates its layout through a view-binding delegate, calls initView and then
 * onViewReady once the view exists, and offers helpers for back-press handling and dp conversion.
 * The binding is only valid after onCreateView has run.
 */
package com.lorvirix.leplay.core.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import me.jessyan.autosize.utils.AutoSizeUtils

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    val binding: VB
        get() = bindingDelegate.binding

    private val bindingDelegate = FragmentBindingDelegate<VB>()

    // 添加返回事件监听
    protected fun addOnBackPressed(owner: LifecycleOwner, onBackPressed: () -> Boolean): OnBackPressedCallback {
        // The callback is created enabled and registered on the activity dispatcher under the
        // given owner. It is removed automatically when that owner's lifecycle is destroyed.
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A handler that returns true consumes the press. A handler that returns false
                // lets the press fall through: the callback is briefly disabled so the dispatcher
                // skips it, then re-enabled for later presses.
                if (!onBackPressed()) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        }.also { callback ->
            requireActivity().onBackPressedDispatcher.addCallback(owner, callback)
        }
    }

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    fun createView(
        fragment: Fragment,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return with(bindingDelegate) { fragment.createViewWithBinding(inflater, container) }
    }

    fun dpToPx(dpValue: Float): Int {
       // This uses the attached activity, which is null before the fragment is attached or after
       // it is detached.
       return AutoSizeUtils.dp2px(activity,dpValue)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createView(this, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        // onViewReady runs only after initView has returned, so overrides can assume the views are
        // configured.
        onViewReady()
    }

    /** 在子類的 initView 之後呼叫 */
    open fun onViewReady() {}
}
