package com.lorvirix.leplay.control.ui.fragment

/**
 * Second coroutine run on game feedback - toggles the keyboard with true
 */
internal class GameStatusUpdateCoroutine(private val fragment: KaoPuYunFragment) {
    suspend fun run() {
        // Always passes true; this class never calls toggleKeyboard with false.
        fragment.toggleKeyboard(true)
    }
}
