package keyboardevents

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import io.selvimex.fonts.inputmethod.presentation.viewmodel.InputMethodServiceViewModel
import io.selvimex.fonts.inputmethod.presentation.viewmodel.deleteButtonRepeat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The delete key: pressing it deletes once and keeps deleting every 100 ms while held; lifting
 * or cancelling the touch stops the repeat.
 */
class KeyboardTouchListener(private val viewModel: InputMethodServiceViewModel) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                view.isPressed = true
                viewModel.deleteRepeatJob?.cancel()
                // Dispatched, not run at once, so the loop sees deleteRepeatJob already set.
                viewModel.deleteRepeatJob = viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.deleteButtonRepeat()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.isPressed = false
                viewModel.deleteRepeatJob?.cancel()
                viewModel.deleteRepeatJob = null
            }
        }
        return true
    }
}
