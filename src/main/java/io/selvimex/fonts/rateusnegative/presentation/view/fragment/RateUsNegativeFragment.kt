/*
 * Inflates the negative rate-us screen and binds its view model's actions object into the layout,
 * so button handling stays in the view model. When arguments are present, their "debug" flag sets
 * the view model's canGoBack.
 */
package io.selvimex.fonts.rateusnegative.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.selvimex.android.core.viewmodels.BaseViewModel
import io.selvimex.fonts.BR
import io.selvimex.fonts.rateusnegative.presentation.viewmodel.RateUsNegativeViewModel
import fragment.BaseFragment
import app.rateus.RateUsNegativeFragmentBinding

@AndroidEntryPoint
class RateUsNegativeFragment : BaseFragment(){
    override val baseViewModel: BaseViewModel
        get() = viewModel
    override val viewModel: RateUsNegativeViewModel  by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RateUsNegativeFragmentBinding.inflate(layoutInflater)

        binding.apply {
            // Tying the binding to the view lifecycle keeps observable expressions updating only
            // while the view exists.
            lifecycleOwner = viewLifecycleOwner
            setVariable(BR.actions, viewModel.actions)

            arguments?.let{
                // A missing "debug" key reads as false, so canGoBack becomes false whenever
                // arguments lack it.
                viewModel.canGoBack = it.getBoolean("debug")
            }
        }

        return binding.root
    }
}
