package app.media

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Restarts the animator each time it ends, so the pulse runs for as long as its view shows.
 */
class PulseAnimatorListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animation.start()
    }
}
