/*
 * Pairs the visibility of a loading dialog with the message it shows.
 */
package com.lorvirix.leplay.game.detail

data class LoadingState(
    val loadingDialogShow: Boolean,
    val message: String
)
