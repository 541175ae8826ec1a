/*
 * Builds the subscription screen's view: onCreateView inflates the binding, binds it to the view
 * model's form, and connects gestures, item clicks, the info adapter, snap helper and touch
 * listener to view model calls. The view model outlives each view. So every call resets the form's
 * progress values and replaces the running info scroll job, then copies the fragment arguments
 * into the interactor.
 */
package io.selvimex.fonts.melralia.presentation.view.fragment

import app.subscriptions2.FontListAdapter
import app.subscriptions2.SubscriptionInfoAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.SnapHelper
import fragment.BaseFragment
import base.SubscriptionsTouchListener
import app.subscription.binding.MelraLiaBinding
import io.selvimex.android.core.viewmodels.BaseViewModel
import io.selvimex.fonts.melralia.presentation.viewmodel.MelraLiaViewModel
import javax.inject.Inject
import melralia.jobs.InfoScrollCoroutine
import melralia.jobs.RestoreCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loadingdialog.LoadingDialogId
import app.keyboard.KeyboardHandler

class MelraLiaFragment : BaseFragment() {

    companion object {

        private const val MODAL_ARG = "modal"

        private const val DEBUG_ARG = "debug"

        private const val PLACEMENT_ARG = "placement"
    }

    /**
     * Scoped to this fragment, so form, interactor and infoScrollJob survive view recreation;
     * baseViewModel hands the same instance to BaseFragment.
     */
    override val viewModel by viewModels<MelraLiaViewModel>()

    @Inject
    lateinit var adapter: FontListAdapter

    @Inject
    lateinit var infoAdapter: SubscriptionInfoAdapter

    @Inject
    lateinit var infoSnapHelper: SnapHelper
    override val baseViewModel: BaseViewModel get() = viewModel

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        with(MelraLiaBinding.inflate(layoutInflater)) {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel.form
            // Each gesture maps to one view model call. The swipe-left restore first shows a
            // loading dialog and logs the event on the calling thread, then runs the restore on
            // Dispatchers.IO in the view model scope.
            presenter = object : KeyboardHandler() {
                override val onDragAction: () -> Unit = { viewModel.navigateAfterClose(false) }
                override val onSwipeLeftAction: () -> Unit = {
                    viewModel.postBehavior(LoadingDialogId())
                    viewModel.interactor.logEvent("restore")
                    viewModel.viewModelScope.launch(Dispatchers.IO) { RestoreCoroutine(viewModel).restore() }
                }
                override val onSwipeRightAction: () -> Unit = { viewModel.loadPurchasesIfNeeded() }
                override val onScrollAction: () -> Unit = { viewModel.buy(requireActivity()) }
            }
            adapter = this@MelraLiaFragment.adapter
                .also {
                    // Clicking a different id selects it and refills the form's existing item list
                    // in place with clear then addAll, so the bound list object stays the same.
                    it.onItemClick = { id ->
                        val model = viewModel
                        val activity = requireActivity()
                        // Tapping the already selected item starts the purchase
                        if (id == model.interactor.getSelectedId()) {
                            model.buy(activity)
                        } else {
                            model.interactor.select(id)
                            with(model.form.items) {
                                clear()
                                addAll(model.interactor.getItems(false))
                            }
                        }
                    }
                }
            handler = infoAdapter
            indicator = indicatorView
            snapHelper = infoSnapHelper
            touchListener = SubscriptionsTouchListener(this@MelraLiaFragment)

            // Reset on every view creation, since the form lives in the view model and would
            // otherwise keep values from an earlier view.
            with(viewModel.form) {
                progress.set(0)
                currentPackState.set(0)
            }

            // Launched in the view model scope, so it outlives this view; the job is kept in
            // infoScrollJob, and an earlier view's scroll is cancelled first.
            viewModel.infoScrollJob?.cancel()
            viewModel.infoScrollJob =
                viewModel.viewModelScope.launch(Dispatchers.Main) { InfoScrollCoroutine(viewModel).startInfoScroll() }

            // getBoolean returns false for a missing key, so setModal runs whenever arguments
            // exist, for example with false when no modal flag was passed; only a null bundle
            // skips it.
            arguments?.getBoolean(MODAL_ARG)?.let {
                viewModel.interactor.setModal(it)
            }
            arguments?.getBoolean(DEBUG_ARG)?.let {
                viewModel.interactor.setDebug(it)
            }
            // getString yields null for a missing key, so setPlacement is only called when a
            // placement was passed.
            arguments?.getString(PLACEMENT_ARG)?.let { placement ->
                viewModel.interactor.setPlacement(placement)
            }

            this.root
        }
}
