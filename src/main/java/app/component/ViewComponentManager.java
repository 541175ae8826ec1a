package app.component;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** Hilt's ViewComponentManager as the fragment bases use it: a context tied to the fragment. */
public final class ViewComponentManager {
    private ViewComponentManager() {
    }

    /** Hilt's fragment context wrapper, made through its public factory. */
    public static final class FragmentContextWrapper extends ContextWrapper {
        public FragmentContextWrapper(Context base, Fragment fragment) {
            super(FragmentComponentManager.createContextWrapper(base, fragment));
        }

        public FragmentContextWrapper(LayoutInflater inflater, Fragment fragment) {
            super(FragmentComponentManager.createContextWrapper(inflater, fragment));
        }
    }
}
