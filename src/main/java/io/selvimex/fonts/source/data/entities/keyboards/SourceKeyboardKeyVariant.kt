/*
 * Pairs one key string with the alternative strings offered for it.
 */
package io.selvimex.fonts.source.data.entities.keyboards

data class SourceKeyboardKeyVariant(
    val key: String,
    val variants: List<String>
)
