/*
 * Wraps the full list of SourceLocale entries as one value.
 */
package io.selvimex.fonts.source.data.entities.locales

data class SourceLocales(
    val locales: List<SourceLocale>
)
