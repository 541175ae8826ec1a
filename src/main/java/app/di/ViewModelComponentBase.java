package app.di;

import dagger.hilt.internal.GeneratedComponent;

/**
 * ViewModelComponent extends this type, and its getViewModelMap() returns the view model map.
 */
public abstract class ViewModelComponentBase implements ViewModelMapEntryPoint, GeneratedComponent {
}
