package app.setup

import app.setup.model.HowToText

internal interface SetupStepFactory {
    /**
     * Returns the text for the current setup step, given which steps are done.
     */
    fun createStepInfo(stepOneDone: Boolean, stepTwoDone: Boolean): HowToText
}
