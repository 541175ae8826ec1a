/*
 * Contract for input method status checks and a count of recorded prompts.
 */
package app.keyboard.status

interface ImeStatus {
    fun isDefaultInputMethod(): Boolean

    fun isEnabled(): Boolean

    fun recordPrompt()

    val showCount: Int
}
