package viewinjection;

import io.selvimex.fonts.inputmethod.presentation.view.input.InputMethodServiceView;

/**
 * Injects the keyboard service's fields; the input-method component implements it.
 */
public interface ViewInjector {
    void injectInputMethodServiceView(InputMethodServiceView inputMethodServiceView);
}
