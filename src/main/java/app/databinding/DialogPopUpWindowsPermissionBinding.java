/*
 * Wraps the permission dialog's layout, inflated without a parent. The handler can be set or
 * replaced at any time after construction, because the click listener reads it on each press and
 * does nothing while it is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.keyboard.KeyboardHandler;
import io.selvimex.fonts.R;

/** The pop-up windows permission dialog: its button runs the handler's focus-lost action. */
public class DialogPopUpWindowsPermissionBinding extends ViewDataBinding {
    protected KeyboardHandler mHandler;

    public DialogPopUpWindowsPermissionBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
        // There are two slots: index 1 holds the allow button, the only view listed in
        // VIEWS_WITH_IDS.
        Object[] views = ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, VIEWS_WITH_IDS);
        ((View) views[1]).setOnClickListener(v -> {
            if (mHandler != null) mHandler.getOnFocusLostAction().invoke();
        });
        _root.setTag(R.id.dataBinding, this);
    }

    public void setHandler(KeyboardHandler handler) {
        // No rebind is requested, since no view in the layout shows the handler.
        this.mHandler = handler;
    }

    public static DialogPopUpWindowsPermissionBinding inflate(LayoutInflater inflater) {
        return new DialogPopUpWindowsPermissionBinding(null, inflater.inflate(R.layout.dialog_pop_up_windows_permission, null, false));
    }

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.pop_up_windows_permission_allow, 1);
    }
}
