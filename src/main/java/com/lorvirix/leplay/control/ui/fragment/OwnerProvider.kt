package com.lorvirix.leplay.control.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Invokes the owner producer to obtain the ViewModelStoreOwner.
 */
class OwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    /**
     * Calls the producer on every invoke; nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
