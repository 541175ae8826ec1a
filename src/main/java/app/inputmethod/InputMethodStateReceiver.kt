/*
 * Listens for the input-method-changed broadcast and passes it to the injected interactor on an IO
 * coroutine, so onReceive returns without waiting for that work.
 */
package app.inputmethod

import android.content.Context
import android.content.Intent
import app.interactor.InputMethodInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class InputMethodStateReceiver : HiltBroadcastReceiver() {

    @Inject
    lateinit var interactor: InputMethodInteractor

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        // Other actions and a null intent are ignored.
        if (intent?.action == Intent.ACTION_INPUT_METHOD_CHANGED) {
            // A new scope is made for each broadcast and is not cancelled here.
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch(Dispatchers.IO) {
                interactor.onInputMethodChanged()
            }
        }
    }
}
