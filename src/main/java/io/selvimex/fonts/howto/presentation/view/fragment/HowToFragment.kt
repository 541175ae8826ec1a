/*
 * Inflates the how-to layout through data binding, wires it to a HowToViewModel and copies three
 * argument values into that view model. The view model is created lazily in this fragment's own
 * ViewModelStore with the default factory. It is exposed both as its concrete type and as the
 * BaseViewModel the base fragment expects. The binding uses viewLifecycleOwner, so its LiveData
 * updates follow the view's lifecycle rather than the fragment's.
 */
package io.selvimex.fonts.howto.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import fragment.BaseFragment
import app.howto.HowToBindingBase
import io.selvimex.android.core.viewmodels.BaseViewModel
import io.selvimex.fonts.R
import io.selvimex.fonts.howto.presentation.viewmodel.HowToViewModel

class HowToFragment : BaseFragment() {

    private val viewModelLazy by createViewModelLazy(
        HowToViewModel::class,
        { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    override val viewModel: HowToViewModel
        get() = viewModelLazy

    override val baseViewModel: BaseViewModel
        get() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<HowToBindingBase>(layoutInflater, R.layout.fragment_how_to, null, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.item = viewModel.form
        binding.handler = viewModel.actionProvider
        // Each arguments block is skipped when no Bundle is set, which keeps the view model
        // defaults of false, 1 and false. A Bundle that lacks a key gives false or 0 from
        // getBoolean and getInt.
        arguments?.apply {
            val debug = getBoolean("debug")
            viewModel.debug = debug
        }
        arguments?.apply {
            val order = getInt("step")
            // step is read only in debug mode, where refreshState shows the tutorial state for it.
            viewModel.step = order
        }
        arguments?.apply {
            val show = getBoolean("show_pop_up_windows_permission")
            viewModel.showPopUpWindows = show
        }
        return binding.root
    }
}
