/*
 * Gson model for one keyboard case: a type code, size multiplier, draw and compress modes, key
 * rows and per-key variant lists.
 */
package io.selvimex.fonts.source.data.entities.keyboards

import com.google.gson.annotations.SerializedName

/**
 * Only Type, SizeMultiplier and Rows are renamed from capitalized JSON keys; the other fields must
 * match their property names.
 */
data class SourceKeyboardCase(

    @SerializedName("Type")
    val type: String,
    @SerializedName("SizeMultiplier")
    val sizeMultiplier: Double,
    val drawType: String,
    val compressType: String,
    @SerializedName("Rows")
    val rows: List<List<String>>,
    val keyVariants: List<SourceKeyboardKeyVariant>
)
