/*
 * Keyboard case modes with one-letter codes; UPPER and UPPER_CONST share a code.
 */
package app.keyboard2

enum class CaseType(val value: String) {
    LOWER("R"), UPPER("C"), UPPER_CONST("C"), NUMBERS("N"), SYMBOLS("S")
}
