package app.interactor

/** Reacts to a change of the enabled or selected input methods. */
interface InputMethodInteractor {
    suspend fun onInputMethodChanged()
}
