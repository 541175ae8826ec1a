package stepstorage

import app.onboarding.model.OnboardingStep

/**
 * The onboarding steps and the index of the one shown; -1 means none is shown yet, or the last
 * one has been passed.
 */
interface StepStorage {
    fun stepAt(index: Int): OnboardingStep?
    fun currentIndex(): Int
    fun saveCurrentIndex(index: Int)
    fun steps(): List<OnboardingStep>
    fun saveSteps(steps: List<OnboardingStep>)
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
}
