/*
 * Shows the onboarding flow as a Compose screen wrapped in AppTheme. One lazily created
 * OnboardingViewModel serves as both the base and the state-typed view model. Before rendering,
 * onCreateView copies an optional "debug" argument into the repository state the screen reaches
 * through that view model.
 */
package io.selvimex.fonts.onboarding.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import onboardingbase.BaseFragment
import onboardingbase.OnboardingScreen
import onboardingstate.OnboardingState
import onboardingviewmodel.OnboardingViewModel
import stateviewmodel.StateViewModel
import theme.AppTheme
import viewmodel.BaseViewModel

class OnboardingFragment : BaseFragment<OnboardingState>() {

    private val viewModelLazy: Lazy<OnboardingViewModel> = viewModels()

    override val baseViewModel: BaseViewModel
        get() = viewModelLazy.value

    override val viewModel: StateViewModel
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        // getBoolean returns false for a missing key, so any arguments bundle sets debug, to false
        // when absent. Only a null bundle leaves it untouched.
        arguments?.getBoolean("debug")?.let {
            viewModelLazy.value.interactor.repository.state.debug = it
        }
        composeView.setContent {
            AppTheme {
                OnboardingScreen(viewModelLazy.value)
            }
        }
        return composeView
    }

}
