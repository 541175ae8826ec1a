package androidx.databinding;

import android.view.View;

/**
 * The app's layout-to-binding table that the databinding compiler would generate; written by
 * hand here. A layout with no binding gives null.
 */
public final class DataBinderMapperImpl {
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == io.selvimex.fonts.R.layout.fragment_how_to) return new app.howto.HowToBindingImpl(component, view);
        if (layoutId == io.selvimex.fonts.R.layout.fragment_how_to_use) return new app.howtouse.HowToUseBindingImpl(component, view);
        return null;
    }
}
