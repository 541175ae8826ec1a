package app.media

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/**
 * Restarts the animator each time it ends, so the pulse runs for as long as its view shows. With
 * animations switched off an animator ends at once, so it is left ended then.
 */
class PulseAnimatorListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (ValueAnimator.areAnimatorsEnabled()) animation.start()
    }
}
