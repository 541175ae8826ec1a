package app.audio

/**
 * Plays the keyboard's click sounds.
 */
interface AudioRepository {
    /**
     * [effectType] is one of the AudioManager.FX_KEYPRESS_* effects.
     */
    fun playEffect(effectType: Int)
}
