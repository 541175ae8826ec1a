/*
 * Plays a system sound effect at a volume scaled by the current DTMF stream level.
 */
package app.audio

import android.content.Context
import android.media.AudioManager

class SoundEffectPlayer(private val context: Context) : AudioRepository {
    private val audioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    override fun playEffect(effectType: Int) {
        with(audioManager) {
            val volume = getStreamVolume(AudioManager.STREAM_DTMF)
            val maxVolume = getStreamMaxVolume(AudioManager.STREAM_DTMF)

            // Normalises to a 0–1 fraction, e.g. level 5 of 15 gives 0.33.
            playSoundEffect(effectType, 1.0f / maxVolume * volume)
        }
    }
}
