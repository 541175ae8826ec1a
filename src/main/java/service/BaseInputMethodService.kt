package service

import android.inputmethodservice.InputMethodService
import app.di.AppComponent
import app.di.InputMethodServiceComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.selvimex.fonts.inputmethod.presentation.view.input.InputMethodServiceView

/**
 * The keyboard service's base: before the service starts, its fields are injected from the
 * application's component, as Hilt's generated base class does.
 */
abstract class BaseInputMethodService : InputMethodService() {
    override fun onCreate() {
        val appComponent = (application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        InputMethodServiceComponent(appComponent).injectInputMethodServiceView(this as InputMethodServiceView)
        super.onCreate()
    }
}
