/*
 * Gson wrapper mapping the JSON "symbolVariants" array to key variants.
 */
package io.selvimex.fonts.source.data.entities.customkeys

import com.google.gson.annotations.SerializedName

data class SourceCustomKeyVariants(
    @SerializedName("symbolVariants")
    val keys: List<CustomKeyVariants>
)
