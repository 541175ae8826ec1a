// Stand-in for androidx.databinding.ObservableFloat (databinding runtime is not served here).
package androidx.databinding;

/** A float that notifies its observers when it changes. */
public class ObservableFloat extends BaseObservable {
    private float value;

    public ObservableFloat() {
    }

    public ObservableFloat(float value) {
        this.value = value;
    }

    public float get() {
        return value;
    }

    public void set(float value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
