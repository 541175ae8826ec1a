/*
 * Turns a source keyboard font into a KeyboardFont by choosing one of its cases and letting
 * caseMapper build the rows from it. mapEntity picks the case that matches the requested type,
 * while mapDefaultKeyboard prefers the upper case and uses the case mapper's default path. Both
 * give empty strings and false flags for a null source.
 */
package app.keyboard.layouts

import app.keyboard2.CaseType
import app.keyboard2.KeyboardCase
import app.keyboard2.KeyboardFont
import app.mapping.EntityMapper
import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboardCase
import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboardCaseType
import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboardFont
import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboardStatus

class FontKeyboardMapper(
    private val caseMapper: EntityMapper<SourceKeyboardCase?, KeyboardCase>
) : EntityMapper<SourceKeyboardFont?, KeyboardFont> {

    override fun mapEntity(from: SourceKeyboardFont?, extraArg: Any?): KeyboardFont {
        // The extra argument is read as a CaseType, and anything else, null included, means LOWER.
        val caseType = (extraArg as? CaseType) ?: CaseType.LOWER
        val id = from?.id ?: ""
        val name = from?.name ?: ""
        val isPremium = from?.status == SourceKeyboardStatus.PREMIUM.value
        // Takes the case whose type equals the requested one. If none matches, letter types fall
        // back to the font's first case, while SYMBOLS and NUMBERS get null. Example: a font with
        // only a LOWER case uses that case when asked for UPPER, but passes null on when asked for
        // NUMBERS.
        val matchingCase = ((from?.cases?.firstOrNull { it.type == caseType.value }
            ?: if (caseType != CaseType.SYMBOLS && caseType != CaseType.NUMBERS)
                from?.cases?.firstOrNull()
            else null))

        val keyboardCase = caseMapper.mapEntity(matchingCase, SourceKeyboardCaseType.fromValue(caseType.value))

        // True only when the font has both a LOWER case entry and an UPPER case entry.
        val hasLowerCase = from?.cases?.firstOrNull { it.type == SourceKeyboardCaseType.LOWER.value } != null
                && from.cases.any { it.type == SourceKeyboardCaseType.UPPER.value }

        // True only when the source id exactly equals one of these two fixed ids.
        val needsExtraPadding =
            from?.id == "RU__\u043a\u20dd\u0440\u20dd\u0443\u20dd\u0433\u20dd"
                    || from?.id == "RU_\u043a\u20de\u0432\u20de\u0430\u20de\u0434\u20de\u0440\u20de\u0430\u20de\u0442\u20de"

        return KeyboardFont(
            id,
            name,
            isPremium,
            keyboardCase,
            caseType,
            hasLowerCase,
            needsExtraPadding
        )
    }

    override fun mapEntityWithExtras(from: SourceKeyboardFont?, extraArg: Any?, secondExtraArg: Any?): KeyboardFont {
        return mapEntity(from, extraArg)
    }

    override fun mapDefaultKeyboard(
        from: SourceKeyboardFont?
    ): KeyboardFont {
        val id = from?.id ?: ""
        val name = from?.name ?: ""
        val isPremium = from?.status == SourceKeyboardStatus.PREMIUM.value

        // Prefers the UPPER case, then the first case, but the case type reported below stays
        // LOWER either way.
        val defaultCase = from?.cases?.firstOrNull { it.type == SourceKeyboardCaseType.UPPER.value }
            ?: from?.cases?.firstOrNull()

        val keyboardCase = caseMapper.mapDefaultKeyboard(defaultCase)

        val initialCaseType = CaseType.LOWER

        val hasLowerCase = from?.cases?.firstOrNull { it.type == SourceKeyboardCaseType.LOWER.value } != null
                && from.cases.any { it.type == SourceKeyboardCaseType.UPPER.value }

        val needsExtraPadding =
            from?.id == "RU__\u043a\u20dd\u0440\u20dd\u0443\u20dd\u0433\u20dd"
                    || from?.id == "RU_\u043a\u20de\u0432\u20de\u0430\u20de\u0434\u20de\u0440\u20de\u0430\u20de\u0442\u20de"

        return KeyboardFont(
            id,
            name,
            isPremium,
            keyboardCase,
            initialCaseType,
            hasLowerCase,
            needsExtraPadding
        )
    }
}
