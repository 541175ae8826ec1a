package fonts

/**
 * Session and rate-us prompt settings read by the keyboard, onboarding and the dev menu. The three
 * prompt values feed throttle.Throttle.shouldTrigger (firstSession, sessionFrequency, maxPrompts).
 */
interface KeyboardFontRepository {
    val rateUsFirstSession: Long
    val rateUsSessionFrequency: Long
    val rateUsMaxPrompts: Long

    fun resetSessionCount()
    fun fetchRemoteConfig()
}
