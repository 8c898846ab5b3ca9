/*
 * Full-screen XPopup view that also owns its own ViewModelStore, so view models can be scoped to
 * the popup instead of its activity.
 */
package com.lorvirix.leplay.control.ui.dialog

import android.content.Context
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lxj.xpopup.impl.FullScreenPopupView

open class FullScreenPopupViewExt protected constructor(context: Context) :
    FullScreenPopupView(context), ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore = ViewModelStore()
}
