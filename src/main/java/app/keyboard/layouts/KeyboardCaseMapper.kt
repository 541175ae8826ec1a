/*
 * Builds a four-row KeyboardCase from a source case, mapping each row's key strings to buttons
 * through keyRowMapper with the case's key variants as the extra argument. A row missing from the
 * source, or a null source, is filled from the built-in number or symbol rows. For letter types
 * the first three such rows are left empty instead. mapDefaultKeyboard fills gaps from the number
 * rows, except for the bottom row, which comes from the symbol rows.
 */
package app.keyboard.layouts

import app.keyboard2.KeyboardButton
import app.keyboard2.KeyboardCase
import app.mapping.EntityMapper
import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboardCase
import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboardCaseType
import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboardNumbers
import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboardSymbols

class KeyboardCaseMapper(
    private val keyRowMapper: EntityMapper<String, KeyboardButton>
) : EntityMapper<SourceKeyboardCase?, KeyboardCase> {
    override fun mapEntity(from: SourceKeyboardCase?, extraArg: Any?): KeyboardCase {
        // A missing extra, or one that is not a SourceKeyboardCaseType, means UPPER.
        val caseType = (extraArg as? SourceKeyboardCaseType) ?: SourceKeyboardCaseType.UPPER
        // getOrNull returns null when the source has fewer rows, so the type-based fallback
        // applies, and for letter types this row maps to an empty list.
        val firstRowEntities = from?.rows?.getOrNull(0) ?: when (caseType) {
            SourceKeyboardCaseType.NUMBERS -> SourceKeyboardNumbers.firstRow()
            SourceKeyboardCaseType.SYMBOLS -> SourceKeyboardSymbols.firstRow()
            else -> emptyList()
        }

        val secondRowEntities = from?.rows?.getOrNull(1) ?: when (caseType) {
            SourceKeyboardCaseType.NUMBERS -> SourceKeyboardNumbers.secondRow()
            SourceKeyboardCaseType.SYMBOLS -> SourceKeyboardSymbols.secondRow()
            else -> emptyList()
        }

        val thirdRowEntities = from?.rows?.getOrNull(2) ?: when (caseType) {
            SourceKeyboardCaseType.NUMBERS -> SourceKeyboardNumbers.thirdRow()
            SourceKeyboardCaseType.SYMBOLS -> SourceKeyboardSymbols.thirdRow()
            else -> emptyList()
        }

        // Every type except SYMBOLS falls back to the number bottom row, so letter cases still get
        // one. Example: a LOWER case with three source rows takes
        // SourceKeyboardNumbers.fourthRow() here.
        val fourthRowEntities = from?.rows?.getOrNull(3) ?: when (caseType) {
            SourceKeyboardCaseType.SYMBOLS -> SourceKeyboardSymbols.fourthRow()
            else -> SourceKeyboardNumbers.fourthRow()
        }

        // keyVariants is null when the source is null.
        return KeyboardCase(
            firstRow = keyRowMapper.mapEntities(firstRowEntities, from?.keyVariants),
            secondRow = keyRowMapper.mapEntities(secondRowEntities, from?.keyVariants),
            thirdRow = keyRowMapper.mapEntities(thirdRowEntities, from?.keyVariants),
            fourthRow = keyRowMapper.mapEntities(fourthRowEntities, from?.keyVariants)
        )
    }

    override fun mapEntityWithExtras(from: SourceKeyboardCase?, extraArg: Any?, secondExtraArg: Any?): KeyboardCase {
        return mapEntity(from, extraArg)
    }

    override fun mapDefaultKeyboard(from: SourceKeyboardCase?): KeyboardCase {
        val firstRowEntities = from?.rows?.getOrNull(0) ?: SourceKeyboardNumbers.firstRow()
        val secondRowEntities = from?.rows?.getOrNull(1) ?: SourceKeyboardNumbers.secondRow()

        val thirdRowEntities = from?.rows?.getOrNull(2) ?: SourceKeyboardNumbers.thirdRow()
        // Unlike the other three rows, the default bottom row comes from the symbol tables.
        val fourthRowEntities = from?.rows?.getOrNull(3) ?: SourceKeyboardSymbols.fourthRow()

        return KeyboardCase(
            firstRow = keyRowMapper.mapEntities(firstRowEntities, from?.keyVariants),
            secondRow = keyRowMapper.mapEntities(secondRowEntities, from?.keyVariants),
            thirdRow = keyRowMapper.mapEntities(thirdRowEntities, from?.keyVariants),
            fourthRow = keyRowMapper.mapEntities(fourthRowEntities, from?.keyVariants)
        )
    }
}
