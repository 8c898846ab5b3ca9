/*
 * Stand-in for ViewBindingKTX's FragmentBindingDelegate (com.github.DylanCaiCoding.ViewBindingKTX, not served here):
 * inflates the ViewBinding class that the fragment's class names as a type argument of its superclass, and drops the
 * binding once the fragment's view is destroyed (after its onDestroyView, which may still use it).
 */
package com.dylanc.viewbinding.base

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

class FragmentBindingDelegate<VB : ViewBinding> {
    private var _binding: VB? = null

    val binding: VB
        get() = requireNotNull(_binding) { "The binding is only there between onCreateView and onDestroyView." }

    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        val created = inflateBinding(javaClass, inflater, container)
        _binding = created
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                Handler(Looper.getMainLooper()).post { _binding = null }
            }
        })
        return created.root
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(fragmentClass: Class<*>, inflater: LayoutInflater, container: ViewGroup?): VB {
        var type: Class<*>? = fragmentClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                val bindingClass = superType.actualTypeArguments.filterIsInstance<Class<*>>()
                    .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
                if (bindingClass != null) {
                    val inflate = bindingClass.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    )
                    return inflate.invoke(null, inflater, container, false) as VB
                }
            }
            type = type.superclass
        }
        throw IllegalArgumentException("${fragmentClass.name} names no ViewBinding type")
    }
}
