/*
 * Contract that turns the two setup-step completion flags into how-to screen content.
 */
package app.setup

import app.howto.HowToText

interface SetupStepFactory {
    fun createStepInfo(stepOneDone: Boolean, stepTwoDone: Boolean): HowToText
}
