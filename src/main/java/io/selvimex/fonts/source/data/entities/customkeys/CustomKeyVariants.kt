/*
 * Gson model pairing a key string with its list of variant values.
 */
package io.selvimex.fonts.source.data.entities.customkeys

import com.google.gson.annotations.SerializedName

data class CustomKeyVariants(
    @SerializedName("key")
    val key: String,
    @SerializedName("values")
    val values: List<String>
)
