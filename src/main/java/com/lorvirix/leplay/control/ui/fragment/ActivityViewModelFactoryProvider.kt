package com.lorvirix.leplay.control.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Resolves the view model factory from the owner activity.
 */
class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Uses the activity's factory, not the fragment's, to match the activity-scoped store.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
