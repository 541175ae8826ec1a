package app.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

/** The view models by class name, as the view model component hands them out. */
public interface ViewModelMapEntryPoint {
    Map<String, Provider<ViewModel>> getViewModelMap();
}
