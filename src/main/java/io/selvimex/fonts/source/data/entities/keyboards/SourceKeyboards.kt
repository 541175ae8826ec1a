package io.selvimex.fonts.source.data.entities.keyboards

import com.google.gson.annotations.SerializedName as b_2

/**
 * This root holds every keyboard font, in the given list order.
 */
data class SourceKeyboards(
    @b_2("Fonts")
    val fonts: List<SourceKeyboardFont>
)
