package io.selvimex.fonts.source.data.entities.keyboards

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each inner list of rows is one row of key labels.
 */
data class SourceKeyboardCase(

    @b_2("Type")
    val type: String,
    @b_2("SizeMultiplier")
    val sizeMultiplier: Double,
    val drawType: String,
    val compressType: String,
    @b_2("Rows")
    val rows: List<List<String>>,
    val keyVariants: List<SourceKeyboardKeyVariant>
)
