package app.howto

/**
 * The texts of one keyboard-setup step. [step1]: the keyboard is to be enabled; [step2]: it is
 * to be selected; [step3]: setup is done (no texts).
 */
data class HowToText(
    val title: String = "",
    val howToText: String = "",
    val buttonText: String = "",
    val descriptionText: String = "",
    val customKeyboardString: String = "",
    val hintTextString: String = "",
    val step1: Boolean = false,
    val step2: Boolean = false,
    val step3: Boolean = false
)
