package com.lorvirix.leplay.core.base.utils

interface Callback2 {
    /**
     * Plain notification hook; the event passes no data to the implementer.
     */
    fun onEvent()
}
