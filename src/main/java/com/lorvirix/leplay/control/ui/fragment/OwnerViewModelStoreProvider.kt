/*
 * Returns the ViewModelStore of a lazily resolved owner, which is resolved once and then reused.
 */
package com.lorvirix.leplay.control.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the owner's [ViewModelStore].
 */
class OwnerViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
