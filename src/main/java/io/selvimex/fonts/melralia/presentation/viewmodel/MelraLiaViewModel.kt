/*
 * Drives a purchase screen. On creation it asks the repository to load purchases and starts two
 * observer coroutines on the main dispatcher, each given this view model. buy shows a loading
 * dialog, runs the purchase on IO, then returns to Main to dismiss the dialog and either navigate
 * onward or show an error dialog. Closing goes through navigateAfterClose, which picks a target
 * from the repository's flow checks. The lifecycle callbacks start billing on create and refill
 * the carousel items on destroy.
 */
package io.selvimex.fonts.melralia.presentation.viewmodel

import android.app.Activity
import app.result.ErrorCode
import ad.MessageDialogId
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.purchase.LoadState
import livedata.Event
import loadingdialog.LoadingDialogId
import io.selvimex.android.core.viewmodels.BaseViewModel
import analytics.AnalyticPlacement as EntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import billingrepository.BillingRepository
import billingerror2.PurchaseError
import carousel.InfoCarousel
import navigation.NavTarget
import melralia.jobs.PurchasesObserverCoroutine
import melralia.jobs.SubscriptionStateObserverCoroutine

class MelraLiaViewModel(val form: InfoCarousel, val interactor: BillingRepository) : BaseViewModel() {

    var infoScrollJob: Job? = null

    init {
        loadPurchasesIfNeeded()
        // Both observers run in viewModelScope, so they are cancelled when this view model is
        // cleared.
        viewModelScope.launch(Dispatchers.Main) { PurchasesObserverCoroutine(this@MelraLiaViewModel).observePurchasesState() }
        viewModelScope.launch(Dispatchers.Main) { SubscriptionStateObserverCoroutine(this@MelraLiaViewModel).observeSubscriptionState() }
    }

    fun buy(activity: Activity) {
        postBehavior(LoadingDialogId())
        interactor.trackClick("continue")
        viewModelScope.launch(Dispatchers.IO) {
            interactor.purchase(activity).let { result ->
                viewModelScope.launch(Dispatchers.Main) {
                    dismissLoadingDialog(this@MelraLiaViewModel)
                    // Inside apply, value and this refer to result.error: a match with noError
                    // counts as a purchase and navigates with bought = true.
                    result.error.apply { if (value == noError) navigateAfterClose(true) else showPurchaseError(this@MelraLiaViewModel, this) }
                }
            }
        }
    }

    fun navigateAfterClose(bought: Boolean) {
        // Only a close without a purchase is tracked, so a successful buy is never logged as
        // "close".
        if (!bought) interactor.trackClick("close")
        // Order matters: a back flow wins over a how-to flow, and any other case goes to the
        // success root.
        when {
            interactor.isBackFlow() -> navigate(NavTarget.BACK)
            // The extra flag is true only when the entry point equals ON_START's value.
            interactor.isHowToFlow() -> navigate(NavTarget.HOW_TO_ROOT, interactor.entryPoint == EntryPoint.ON_START.value)
            else -> navigate(NavTarget.SUCCESS_ROOT)
        }
    }

    fun loadPurchasesIfNeeded() {
        with(interactor) {
            viewModelScope.launch(Dispatchers.IO) {
                // Passes true exactly when updateState is EMPTY, otherwise false.
                loadPurchases(updateState == LoadState.EMPTY)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        interactor.startBilling()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        form.items.apply {
            // Clearing first replaces the carousel items instead of appending duplicates.
            clear()
            addAll(interactor.items)
        }
    }

    override fun isDismissable(): Boolean {
        // Dismissal is always allowed, and it first navigates as a close without purchase.
        navigateAfterClose(false)
        return true
    }

    companion object {

        fun dismissLoadingDialog(viewModel: MelraLiaViewModel) {
            viewModel.dismissDialogEvent.value = Event("loading_dialog_id")
        }

        /**
         * Known purchase errors map to specific message dialogs. Any unlisted value gets the
         * unknown-error dialog.
         */
        fun showPurchaseError(viewModel: MelraLiaViewModel, error: ErrorCode) {
            when (error.value) {
                PurchaseError.NO_INTERNET_CONNECTION.value -> viewModel.postBehavior(MessageDialogId("no_internet_connection_dialog_id"))
                PurchaseError.NO_HISTORY_PURCHASES.value -> viewModel.postBehavior(MessageDialogId("no_active_subscriptions_dialog_id"))
                PurchaseError.SUBSCRIPTION_ALREADY_OWNED.value -> viewModel.postBehavior(MessageDialogId("you_have_already_subscribed_dialog_id"))
                // A user cancellation shows no dialog at all.
                PurchaseError.USER_CANCELLED.value -> return
                else -> viewModel.postBehavior(MessageDialogId("unknown_error_dialog_id"))
            }
        }
    }

}
