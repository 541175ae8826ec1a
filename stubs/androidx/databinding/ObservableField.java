// Stand-in for androidx.databinding.ObservableField (databinding runtime is not served here).
package androidx.databinding;

/** A value that notifies its observers when set to a different value. */
public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }

    /** The Kotlin callers' form: {@code field.value}. */
    public T getValue() {
        return get();
    }

    public void setValue(T value) {
        set(value);
    }
}
