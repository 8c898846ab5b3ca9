package com.lorvirix.leplay.control.ui.fragment

import android.graphics.Bitmap

import com.lorvirix.leplay.core.res.R

/**
 * Coroutine for updating cursor icon - sets the bitmap, or the default cursor when it is null
 */
internal class UpdateCursorIconCoroutine(
    private val bmp: Bitmap?,
    private val fragment: KaoPuYunFragment
) {
    suspend fun run() {
        if (bmp != null) {
            fragment.binding.ivMouse.setImageBitmap(bmp)
        } else {
            fragment.binding.ivMouse.setImageResource(R.drawable.cursor)
        }
    }
}
