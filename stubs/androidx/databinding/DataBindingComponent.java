// Stand-in for androidx.databinding.DataBindingComponent, which the databinding compiler generates.
package androidx.databinding;

/** Carries binding adapters' instances; this app's bindings use static adapters only. */
public interface DataBindingComponent {
}
