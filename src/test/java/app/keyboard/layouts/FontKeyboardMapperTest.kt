/*
 * Checks FontKeyboardMapper on top of KeyboardCaseMapper with a font that has only an R and a C
 * case. The lower and upper rows come from those cases. The numbers and symbols cases, which the
 * font lacks, have to come from built-in rows.
 */
package app.keyboard.layouts

import app.keyboard2.CaseType
import app.keyboard2.KeyboardButton
import app.mapping.EntityMapper
import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboardCase
import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboardFont
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FontKeyboardMapperTest {
    /**
     * Each key string becomes a button with that text and no variants, so the assertions can
     * compare texts directly.
     */
    private val keys = object : EntityMapper<String, KeyboardButton> {
        override fun mapEntity(entity: String, location: Any?) = KeyboardButton(entity, emptyList())
    }
    private val mapper = FontKeyboardMapper(KeyboardCaseMapper(keys))

    private fun case(type: String, vararg rows: List<String>) =
        SourceKeyboardCase(type, 1.0, "", "", rows.toList(), emptyList())

    private val font = SourceKeyboardFont(
        "bold", "Bold", "Premium", "", "", listOf(
            case("R", listOf("𝐚", "𝐛"), listOf("𝐜"), listOf("𝐝"), listOf(",")),
            case("C", listOf("𝐀", "𝐁"), listOf("𝐂"), listOf("𝐃"), listOf(","))
        ), mutableMapOf()
    )

    @Test
    fun mapsTheCaseTheKeyboardShows() {
        val lower = mapper.mapEntity(font, CaseType.LOWER)
        assertEquals(listOf("𝐚", "𝐛"), lower.case.firstRow.map { it.text })
        assertTrue(lower.premium && lower.caseChangeEnabled)
        assertEquals(listOf("𝐀", "𝐁"), mapper.mapEntity(font, CaseType.UPPER).case.firstRow.map { it.text })
    }

    @Test
    fun numbersAndSymbolsFallBackToTheBuiltInRows() {
        val numbers = mapper.mapEntity(font, CaseType.NUMBERS).case
        assertEquals("1234567890", numbers.firstRow.joinToString("") { it.text })
        // The font's cases end with a comma alone, but this row also has a period, so the numbers
        // row is not taken from the font.
        assertEquals(listOf(",", "."), numbers.fourthRow.map { it.text })
        val symbols = mapper.mapEntity(font, CaseType.SYMBOLS).case
        assertEquals(CaseType.SYMBOLS, mapper.mapEntity(font, CaseType.SYMBOLS).activeCaseType)
        assertTrue(symbols.firstRow.isNotEmpty() && symbols.firstRow != numbers.firstRow)
    }
}
