package keyboardevents

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.databinding.ObservableBoolean
import app.keyboard2.KeyboardButton
import io.selvimex.fonts.inputmethod.presentation.viewmodel.InputMethodServiceViewModel
import kotlin.jvm.internal.Ref

/**
 * Follows the finger after a long press: the variant under it is marked in [items] and kept in
 * [selection]; lifting the finger types it (or the key's own text when it has no variants),
 * closes the popup and hands the key back to its click listeners.
 */
class PopupKeyTouchListener(
    private val popup: PopupWindow,
    private val button: KeyboardButton,
    private val selection: Ref.ObjectRef<Any?>,
    private val viewModel: InputMethodServiceViewModel,
    private val keyView: View,
    private val items: List<ObservableBoolean>
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        select(event.x)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                (selection.element as? String)?.let { viewModel.inputDelegate.commit(it) }
            }
            popup.dismiss()
            keyView.isPressed = false
            keyView.setOnTouchListener(null)
        }
        return true
    }

    /**
     * Popups of left-side keys open rightwards from the key, the others leftwards, so the key
     * itself covers the first or the last variant.
     */
    private fun select(x: Float) {
        val variants = button.variants
        if (variants.isEmpty()) {
            selection.element = button.text
            return
        }
        val offset = Math.floorDiv(x.toInt(), keyView.width.coerceAtLeast(1))
        val start = if (keyView.x < Resources.getSystem().displayMetrics.widthPixels / 2) 0 else variants.size - 1
        val index = (start + offset).coerceIn(0, variants.size - 1)
        items.forEachIndexed { i, item -> item.set(i == index) }
        selection.element = variants[index]
    }
}
