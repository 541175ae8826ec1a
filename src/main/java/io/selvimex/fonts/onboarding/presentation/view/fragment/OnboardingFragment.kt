/*
 * Builds the onboarding screen from a data-binding layout and connects it to its view model. The
 * view model's form state, its keyboard next-action handler and an injected carousel listener are
 * passed to the layout as binding variables. The layout reads and drives them directly, so the
 * fragment holds no state of its own.
 */
package io.selvimex.fonts.onboarding.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.onboarding.OnboardingCarouselListener
import dagger.hilt.android.AndroidEntryPoint
import io.selvimex.android.core.viewmodels.BaseViewModel
import io.selvimex.fonts.BR
import io.selvimex.fonts.onboarding.presentation.viewmodel.OnboardingViewModel
import javax.inject.Inject
import fragment.BaseFragment
import ui.onboarding.OnboardingBinding

@AndroidEntryPoint
class OnboardingFragment : BaseFragment(){
    override val baseViewModel: BaseViewModel
        get() = viewModel
    override val viewModel: OnboardingViewModel by viewModels()
    @Inject lateinit var onboardingCarouselListener: OnboardingCarouselListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OnboardingBinding.inflate(layoutInflater)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setVariable(BR.contentModel, viewModel.form)
            setVariable(BR.videoModel, viewModel.nextAction)
            setVariable(BR.carouselListener, onboardingCarouselListener)
            setVariable(BR.lifecycleOwner, viewLifecycleOwner)

            // When arguments exist, a missing "debug" key reads as false, so debug is switched off
            // rather than left unchanged.
            arguments?.let{
                val debug = it.getBoolean("debug")
                viewModel.interactor.setDebug(debug)
            }

        }

        return binding.root
    }
}
