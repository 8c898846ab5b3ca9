/*
 * Declares a single callback, onGameSelected, that receives one Game.
 */
package com.lorvirix.leplay.main.ui.dialog

import com.lorvirix.leplay.core.model.Game

interface GameSelectListener {
    fun onGameSelected(game: Game)
}
