/*
 * Holds observable state for an onboarding screen: the current step, a selected index that stays
 * null until set, and loading and enabled flags that start false.
 */
package screenstate

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.onboarding.model.OnboardingStep

class ScreenViewModel : BaseObservable() {

    @JvmField val uiState = ObservableField(OnboardingStep())

    @JvmField val selectedIndex = ObservableField<Int>()

    @JvmField val isLoading = ObservableBoolean(false)

    @JvmField val isEnabled = ObservableBoolean(false)
}
