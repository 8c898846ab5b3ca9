package com.lorvirix.leplay.control.ui.fragment

import android.view.View
import android.view.animation.Animation

/**
 * Hides the remaining duration area when the animation ends
 */
class HideRemainingDurationListener(private val fragment: KaoPuYunFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        // No specific action needed on start
    }

    /**
     * GONE is set only once the animation ends, so the area stays visible while animating and then
     * takes no layout space.
     */
    override fun onAnimationEnd(animation: Animation?) {
        fragment.binding.viewRemainingGameDurationArea.remainingGameDurationArea.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // No specific action needed on repeat
    }
}
