package fonts

/**
 * Session and rate-us prompt settings read by the keyboard, onboarding and the dev menu. The three
 * prompt values feed throttle.Throttle.shouldTrigger (initialDelay, hours, timeWindow).
 */
interface KeyboardFontRepository {
    val firstPromptTime: Long
    val lastPromptTime: Long
    val promptInterval: Long

    fun closeSession()
    fun startSync()
}
