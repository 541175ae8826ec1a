/*
 * Getter and setter pairs for a playback's enabled flag, position, duration and buffered position.
 */
package playback

interface Playback {
    fun isEnabled(): Boolean
    fun getPosition(): Long
    fun getDuration(): Long
    fun getBufferedPosition(): Long
    fun setEnabled(enabled: Boolean)
    fun setPosition(position: Long)
    fun setDuration(duration: Long)
    fun setBufferedPosition(bufferedPosition: Long)
}
