// Stand-in for androidx.databinding.ViewDataBinding (databinding runtime is not served here).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

/**
 * Base of the hand-written bindings: finds the tagged views of a layout, observes the bound
 * observables and reruns the binding pass, on the main thread, after each change. The bindings
 * override either the plain names (executeBindings, invalidateAll, hasPendingBindings,
 * onFieldChange) or their short forms (j, E, A, V); each pair is one operation.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private final Object[] registered;
    private final Object[] listeners;
    private boolean rebindPending;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.registered = new Object[localFieldCount];
        this.listeners = new Object[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    /** Sets the layout variable with the given BR id; false when the layout has none such. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    protected void executeBindings() {
        j();
    }

    public void j() {
    }

    public void invalidateAll() {
        E();
    }

    public void E() {
    }

    public boolean hasPendingBindings() {
        return A();
    }

    public boolean A() {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return V(localFieldId, object, fieldId);
    }

    public boolean V(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Runs the binding pass now. */
    public void executePendingBindings() {
        rebindPending = false;
        executeBindings();
    }

    /** Schedules one binding pass on the main thread; requests before it runs share it. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPending) return;
            rebindPending = true;
        }
        MAIN.post(() -> {
            if (rebindPending) executePendingBindings();
        });
    }

    protected void X() {
        requestRebind();
    }

    /**
     * Observes the given Observable or ObservableList in slot localFieldId, in place of what the
     * slot held; a change reaches onFieldChange and, when it says so, a new binding pass.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected boolean updateRegistration(int localFieldId, Object observable) {
        Object old = registered[localFieldId];
        if (old == observable) return false;
        if (old instanceof Observable) {
            ((Observable) old).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) listeners[localFieldId]);
        } else if (old instanceof ObservableList) {
            ((ObservableList) old).removeOnListChangedCallback((ObservableList.OnListChangedCallback) listeners[localFieldId]);
        }
        registered[localFieldId] = observable;
        listeners[localFieldId] = null;
        if (observable instanceof Observable) {
            Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (onFieldChange(localFieldId, sender, propertyId)) requestRebind();
                }
            };
            listeners[localFieldId] = callback;
            ((Observable) observable).addOnPropertyChangedCallback(callback);
        } else if (observable instanceof ObservableList) {
            ObservableList.OnListChangedCallback callback = new ListCallback(localFieldId);
            listeners[localFieldId] = callback;
            ((ObservableList) observable).addOnListChangedCallback(callback);
        }
        return true;
    }

    protected boolean a0(int localFieldId, Object observable) {
        return updateRegistration(localFieldId, observable);
    }

    /**
     * Collects the views of a layout: a view tagged "layout/..._N" or "binding_N" goes to index
     * N, a view whose id is in viewsWithIds to the index mapped there.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
                                          Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    protected static Object[] U(Object bindingComponent, View root, int numBindings,
                                Object includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (text.startsWith("layout") || text.startsWith("binding_")) {
                index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    protected static <T> T getFromList(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    protected static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    protected static int Y(Integer value) {
        return safeUnbox(value);
    }

    private class ListCallback extends ObservableList.OnListChangedCallback<ObservableList<Object>> {
        private final int localFieldId;

        ListCallback(int localFieldId) {
            this.localFieldId = localFieldId;
        }

        private void changed(ObservableList<Object> sender) {
            if (onFieldChange(localFieldId, sender, 0)) requestRebind();
        }

        @Override
        public void onChanged(ObservableList<Object> sender) {
            changed(sender);
        }

        @Override
        public void onItemRangeChanged(ObservableList<Object> sender, int start, int count) {
            changed(sender);
        }

        @Override
        public void onItemRangeInserted(ObservableList<Object> sender, int start, int count) {
            changed(sender);
        }

        @Override
        public void onItemRangeMoved(ObservableList<Object> sender, int from, int to, int count) {
            changed(sender);
        }

        @Override
        public void onItemRangeRemoved(ObservableList<Object> sender, int start, int count) {
            changed(sender);
        }
    }
}
