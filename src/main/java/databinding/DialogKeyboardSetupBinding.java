/*
 * Inflates the keyboard-setup dialog and wires its two buttons to whatever handler is set. The
 * constructor finds the close and got-it views through VIEWS_WITH_IDS and attaches click lambdas
 * that read mHandler only when clicked, so setHandler may be called after inflation.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.keyboard.KeyboardHandler;
import io.selvimex.fonts.R;

/**
 * The keyboard-setup (privacy) dialog: close runs the handler's cancel action, "got it" its drag
 * (positive) action.
 */
public class DialogKeyboardSetupBinding extends ViewDataBinding {
    protected KeyboardHandler mHandler;

    public DialogKeyboardSetupBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
        // Three slots: 0 is the root, and the ids mapped in VIEWS_WITH_IDS fill 1 and 2; the
        // static block runs before any constructor, so the map is ready here.
        Object[] views = ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, VIEWS_WITH_IDS);
        ((View) views[1]).setOnClickListener(v -> {
            // A click that comes before setHandler does nothing instead of failing.
            if (mHandler != null) mHandler.getOnCancelAction().invoke();
        });
        ((View) views[2]).setOnClickListener(v -> {
            if (mHandler != null) mHandler.getOnDragAction().invoke();
        });
        _root.setTag(R.id.dataBinding, this);
    }

    public KeyboardHandler getHandler() {
        return mHandler;
    }

    public void setHandler(KeyboardHandler handler) {
        this.mHandler = handler;
    }

    public static DialogKeyboardSetupBinding inflate(LayoutInflater inflater) {
        return new DialogKeyboardSetupBinding(null, inflater.inflate(R.layout.dialog_keyboard_setup, null, false));
    }

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.keyboard_setup_close, 1);
        sparseIntArray.put(R.id.keyboard_setup_got_it, 2);
    }
}
