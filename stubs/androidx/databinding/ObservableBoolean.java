// Stand-in for androidx.databinding.ObservableBoolean (databinding runtime is not served here).
package androidx.databinding;

/** A boolean that notifies its observers when it changes. */
public class ObservableBoolean extends BaseObservable {
    private boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }

    /** The Kotlin callers' form: {@code field.value}. */
    public boolean getValue() {
        return get();
    }

    public void setValue(boolean value) {
        set(value);
    }
}
