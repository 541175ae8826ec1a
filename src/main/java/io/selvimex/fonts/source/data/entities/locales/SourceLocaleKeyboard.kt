/*
 * Identifies a keyboard by its string id alone within a SourceLocale.
 */
package io.selvimex.fonts.source.data.entities.locales

data class SourceLocaleKeyboard(
    val id: String
)
