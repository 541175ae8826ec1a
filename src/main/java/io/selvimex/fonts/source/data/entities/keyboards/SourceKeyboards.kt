package io.selvimex.fonts.source.data.entities.keyboards

import a9.b_2

/**
 * This root holds every keyboard font, in the given list order.
 */
data class SourceKeyboards(
    @b_2("Fonts")
    val fonts: List<SourceKeyboardFont>
)
