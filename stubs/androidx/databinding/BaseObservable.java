// Stand-in for androidx.databinding.BaseObservable (databinding runtime is not served here).
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/** An Observable that keeps its property callbacks and calls them on each change. */
public class BaseObservable implements Observable {
    private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (callbacks) {
            if (!callbacks.contains(callback)) callbacks.add(callback);
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    /** Property id 0 means every property changed. */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> copy;
        synchronized (callbacks) {
            copy = new ArrayList<>(callbacks);
        }
        for (OnPropertyChangedCallback callback : copy) callback.onPropertyChanged(this, fieldId);
    }

    /** The same as notifyPropertyChanged, under the name the bindings call it by. */
    public void i(int fieldId) {
        notifyPropertyChanged(fieldId);
    }
}
