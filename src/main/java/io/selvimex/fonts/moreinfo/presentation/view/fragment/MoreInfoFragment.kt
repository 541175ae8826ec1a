/*
 * Inflates the More Info screen through data binding, tied to the view lifecycle, with the view
 * model's form state and action handler as binding variables. In onCreate it registers the
 * injected support controller as a lifecycle observer.
 */
package io.selvimex.fonts.moreinfo.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.moreinfo.base.MoreInfoFragmentBase
import ui.moreinfo.FragmentMoreInfoBinding
import io.selvimex.android.core.viewmodels.BaseViewModel
import io.selvimex.android.support.SupportController
import io.selvimex.fonts.moreinfo.presentation.viewmodel.MoreInfoViewModel
import javax.inject.Inject

class MoreInfoFragment : MoreInfoFragmentBase() {

    override val viewModel by viewModels<MoreInfoViewModel>()

    @Inject
    lateinit var supportController: SupportController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentMoreInfoBinding.inflate(layoutInflater).apply {
            // Using the view lifecycle rather than the fragment's lets bound observables stop
            // updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@MoreInfoFragment.viewModel.form
            settingsModel = this@MoreInfoFragment.viewModel.handler
        }.root
    }

    override val baseViewModel: BaseViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // supportController is lateinit, so it must be injected before this runs or the read
        // throws.
        lifecycle.addObserver(supportController)
    }
}
