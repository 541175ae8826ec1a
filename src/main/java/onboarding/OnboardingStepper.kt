/*
 * Contract for stepping through onboarding steps and toggling whether onboarding is enabled.
 */
package onboarding

import app.onboarding.model.OnboardingStep

interface OnboardingStepper {
  fun isEnabled(): Boolean
  fun setEnabled(enabled: Boolean)
  fun currentStep(): OnboardingStep?
  fun nextStep(): OnboardingStep?
  fun currentIndex(): Int
}
