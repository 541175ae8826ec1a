package mappers

import android.media.AudioManager
import android.view.KeyEvent
import app.mapping.EntityMapper

/**
 * Maps a pressed key code to the click sound it plays; 0 and letter keys give the standard click.
 * [kind] is the index the DI gives this mapper.
 */
class IntegerMapper(val kind: Int) : EntityMapper<Int, Int> {
    override fun mapEntity(entity: Int, location: Any?): Int = when (entity) {
        KeyEvent.KEYCODE_DEL -> AudioManager.FX_KEYPRESS_DELETE
        KeyEvent.KEYCODE_SPACE -> AudioManager.FX_KEYPRESS_SPACEBAR
        KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER -> AudioManager.FX_KEYPRESS_RETURN
        else -> AudioManager.FX_KEYPRESS_STANDARD
    }
}
