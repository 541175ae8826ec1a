/*
 * Hosts the developer menu as a Compose screen inside a fragment. One lazily created
 * DevMenuViewModel serves as both the base and the typed view model. onCreateView renders
 * DevMenuScreen with that view model.
 */
package io.selvimex.fonts.devmenu.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import devmenubase.BaseFragment
import devmenubase.DevMenuScreen
import devmenuviewmodel.DevMenuViewModel
import viewmodel.BaseViewModel

class DevMenuFragment : BaseFragment() {

    private val viewModelLazy: Lazy<DevMenuViewModel> = viewModels()

    override val baseViewModel: BaseViewModel
        get() = viewModel

    override val viewModel: DevMenuViewModel
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext throws if the fragment is not attached, and the inflater and container go
        // unused.
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            DevMenuScreen(viewModel)
        }
        return composeView
    }
}
