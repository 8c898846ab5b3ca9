/*
 * Fades a view in by animating its alpha linearly from fromAlpha to 1 over duration milliseconds,
 * 300 by default.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 淡入动画实现
 */
class FadeInAnimation(
    private val duration: Long = 300,
    private val fromAlpha: Float = 0f
) : AnimatorProvider {
    private val interpolator = LinearInterpolator()

    override fun createAnimator(view: View): Animator {
        // Each call builds a new animator, and all of them share the one interpolator instance.
        return ObjectAnimator.ofFloat(view, "alpha", fromAlpha, 1f).apply {
            this.duration = this@FadeInAnimation.duration
            this.interpolator = this@FadeInAnimation.interpolator
        }
    }

    companion object
}
