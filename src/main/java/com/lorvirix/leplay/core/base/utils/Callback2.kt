package com.lorvirix.leplay.core.base.utils

interface Callback2 {
    /**
     * Plain notification hook, called when the play screen shows its first frame; the event
     * passes no data to the implementer, and a screen with no use for it keeps this empty body.
     */
    fun onFirstFrameRendered() {}
}
