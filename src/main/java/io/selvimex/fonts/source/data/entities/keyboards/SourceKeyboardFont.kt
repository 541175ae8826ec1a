package io.selvimex.fonts.source.data.entities.keyboards

import com.google.gson.annotations.SerializedName as b_2

/**
 * customKeysVariants is a var holding a mutable map, so it can be edited or replaced after
 * construction.
 */
data class SourceKeyboardFont(
    val id: String,
    @b_2("Name")
    val name: String,
    @b_2("Status")
    val status: String,
    val exampleLanguage: String,
    val showAsExampleKeyboard: String,
    @b_2("Cases")
    val cases: List<SourceKeyboardCase>,
    var customKeysVariants: MutableMap<String, String>
)
