package screenstate

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.onboarding.model.OnboardingStep

class ScreenViewModel : BaseObservable() {

    val uiState = ObservableField(OnboardingStep())

    /**
     * Starts as null until a selection is set. Both flags below start false.
     */
    val selectedIndex = ObservableField<Int>()

    val isLoading = ObservableBoolean(false)

    val isEnabled = ObservableBoolean(false)
}
