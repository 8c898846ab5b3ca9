package com.lorvirix.leplay.control.ui.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Clears the dialog's view models and unregisters itself once the owner is destroyed.
 */
class FullScreenPopupViewExtObserver : LifecycleEventObserver{
    /**
     * Must be assigned before the observer is registered. Otherwise the first event throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: FullScreenPopupViewExt
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dialog.viewModelStore.clear()
            // The observer removes itself, so the store is cleared once at most.
            dialog.lifecycle.removeObserver(this)
        }
    }
}
