/*
 * Pairs a locale code with its keyboards; the keyboards list can be reassigned.
 */
package io.selvimex.fonts.source.data.entities.locales

data class SourceLocale(
    val code: String,
    var keyboards: List<SourceLocaleKeyboard>
)
