/*
 * Finds the binding type by climbing the class hierarchy with reflection, calls its static
 * inflate(LayoutInflater) and sets the result as the content view before any init hook runs, so
 * subclasses can use binding, or its alias mBinding, in every hook. A single non-cancelable
 * loading dialog is shown and hidden through showLoading and hideLoading, and onDestroy dismisses
 * it.
 */
package com.lorvirix.leplay.core.base.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.lorvirix.leplay.core.res.R
import me.jessyan.autosize.utils.AutoSizeUtils
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding its subclass names as a type argument, sets it as the content view,
 * then calls initInput, initView and initData in that order.
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Reading it before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        private set

    val mBinding: VB
        get() = binding

    private var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        initInput(savedInstanceState)
        initView(savedInstanceState)
        initData()
    }

    /** Input setup (keys, pointer, gamepad); runs once the content view is set, before initView. */
    open fun initInput(savedInstanceState: Bundle?) {}

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {}

    fun showLoading() {
        // Repeat calls while it shows, or calls during finishing, create no second dialog.
        if (loadingDialog?.isShowing == true || isFinishing) return
        loadingDialog = Dialog(this, R.style.CommonLoadingDialogStyle).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false)
            show()
        }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun dpToPx(dpValue: Float): Int {
        return AutoSizeUtils.dp2px(this, dpValue)
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): VB {
        // Starts at the concrete class and climbs, so a binding named by an intermediate generic
        // base is still found; the first ViewBinding type argument wins.
        var type: Class<*>? = javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                val bindingClass = superType.actualTypeArguments.filterIsInstance<Class<*>>()
                    .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
                if (bindingClass != null) {
                    // inflate is static, hence null as the receiver.
                    return bindingClass.getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, layoutInflater) as VB
                }
            }
            type = type.superclass
        }
        // Reached when no class in the chain passes a concrete ViewBinding class, for instance
        // when the argument is itself a type variable.
        throw IllegalArgumentException("${javaClass.name} names no ViewBinding type")
    }
}
