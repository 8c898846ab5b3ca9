package com.lorvirix.leplay.control.ui.fragment

/**
 * Coroutine run on game feedback - passes the reported position to the fragment
 */
internal class GameFeedBackCoroutine(
    private val fragment: KaoPuYunFragment,
    private val positionX: Float,
    private val positionY: Float
) {
    /**
     * The coordinates are fixed at construction, so every run sets the same position.
     */
    suspend fun run() {
        fragment.setMousePosition(positionX, positionY)
    }
}
