package aa.b_2;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

/** The view models by class name, as the view model component hands them out. */
public interface b_3 {
    Map<String, Provider<ViewModel>> a();
}
