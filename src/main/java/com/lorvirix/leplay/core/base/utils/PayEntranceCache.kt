/*
 * Holds both values in process memory only. A new process starts with no entrance and enabled set
 * to true, the same state reset() restores.
 */
package com.lorvirix.leplay.core.base.utils

import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean

/**
 * The pay entrance shown as the floating window on every screen, and whether the user has
 * closed it for this run of the app.
 */
object PayEntranceCache {
    var bean: PayEntranceAppBean? = null
    var entranceEnabled = true

    fun reset() {
        bean = null
        entranceEnabled = true
    }
}
