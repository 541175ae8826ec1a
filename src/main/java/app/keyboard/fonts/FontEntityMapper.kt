/*
 * Converts source keyboard fonts into FontItem rows, copying id and name and setting
 * needsExtraPadding for two fixed ids. mapEntity marks the item selected when target is a String
 * equal to the id. mapEntityWithExtras returns the mapEntity result, and convertEntity always
 * leaves selected false.
 */
package app.keyboard.fonts

import app.mapping.EntityMapper
import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboardFont
import model.FontItem

/**
 * Two fixed ids get the extra padding; mapEntity and convertEntity must keep the same pair.
 */
class FontEntityMapper : EntityMapper<SourceKeyboardFont, FontItem> {
    override fun mapEntity(entity: SourceKeyboardFont, target: Any?): FontItem {
        return FontItem(
            id = entity.id,
            label = entity.name,
            needsExtraPadding = entity.id == "RU__\u043a\u20dd\u0440\u20dd\u0443\u20dd\u0433\u20dd" ||
                entity.id == "RU_\u043a\u20de\u0432\u20de\u0430\u20de\u0434\u20de\u0440\u20de\u0430\u20de\u0442\u20de",
            selected = ((target as? String).orEmpty() == entity.id)
        )
    }

    override fun mapEntityWithExtras(entity: SourceKeyboardFont, target: Any?, extra: Any?): FontItem {
        return mapEntity(entity, target)
    }

    /**
     * Used where no selection is known, and padding follows the same two ids as mapEntity.
     */
    override fun convertEntity(entity: SourceKeyboardFont): FontItem {
        return FontItem(
            id = entity.id,
            label = entity.name,
            needsExtraPadding = entity.id == "RU__\u043a\u20dd\u0440\u20dd\u0443\u20dd\u0433\u20dd" ||
                entity.id == "RU_\u043a\u20de\u0432\u20de\u0430\u20de\u0434\u20de\u0440\u20de\u0430\u20de\u0442\u20de",
            selected = false
        )
    }
}
