package androidx.databinding;

import android.view.View;

/**
 * The app's layout-to-binding table that the databinding compiler would generate; written by
 * hand here. A layout with no binding gives null.
 */
public final class DataBinderMapperImpl {
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }
}
