/*
 * Implements onboarding by forwarding each call to a single collaborator, and keeps no state of
 * its own. Purchase streams are read from the two StateFlowSource instances, but saving a purchase
 * goes to SelnodexService rather than back into those sources. Navigation is decided from the
 * feature flags and the keyboard's IME status.
 */
package app.onboarding

import selnodex.callbacks.SelnodexService
import analytics.AnalyticsTracker
import android.content.pm.PackageManager
import app.keyboard.status.ImeStatus
import app.review.LaunchTracker
import app.userinfo.UserInfoRepository
import billing2.BillingPurchase
import billing2.BillingPurchaseCompleted
import featureflags.FeatureFlags
import flow.bridge.StateFlowSource
import io.selvimex.fonts.R
import fonts.KeyboardFontRepository
import kotlinx.coroutines.CoroutineScope
import app.device.DeviceIdProvider as PreferencesRepository

class OnboardingControllerImpl(
    private val answers: StateFlowSource<BillingPurchase>,
    private val selections: StateFlowSource<BillingPurchaseCompleted>,
    private val session: KeyboardFontRepository,
    private val featureFlags: FeatureFlags,
    private val userInfoRepository: UserInfoRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val repository: SelnodexService,
    private val imeStatus: ImeStatus,
    private val timer: LaunchTracker,
    private val preferences: PreferencesRepository
) : OnboardingController {

    /**
     * Clearing progress only triggers a purchase sync on the service. Nothing local is reset.
     */
    override suspend fun clearProgress() {
        repository.syncPurchases()
    }

    override fun recordLaunch() =
        timer.recordLaunch()

    override fun observeEvents() =
        repository.observeUpdates()

    override fun observeAnswers() =
        answers.getFlow()

    override fun addListener(listener: CoroutineScope) =
        repository.addUpdateListener(listener)

    override fun removeListener(listener: CoroutineScope) =
        repository.removeUpdateListener(listener)

    /**
     * Resetting only switches the service's debug mode off.
     */
    override suspend fun resetOnboarding() {
        repository.setDebugMode(false)
    }

    override fun observeSelections() =
        selections.getFlow()

    /**
     * The purchase's token, product id and package name are passed through unchanged.
     */
    override suspend fun saveAnswer(answer: BillingPurchase) {
        repository.purchaseProduct(
            purchaseToken = answer.purchaseToken,
            productId = answer.productId,
            packageName = answer.packageName
        )
    }

    /**
     * The transaction id is sent as the customer user id.
     */
    override suspend fun saveSelection(selection: BillingPurchaseCompleted) {
        repository.logIn(
            customerUserId = selection.transactionId,
            productId = selection.productId
        )
    }

    override fun closeSession() {
        session.resetSessionCount()
    }

    /**
     * The user (device) id comes from preferences and the config and AppsFlyer ids from
     * analyticsTracker. Whether anything is sent is decided by sendUserInfoIfUpdated.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override suspend fun sendUserInfo() {
        // The device id goes out as sessionId, configId as pushToken and appsFlyerUid as
        // fontVersion.
        userInfoRepository.sendUserInfoIfUpdated(
            sessionId = preferences.getDeviceId(),
            pushToken = analyticsTracker.configId,
            fontVersion = analyticsTracker.appsFlyerUid
        )
    }

    /**
     * The order matters. When the onboarding flag is on, the IME status is never checked. The
     * success screen needs the keyboard to be both enabled and the default, so an enabled but
     * non-default keyboard leads to howToFragment.
     */
    override fun nextDestination(): Int {
        return when {
            featureFlags.isOnboardingEnabled() -> R.id.onboardingFragment
            imeStatus.isEnabled() && imeStatus.isDefaultInputMethod() -> R.id.successFragment
            else -> R.id.howToFragment
        }
    }
}
