// Stand-in for androidx.databinding.ObservableArrayList (databinding runtime is not served here).
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** An ArrayList that tells its list callbacks about every change. */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private final List<OnListChangedCallback> callbacks = new ArrayList<>();

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.remove(callback);
    }

    @SuppressWarnings("unchecked")
    private void changed() {
        // In this stub, every change reaches callbacks as onChanged, even clearing an empty list
        // or adding an empty collection. The library instead reports inserted, removed or changed
        // ranges, and stays silent when nothing changed.
        for (OnListChangedCallback callback : new ArrayList<>(callbacks)) callback.onChanged(this);
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        changed();
        return true;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        changed();
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        boolean result = super.addAll(items);
        changed();
        return result;
    }

    @Override
    public void clear() {
        super.clear();
        changed();
    }

    @Override
    public T remove(int index) {
        T result = super.remove(index);
        changed();
        return result;
    }

    @Override
    public boolean remove(Object item) {
        boolean result = super.remove(item);
        if (result) changed();
        return result;
    }

    @Override
    public T set(int index, T item) {
        T result = super.set(index, item);
        changed();
        return result;
    }
}
