/*
 * Builds the developer menu screen by inflating a data-binding layout and wiring it to
 * DevMenuViewModel, which supplies the form the layout displays and the handler that receives its
 * gestures.
 */
package io.selvimex.fonts.devmenu.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import fragment.BaseFragment
import app.devmenu.DevMenuBindingBase
import io.selvimex.android.core.viewmodels.BaseViewModel
import io.selvimex.fonts.devmenu.presentation.viewmodel.DevMenuViewModel

class DevMenuFragment : BaseFragment() {
    override val viewModel: DevMenuViewModel by viewModels()

    override val baseViewModel: BaseViewModel get() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DevMenuBindingBase.inflate(layoutInflater).run {
            // The binding follows the view's lifecycle rather than the fragment's, so its updates
            // stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            item = viewModel.form
            this.handler = viewModel.handler
            root
        }
    }
}
