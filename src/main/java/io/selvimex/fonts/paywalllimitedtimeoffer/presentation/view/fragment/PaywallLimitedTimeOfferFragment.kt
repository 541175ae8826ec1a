/*
 * Shows the limited-time-offer paywall through a data-bound layout. onCreateView inflates the
 * binding and binds the view model's uiModel and a view-effect delegate wrapping this fragment. It
 * then copies the "modal" and "debug" arguments into the repository state and logs a paywall show
 * event when "log_show_paywall" is true.
 */
package io.selvimex.fonts.paywalllimitedtimeoffer.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import bindingviewmodel.BaseBindingViewModel
import io.selvimex.fonts.paywalllimitedtimeoffer.databinding.FragmentPaywallLimitedTimeOfferBinding
import limitedtimeofferbase.BaseLimitedTimeOfferFragment
import limitedtimeofferbase.LimitedTimeOfferViewEffectDelegate
import limitedtimeofferviewmodel.PaywallLimitedTimeOfferViewModel
import paywallanalytics.PaywallAnalytics

class PaywallLimitedTimeOfferFragment : BaseLimitedTimeOfferFragment() {

    private val viewModelLazy: Lazy<PaywallLimitedTimeOfferViewModel> = viewModels()

    override val baseViewModel: BaseBindingViewModel
        get() = viewModel

    override val viewModel: PaywallLimitedTimeOfferViewModel
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: FragmentPaywallLimitedTimeOfferBinding =
            FragmentPaywallLimitedTimeOfferBinding.inflate(layoutInflater)
        // Tying the binding to the view lifecycle stops its LiveData updates once the view is
        // destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel.uiModel
        binding.viewEffectDelegate = LimitedTimeOfferViewEffectDelegate(this)
        // Missing keys read as false. These steps are not guarded by savedInstanceState, so they
        // rerun on every view recreation, and so does the show event below.
        arguments?.getBoolean("modal")?.let {
            viewModel.interactor.repository.state.modal = it
        }
        arguments?.getBoolean("debug")?.let {
            viewModel.interactor.repository.state.debug = it
        }
        arguments?.getBoolean("log_show_paywall")?.let {
            // A false value logs nothing. Logging requires the analytics to be a PaywallAnalytics,
            // or the cast throws.
            if (it) {
                (viewModel.interactor.analytics as PaywallAnalytics).logShowPaywall("android.limited.time.offer")
            }
        }
        return binding.root
    }
}
