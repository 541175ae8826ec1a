/*
 * Base of the negative rate-us binding; inflate always creates FragmentRateUsNegativeBinding,
 * which wires the buttons and fills handler.
 */
package app.rateus;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.keyboard.KeyboardHandler;
import io.selvimex.fonts.R;

/**
 * Binding of fragment_rate_us_negative; the handler is the layout's "actions" variable.
 */
public abstract class RateUsNegativeFragmentBinding extends ViewDataBinding {
    public KeyboardHandler handler;

    public RateUsNegativeFragmentBinding(Object component, View root) {
        // No observable fields are tracked, so the screen acts only through the handler it is
        // given.
        super(component, root, 0);
    }

    public static RateUsNegativeFragmentBinding inflate(LayoutInflater inflater) {
        return new FragmentRateUsNegativeBinding(null, inflater.inflate(R.layout.fragment_rate_us_negative, null, false));
    }
}
