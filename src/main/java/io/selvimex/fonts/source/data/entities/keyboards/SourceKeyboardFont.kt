/*
 * Gson model for one keyboard font: its id, name, status, example settings and cases, plus a
 * mutable map of custom key variants.
 */
package io.selvimex.fonts.source.data.entities.keyboards

import com.google.gson.annotations.SerializedName

data class SourceKeyboardFont(
    val id: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Status")
    val status: String,
    val exampleLanguage: String,
    val showAsExampleKeyboard: String,
    @SerializedName("Cases")
    val cases: List<SourceKeyboardCase>,
    var customKeysVariants: MutableMap<String, String>
)
