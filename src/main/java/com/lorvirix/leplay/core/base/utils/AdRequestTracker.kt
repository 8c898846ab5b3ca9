/*
 * Admits one ad request at a time: beginRequest issues a new, increasing id, or null while one is
 * active. Only that id can mark a reward or complete, and complete returns null for any other id.
 */
package com.lorvirix.leplay.core.base.utils

class AdRequestTracker {
    private var active = false
    private var rewarded = false
    var currentId = 0
        private set

    val isRequestActive: Boolean get() = active

    fun isCurrent(id: Int): Boolean = active && id == currentId

    fun beginRequest(): Int? {
        if (active) return null
        active = true
        rewarded = false
        return ++currentId
    }

    fun markRewarded(id: Int) {
        if (isCurrent(id)) rewarded = true
    }

    fun complete(id: Int, allowReward: Boolean): Boolean? {
        if (!isCurrent(id)) return null
        active = false
        return allowReward && rewarded
    }
}
