/*
 * Builds the more-apps screen by inflating a data-binding layout and wiring in the view model's
 * form state and back handler. Adapter item clicks open the item's URL through the view model.
 * Header colors and item ids come from fragment arguments, and a zero color falls back to a
 * default white or black resource. The adapter must be assigned before the view is created.
 */
package io.selvimex.android.moreapps.presentation.view.fragment

import action.OpenUrlAction
import app.ui.moreapps.MoreAppsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.moreapps.base.MoreAppsFragmentBase
import databinding.FragmentMoreAppsBinding
import io.selvimex.android.core.viewmodels.BaseViewModel
import io.selvimex.android.moreapps.presentation.viewmodel.MoreAppsViewModel

class MoreAppsFragment : MoreAppsFragmentBase() {

    override val viewModel: MoreAppsViewModel by viewModels()

    override val baseViewModel: BaseViewModel
        get() = viewModel

    /**
     * Set from outside the fragment; reading it in onCreateView before it is assigned throws.
     */
    lateinit var moreAppsAdapter: MoreAppsAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMoreAppsBinding.inflate(layoutInflater)
        // Ties bound values to the view's lifecycle, so updates stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.form = viewModel.form

        binding.backHandler = viewModel.backHandler

        moreAppsAdapter.onItemClick = { item ->
            viewModel.navigate(OpenUrlAction(), item.url)
        }

        binding.adapter = moreAppsAdapter

        val backgroundColor = arguments?.getInt("more_apps_background_color_resource", 0)
        backgroundColor?.let {
            binding.backgroundColor = if (it == 0) io.selvimex.fonts.R.color.more_apps_white else it
        }
        // Bundle.getInt without a default also returns 0 for a missing key, so this runs whenever
        // arguments exist and a missing key falls back to black.
        arguments?.getInt("more_apps_back__color_resource")
                ?.let { binding.backColor = if (it == 0) io.selvimex.fonts.R.color.more_apps_black else it }
        arguments?.getInt("more_apps_title_color_resource")
                ?.let { binding.titleColor = if (it == 0) io.selvimex.fonts.R.color.more_apps_black else it }
        // Items are rebuilt only when an id array is passed; clearing first keeps a recreated view
        // from listing them twice.
        arguments?.getStringArray("more_apps_ids")?.let { ids ->
            with(viewModel) {
                // Items get the background argument, or white when it is unset, as the header does
                form.items.clear()
                form.items.addAll(interactor.getItems(ids.toList(), backgroundColor?.takeIf { it != 0 } ?: io.selvimex.fonts.R.color.more_apps_white))
            }
        }

        return binding.root
    }

}
