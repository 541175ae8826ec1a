/*
 * Inflates the success screen's binding and feeds its two variables from the view model's form and
 * actions, so the layout reads its state from there.
 */
package io.selvimex.fonts.success.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import fragment.BaseFragment
import io.selvimex.android.core.viewmodels.BaseViewModel
import io.selvimex.fonts.success.presentation.viewmodel.SuccessViewModel
import app.success.SuccessBinding

class SuccessFragment : BaseFragment() {

    override val viewModel: SuccessViewModel by viewModels()

    /**
     * Hands BaseFragment the same instance as viewModel.
     */
    override val baseViewModel: BaseViewModel get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's own layoutInflater and no container, so the parameters go unused.
        return SuccessBinding.inflate(layoutInflater).apply {
            // The view's lifecycle owner stops binding updates once the view is destroyed.
            this.lifecycleOwner = viewLifecycleOwner
            viewModel = this@SuccessFragment.viewModel.form
            fontsViewModel = this@SuccessFragment.viewModel.actions
        }.root
    }

}
