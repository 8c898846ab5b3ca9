/*
 * Picks the view model factory for a lazily resolved owner: the owner's own default factory when
 * it provides one, otherwise the fragment's default factory.
 */
package com.lorvirix.leplay.control.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves factory from owner [HasDefaultViewModelProviderFactory] or fragment default.
 */
class OwnerViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value runs the owner producer on first call only.
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelProviderFactory else null
        }
            ?: fragment.defaultViewModelProviderFactory
    }
}
