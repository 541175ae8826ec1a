/*
 * Enum with a single entry that ties the diacritics font to its string identifier.
 */
package io.selvimex.fonts.source.data.entities.fonts

enum class DiacriticsFontId(val fontId: String) {
    DIACRITICS(fontId = "Basic_Latin-Latin-1")
}
