/*
 * A Runnable that ReadMoreTextView posts to run its truncation pass.
 */
package com.lorvirix.leplay.game.detail.ui.view

internal class TruncateRunnable(private val textView: ReadMoreTextView) : Runnable {
    override fun run() = ReadMoreTextView.truncateOnLayout(textView)
}
