package inputmethodstate

import app.interactor.InputMethodInteractor
import flow.FlowEmitter

/**
 * Passes each input method change on as a signal to the screens that show the keyboard's setup.
 */
class InputMethodStateInteractor(private val emitter: FlowEmitter<Unit>) : InputMethodInteractor {
    override suspend fun onInputMethodChanged() {
        emitter.emit(Unit)
    }
}
