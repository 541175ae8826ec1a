/*
 * Builds the security info screen by inflating its data-bound layout and binding it to the view
 * model's state under the view's lifecycle. The same view model is returned to the base class as
 * both screen model and base view model. The "debug" argument is copied onto the view model each
 * time the view is created.
 */
package io.selvimex.fonts.securityinfo.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.BaseViewModel
import databinding.FragmentSecurityInfoBinding
import fragment.BaseFragment
import screen.ScreenModel
import viewmodel.SecurityInfoViewModel

class SecurityInfoFragment : BaseFragment() {

    /**
     * Owned by this fragment, so it outlives view recreation but not the fragment itself.
     */
    private val viewModel: SecurityInfoViewModel by viewModels(
        ownerProducer = { this }
    )

    override fun getScreenModel(): ScreenModel = viewModel

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with the fragment's own layout inflater, not the passed one
        val binding = FragmentSecurityInfoBinding.inflate(layoutInflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.state = viewModel.state
        // With no arguments the safe call yields null, and with no "debug" key getBoolean yields
        // false; "== true" turns both into false.
        viewModel.isDebug = arguments?.getBoolean("debug") == true
        return binding.root
    }
}
