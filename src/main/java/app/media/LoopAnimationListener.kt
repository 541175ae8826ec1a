/*
 * Listener that restarts an animation on the same view each time it ends, so it loops without end;
 * the start and repeat callbacks do nothing.
 */
package app.media

import android.view.View
import android.view.animation.Animation

/**
 * Generic loop animation listener.
 */
class LoopAnimationListener(
    private val view: View,
) : Animation.AnimationListener {
    private val restartOnEnd: Boolean = true

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (restartOnEnd) {
            // A null animation is skipped.
            animation?.let(view::startAnimation)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
