/*
 * Starts billing work when the view model is created: it observes purchases and completed
 * purchases, and loads purchases and subscription status. Each job runs in its own viewModelScope
 * coroutine on the IO dispatcher, so all of them are cancelled when the view model is cleared.
 * Lifecycle callbacks send user info on create and record a launch with the onboarding controller
 * on start, and the activity reads the form and controller.
 */
package io.selvimex.fonts.root.presentation.view.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.rootnavmodel.RootNavViewModel
import io.selvimex.android.core.viewmodels.BaseViewModel
import app.root.viewmodel.LoadPurchasesJob
import app.root.viewmodel.LoadSubscriptionStatusJob
import app.root.viewmodel.ObserveBillingPurchasesCompletedJob
import app.root.viewmodel.ObserveBillingPurchasesJob
import app.root.viewmodel.SendUserInfoJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.onboarding.OnboardingController

internal class RootViewModel(
    val form: RootNavViewModel,
    val interactor: OnboardingController
) : BaseViewModel() {
    init {
        interactor.addListener(viewModelScope)
        // The four launched jobs run concurrently, so nothing fixes the order in which they
        // progress.
        viewModelScope.launch(Dispatchers.IO) {
            ObserveBillingPurchasesJob(
                this@RootViewModel
            ).execute()
        }
        interactor.removeListener(viewModelScope)
        viewModelScope.launch(Dispatchers.IO) {
            ObserveBillingPurchasesCompletedJob(
                this@RootViewModel
            ).execute()
        }
        interactor.closeSession()
        viewModelScope.launch(Dispatchers.IO) { LoadPurchasesJob(this@RootViewModel).execute() }
        viewModelScope.launch(Dispatchers.IO) {
            LoadSubscriptionStatusJob(
                this@RootViewModel
            ).execute()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        viewModelScope.launch(Dispatchers.IO) {
            SendUserInfoJob(
                this@RootViewModel
            ).execute()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        interactor.recordLaunch()
    }
}
