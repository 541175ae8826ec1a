/*
 * Builds two onboarding steps from theme-dependent resources and steps through them, keeping the
 * steps and the current index in StepStorage. currentStep always rebuilds the list, so a theme
 * change shows at once, while nextStep builds it only when storage holds none. When stepAt returns
 * null for the next index, nextStep stores -1 and returns null.
 */
package onboarding

import android.content.Context
import androidutil.isDarkTheme
import app.onboarding.model.OnboardingStep
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import io.selvimex.fonts.R
import stepstorage.StepStorage

class OnboardingStepperImpl(
    private val context: Context,
    private val storage: StepStorage
) : OnboardingStepper {

  override fun currentStep(): OnboardingStep? {
    loadSteps(true)
    // Asks stepAt for whatever index storage holds, which is -1 once nextStep has run past the
    // last step.
    return storage.stepAt(storage.currentIndex())
  }

  override fun nextStep(): OnboardingStep? {
    loadSteps(false)
    // Example: with two steps and index 0, nextIndex is 1 and is saved; from index 1, nextIndex 2
    // gives -1 if no step is found; from -1, the next call reaches index 0 again.
    val nextIndex = storage.currentIndex() + 1
    val step = storage.stepAt(nextIndex)
    if (step != null) {
      storage.saveCurrentIndex(nextIndex)
    } else {
      storage.saveCurrentIndex(-1)
    }
    return step
  }

  private fun loadSteps(forceReload: Boolean) {
    // Empty storage forces a build even when forceReload is false.
    if (storage.steps().isEmpty() || forceReload) {
      val steps = mutableListOf<OnboardingStep>()

      // Step 1
      val zeroVideoResolId = if (!context.isDarkTheme()) R.raw.step_2_light else R.raw.step_2_dark
      // Step 1 picks the light or dark clip by theme; step 2 uses the dark clip in dark theme too.
      val secondVideoResolId = R.raw.step_2_dark
      // The carousel shows five keyboard previews, drawn in light or dark variants to match the
      // theme.
      val dataList = if (!context.isDarkTheme()) {
        listOf(
          CarouselItem(R.drawable.ic_emoji_keyboard_light), CarouselItem(R.drawable.ic_script_keyboard_light), CarouselItem(R.drawable.ic_lines_keyboard_light), CarouselItem(R.drawable.ic_gothic_keyboard_light), CarouselItem(R.drawable.ic_circles_keyboard_light)
        )
      } else {
        listOf(
          CarouselItem(R.drawable.ic_emoji_keyboard_dark), CarouselItem(R.drawable.ic_script_keyboard_dark), CarouselItem(R.drawable.ic_lines_keyboard_dark), CarouselItem(R.drawable.ic_gothic_keyboard_dark), CarouselItem(R.drawable.ic_circles_keyboard_dark)
        )
      }
      val contextString = context.getString(R.string.fancy_fonts_and_symbols)
      val substring = context.getString(R.string.fancy_fonts)
      // Colour of the highlighted part of the title: black in light theme, golden yellow in dark.
      val finerTextColorResolId = if (!context.isDarkTheme()) R.color.black else R.color.golden_yellow
      val string = context.getString(R.string.try_amazing_keyboards)
      // The first step shows the carousel and does not play its video.
      steps.add(OnboardingStep(
        true, playVideo = false, videoResource = zeroVideoResolId, carouselItems = dataList, title = contextString, titleColored = substring, titleColoredResource = finerTextColorResolId, description = string))

      // Step 2
      val firstVideoResolId = if (!context.isDarkTheme()) R.raw.step_2_light else secondVideoResolId
      val string2 = context.getString(R.string.use_in_all_apps)
      val substring2 = context.getString(R.string.all_apps)
      val finerTextColorResolId2 = if (!context.isDarkTheme()) R.color.black else R.color.golden_yellow
      val string3 = context.getString(R.string.surprise_your_friends)
      // The second step plays its video and passes no carousel items.
      steps.add(OnboardingStep(
        playVideo = true, videoVisible = true, videoResource = firstVideoResolId, title = string2, titleColored = substring2, titleColoredResource = finerTextColorResolId2, description = string3))

      // Replaces the stored steps; the current index is left unchanged here.
      storage.saveSteps(steps)
    }
  }

  override fun isEnabled(): Boolean = storage.isEnabled()
  override fun setEnabled(enabled: Boolean) = storage.setEnabled(enabled)
  override fun currentIndex(): Int = storage.currentIndex()
}
