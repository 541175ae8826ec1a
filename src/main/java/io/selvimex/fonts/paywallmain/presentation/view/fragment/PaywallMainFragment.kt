/*
 * Shows the main paywall through a data-bound layout holding a products list and a snapping
 * paywall-info carousel. The adapters and snap helper are lateinit and must be assigned before
 * onCreateView reads them. Each view creation wires the binding and starts purchase observation in
 * the view's scope. Only a first creation copies arguments into repository state, logs the show
 * and loads products and the paywall.
 */
package io.selvimex.fonts.paywallmain.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.O_2
import bindingviewmodel.BaseBindingViewModel
import io.selvimex.fonts.paywallmain.databinding.FragmentPaywallMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import paywallanalytics.PaywallAnalytics
import paywallinfo.PaywallInfoAdapter
import paywallmainbase.BasePaywallMainFragment
import paywallmainbase.PaywallMainViewEffectDelegate
import paywallmainviewmodel.PaywallMainViewModel
import paywallproducts.PaywallMainAdapter

class PaywallMainFragment : BasePaywallMainFragment() {

    private val viewModelLazy: Lazy<PaywallMainViewModel> = viewModels()

    /**
     * Nothing here assigns these three. Reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paywallMainAdapter: PaywallMainAdapter
    lateinit var paywallInfoAdapter: PaywallInfoAdapter
    lateinit var paywallInfoInfoSnapHelper: O_2

    override val baseViewModel: BaseBindingViewModel
        get() = viewModel

    override val viewModel: PaywallMainViewModel
        get() = viewModelLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentPaywallMainBinding = FragmentPaywallMainBinding.inflate(layoutInflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel.uiModel
        binding.viewEffectDelegate = PaywallMainViewEffectDelegate(this)
        // Any click the products adapter reports advances the view model to its next page.
        binding.paywallMainProductsAdapter = paywallMainAdapter.apply {
            onClickListener = View.OnClickListener {
                viewModel.nextPage()
            }
        }
        binding.paywallMainPaywallInfoAdapter = paywallInfoAdapter
        binding.recyclerView = binding.paywallInfoRecyclerView
        binding.snapHelper = paywallInfoInfoSnapHelper
        // Carousel page positions pass straight to the view model.
        binding.onPageSelected = { position: Int ->
            viewModel.onPageSelected(position)
        }
        val paywallMainViewModel = viewModel
        // Runs on the main thread in the view's scope, so each new view observes once and the
        // observer ends with its view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            paywallMainViewModel.observePurchases()
        }
        // With saved state, arguments are not reapplied and the show is not logged again. The
        // purchase observer above still restarts with each view.
        if (savedInstanceState == null) {
            arguments?.getBoolean("modal")?.let {
                viewModel.interactor.repository.state.modal = it
            }
            arguments?.getBoolean("debug")?.let {
                viewModel.interactor.repository.state.debug = it
            }
            // getString yields null for a missing key, so a missing placement or paywall_id leaves
            // state unchanged.
            arguments?.getString("placement")?.let {
                viewModel.interactor.repository.state.placement = it
            }
            // Without a paywall_id, no show is logged and no products or paywall are loaded.
            arguments?.getString("paywall_id")?.let {
                val interactor = paywallMainViewModel.interactor
                interactor.repository.state.paywallId = it
                (interactor.analytics as PaywallAnalytics).logShowPaywall(it)
                paywallMainViewModel.loadPaywallProducts()
                // The fetch runs in the view model's scope, not the view's, so it survives a view
                // destroyed mid-request and ends only when the view model is cleared.
                paywallMainViewModel.viewModelScope.launch(Dispatchers.Main) {
                    paywallMainViewModel.fetchPaywall()
                }
            }
        }
        return binding.root
    }
}
