/*
 * Lets callers supply their own Animator built for a given View.
 */
package app.animation

import android.animation.Animator
import android.view.View

/**
 * 动画提供，用于自定义动画类型
 */
interface AnimatorProvider {
    
    fun createAnimator(view: View) : Animator
    
}
