package app.toolbar

import app.keyboard2.KeyboardButton
import app.mapping.EntityMapper
import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboardKeyVariant

/**
 * Maps a key label to its button. [kind] is the index the DI gives this mapper; every case uses
 * the same mapping.
 */
class ToolbarHelper(val kind: Int) : EntityMapper<String, KeyboardButton> {
    /**
     * [location] is the case's key variant list; a key that is not listed gets no variants.
     */
    override fun mapEntity(entity: String, location: Any?): KeyboardButton {
        val variants = (location as? List<*>)?.filterIsInstance<SourceKeyboardKeyVariant>()
            ?.firstOrNull { it.key == entity }?.variants
        return KeyboardButton(entity, variants.orEmpty())
    }
}
