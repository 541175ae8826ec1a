/*
 * Inflates the how-to-use layout with data binding and binds it to a lazily created
 * HowToUseViewModel. That view model lives in this fragment's own ViewModelStore with the default
 * factory and is exposed as the BaseViewModel the base fragment expects.
 */
package io.selvimex.fonts.howtouse.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import app.howtouse.HowToUseBinding
import io.selvimex.android.core.viewmodels.BaseViewModel
import io.selvimex.fonts.R
import io.selvimex.fonts.howtouse.presentation.viewmodel.HowToUseViewModel
import fragment.BaseFragment

class HowToUseFragment : BaseFragment() {

    private val viewModelLazy by createViewModelLazy(
        HowToUseViewModel::class,
        { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    override val viewModel: HowToUseViewModel
        get() = viewModelLazy

    override val baseViewModel: BaseViewModel
        get() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<HowToUseBinding>(layoutInflater, R.layout.fragment_how_to_use, null, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        // The layout variable named viewModel receives only backAction, not the view model itself.
        binding.viewModel = viewModel.backAction
        return binding.root
    }
}
