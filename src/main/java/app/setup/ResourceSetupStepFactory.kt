/*
 * Builds how-to content for a two-step keyboard setup from string resources, picking the screen
 * from the completion flags.
 */
package app.setup

import android.content.res.Resources
import app.howto.HowToText
import io.selvimex.fonts.R

internal class ResourceSetupStepFactory(private val resources: Resources) : SetupStepFactory {

    /**
     * Step one wins: (false, true) still returns the step-one screen, and only (true, false)
     * reaches step two. When both flags are true, only step3 is set and every text field is left
     * to HowToText's defaults.
     */
    override fun createStepInfo(stepOneDone: Boolean, stepTwoDone: Boolean): HowToText =
        when {
            !stepOneDone -> HowToText(
                title = resources.getString(R.string.step_one_of_two),
                howToText = resources.getString(R.string.tap_on_set_up_button),
                buttonText = resources.getString(R.string.set_up),
                descriptionText = resources.getString(R.string.enable_fonts),
                customKeyboardString = resources.getString(R.string.fonts),
                hintTextString = resources.getString(R.string.set_up),
                step1 = true
            )

            // Like step one, this screen uses the fonts string as the custom keyboard label and
            // repeats the button text as the hint.
            !stepTwoDone -> HowToText(
                title = resources.getString(R.string.step_two_of_two),
                howToText = resources.getString(R.string.tap_on_select_keyboard_button),
                buttonText = resources.getString(R.string.select_keyboard),
                descriptionText = resources.getString(R.string.change_keyboard_to_fonts),
                customKeyboardString = resources.getString(R.string.fonts),
                hintTextString = resources.getString(R.string.select_keyboard),
                step2 = true
            )

            else -> HowToText(step3 = true)
        }
}
