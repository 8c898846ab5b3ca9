/*
 * Supplies the host activity's ViewModelStore, scoping view models to the activity.
 */
package com.lorvirix.leplay.control.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 返回Activity的ViewModelStore（用于 activityViewModels）
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException when the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
