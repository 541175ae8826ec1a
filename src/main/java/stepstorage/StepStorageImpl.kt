package stepstorage

import app.onboarding.model.OnboardingStep

/** Keeps the steps in memory, for as long as the view model that owns them. */
class StepStorageImpl : StepStorage {
    private var steps: List<OnboardingStep> = emptyList()
    private var index = -1
    private var enabled = true

    override fun stepAt(index: Int): OnboardingStep? = steps.getOrNull(index)
    override fun currentIndex(): Int = index
    override fun saveCurrentIndex(index: Int) { this.index = index }
    override fun steps(): List<OnboardingStep> = steps
    override fun saveSteps(steps: List<OnboardingStep>) { this.steps = steps.toList() }
    override fun isEnabled(): Boolean = enabled
    override fun setEnabled(enabled: Boolean) { this.enabled = enabled }
}
