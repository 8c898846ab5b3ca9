package com.lorvirix.leplay.control.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Returns the current [Fragment] instance.
 */
class ViewModelsFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the fragment given at construction, whatever its lifecycle state.
     */
    override fun invoke(): Fragment = fragment
}
