package onboardingflow

import app.onboarding.model.OnboardingStep

/** Pages through the onboarding steps for its screen. */
interface OnboardingInteractor {
    fun getCurrentStep(): OnboardingStep?

    /** The next step, or null once the last one has been passed. */
    fun getNextStep(): OnboardingStep?

    /** True when the screen was opened over another one (debug), so its end goes back. */
    fun canGoBack(): Boolean
    fun setDebug(debug: Boolean)
}
