/*
 * Fixed layout of the numbers page. Each constant holds one key string, and four row functions
 * return those strings in display order. The rows hold 10, 10, 7 and 2 keys, and every constant
 * appears in exactly one row.
 */
package io.selvimex.fonts.source.data.entities.keyboards

enum class SourceKeyboardNumbers(private val value: String) {
    ONE("1"), TWO("2"), THREE("3"), FOUR("4"), FIVE("5"),
    SIX("6"), SEVEN("7"), EIGHT("8"), NINTH("9"), ZERO("0"),
    AT("@"), NUMBER("#"), DOLLAR("$"), LOW_MACRON("_"), AMPERSAND("&"),
    MINUS("-"), PLUS("+"), LEFT_PARENTHESIS("("), RIGHT_PARENTHESIS(")"), SOLIDUS("/"),
    ASTERISK("*"), QUOTES("\""), QUOTE("'"), COLON(":"), SEMICOLON(";"),
    EXCLAMATION("!"), QUESTION("?"),
    COMMA(","), DOT(".");

    companion object {
        /**
         * Each call builds a new list. Because value is private, callers can read the strings only
         * through these row functions.
         */
        fun firstRow() =
            listOf(
                ONE.value, TWO.value, THREE.value, FOUR.value, FIVE.value,
                SIX.value, SEVEN.value, EIGHT.value, NINTH.value, ZERO.value
            )

        fun secondRow() =
            listOf(
                AT.value, NUMBER.value, DOLLAR.value, LOW_MACRON.value, AMPERSAND.value,
                MINUS.value, PLUS.value, LEFT_PARENTHESIS.value, RIGHT_PARENTHESIS.value, SOLIDUS.value
            )

        /**
         * The third row is shorter: 7 punctuation keys sit between the two full rows and the comma
         * and dot row.
         */
        fun thirdRow() =
            listOf(
                ASTERISK.value, QUOTES.value, QUOTE.value, COLON.value, SEMICOLON.value,
                EXCLAMATION.value, QUESTION.value
            )

        fun fourthRow() =
            listOf(
                COMMA.value, DOT.value
            )
    }
}
