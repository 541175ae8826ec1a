/*
 * Holds the More Info screen's form state and click handlers; each handler either navigates to a
 * target or asks the support repository to refresh. On creation it seeds the form from the
 * repository, then starts two main-thread coroutines that feed further updates into the form. Both
 * run in viewModelScope, so they are cancelled when the view model is cleared.
 */
package io.selvimex.fonts.moreinfo.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import io.selvimex.fonts.moreinfo.presentation.viewmodel.MoreInfoActions
import io.selvimex.android.core.viewmodels.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.NavTarget
import navigation.MelraLiaNavData
import app.settings.SettingsState
import analytics.AnalyticPlacement as SubscriptionSource
import app.support2.SupportRepository

class MoreInfoViewModel @Inject constructor(
    val form: SettingsState,
    val interactor: SupportRepository
) : BaseViewModel() {

    val handler = object : MoreInfoActions() {
        override val onBackClick: () -> Unit = { navigate(NavTarget.BACK) }
        override val onHowToUseClick: () -> Unit = { navigate(NavTarget.HOW_TO_USE) }
        override val onMoreAppsClick: () -> Unit = { navigate(NavTarget.MORE_APPS) }
        override val onSupportClick: () -> Unit = { navigate(NavTarget.SUPPORT) }
        override val onTermsOfUseClick: () -> Unit = { navigate(NavTarget.TERMS_OF_USE) }
        override val onPrivacyPolicyClick: () -> Unit = { navigate(NavTarget.PRIVACY_POLICY) }
        override val onDevMenuClick: () -> Unit = { navigate(NavTarget.DEV_MENU) }
        override val onActionClick: () -> Unit = { interactor.refresh() }
        // Subscriptions opens as a modal and carries the MORE_INFO placement value as its
        // analytics source.
        override val onSubscriptionsClick: () -> Unit = {
            navigate(
                NavTarget.SUBSCRIPTIONS_MAIN,
                MelraLiaNavData(modal = true, analyticPlacement = SubscriptionSource.MORE_INFO.value)
            )
        }
    }

    init {
        // Seeding happens before the launches below, so the form holds these values before either
        // update coroutine starts.
        form.searchQuery.set(interactor.getSupportEmail())
        form.firstToggle.set(interactor.isReleaseBuild())
        viewModelScope.launch(Dispatchers.Main) { form.runFormUpdates(this@MoreInfoViewModel) }
        viewModelScope.launch(Dispatchers.Main) { form.runSupportUpdates(this@MoreInfoViewModel) }
    }
}
