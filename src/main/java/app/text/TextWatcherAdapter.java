/*
 * Wraps an InverseBindingListener so a text watcher can trigger it; only onTextChanged acts, and
 * the other two callbacks are empty.
 */
package app.text;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

/**
 * Tells a two-way binding that the text of its view changed.
 */
public final class TextWatcherAdapter implements TextWatcher {
    public final InverseBindingListener listener;

    public TextWatcherAdapter(InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including text set from code, so the bound value is read back
        // after each edit.
        listener.onChange();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
