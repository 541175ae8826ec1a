/*
 * Turns the one-letter case codes found in keyboard data into case types.
 */
package io.selvimex.fonts.source.data.entities.keyboards

enum class SourceKeyboardCaseType(val value: String) {
    LOWER("R"),
    UPPER("C"),
    NUMBERS("N"),
    SYMBOLS("S");

    companion object {
        /**
         * The match is exact and case-sensitive, so an unknown code such as "X" or a lowercase "r"
         * falls back to UPPER.
         */
        fun fromValue(value: String): SourceKeyboardCaseType {
            return when (value) {
                LOWER.value -> LOWER
                UPPER.value -> UPPER
                NUMBERS.value -> NUMBERS
                SYMBOLS.value -> SYMBOLS
                else -> UPPER
            }
        }
    }
}
