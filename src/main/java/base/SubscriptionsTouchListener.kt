package base

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import io.selvimex.fonts.melralia.presentation.view.fragment.MelraLiaFragment

/**
 * Once the user touches the info pages, they stop turning by themselves; the touch itself goes
 * on to the list.
 */
class SubscriptionsTouchListener(private val fragment: MelraLiaFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) fragment.viewModel.infoScrollJob?.cancel()
        return false
    }
}
