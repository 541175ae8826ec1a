/*
 * Holds two image views for a layout whose root is itself an image view. getRoot returns rootView,
 * never iconView.
 */
package ui.onboarding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import binding.RootViewProvider;

public final class ViewBindingHolder implements RootViewProvider {
    public final AppCompatImageView rootView;
    public final AppCompatImageView iconView;

    public ViewBindingHolder(AppCompatImageView rootView, AppCompatImageView iconView) {
        this.rootView = rootView;
        this.iconView = iconView;
    }

    @Override
    public final View getRoot() {
        return (View) rootView;
    }
}
