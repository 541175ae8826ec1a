package app.inputmethod

import android.content.Context
import android.content.Intent
import app.interactor.InputMethodInteractor
import javax.inject.Inject
import k3.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import zi.l0_2

class InputMethodStateReceiver : HiltBroadcastReceiver() {

    @Inject
    lateinit var interactor: InputMethodInteractor

    override fun onReceive(context: Context, intent: Intent?) {
        // Hilt injects interactor in super.onReceive, so it must run first.
        super.onReceive(context, intent)
        // Any other action, or a null intent, is ignored.
        if (intent?.action == Intent.ACTION_INPUT_METHOD_CHANGED) {
            CoroutineScope(l0_2.b + j_2.a()).launch(l0_2.b) {
                interactor.onInputMethodChanged()
            }
        }
    }
}
