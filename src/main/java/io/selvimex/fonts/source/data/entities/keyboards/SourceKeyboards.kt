/*
 * Gson root model: the top-level "Fonts" array becomes the list of keyboard fonts.
 */
package io.selvimex.fonts.source.data.entities.keyboards

import com.google.gson.annotations.SerializedName

data class SourceKeyboards(
    @SerializedName("Fonts")
    val fonts: List<SourceKeyboardFont>
)
