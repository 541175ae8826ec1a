package onboardingflow

import analytics.AnalyticsTracker
import app.keyboard.settings.SettingsStore
import app.keyboard.status.ImeStatus
import app.onboarding.model.OnboardingStep
import onboarding.OnboardingStepper

/**
 * Steps come from [stepper]; passing the last one marks onboarding done in [settings] (not in
 * debug, where the screen was opened from the developer menu). [imeStatus] is taken as the
 * component passes it; no step depends on it.
 */
class OnboardingInteractorImpl(
    private val stepper: OnboardingStepper,
    private val settings: SettingsStore,
    @Suppress("UNUSED_PARAMETER") imeStatus: ImeStatus,
    private val analytics: AnalyticsTracker
) : OnboardingInteractor {
    private var debug = false

    override fun getCurrentStep(): OnboardingStep? = stepper.currentStep()

    override fun getNextStep(): OnboardingStep? {
        val step = stepper.nextStep()
        if (step != null) {
            val name = "onboarding_screen${stepper.currentIndex() + 1}_shown"
            analytics.logAmplitudeEvent(name)
            analytics.logFirebaseEvent(name)
        } else if (!debug) {
            settings.clear()
        }
        return step
    }

    override fun canGoBack(): Boolean = debug

    override fun setDebug(debug: Boolean) {
        this.debug = debug
    }
}
