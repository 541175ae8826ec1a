package keyboardevents

import io.selvimex.fonts.inputmethod.presentation.viewmodel.InputMethodServiceViewModel

/**
 * Commits text picked outside the key rows (a key variant) the way a tapped key does.
 */
class InputDelegate(private val viewModel: InputMethodServiceViewModel) {
    fun commit(text: String) = viewModel.callbacks.keyboardTextSink(text)
}
