/*
 * Fixed layout of the symbols page, built on the same pattern as SourceKeyboardNumbers. Private
 * key strings are exposed only through four row functions, which give 10, 10, 7 and 2 keys in
 * display order. Every constant appears in exactly one row.
 */
package io.selvimex.fonts.source.data.entities.keyboards

enum class SourceKeyboardSymbols(private val value: String) {
    TILDE("~"), BACKTICK("`"), VERTICAL_BAR("|"), BULLET("•"), SQUARE_ROOT("√"),
    PI("π"), DIVISION("÷"), MULTIPLICATION("×"), PILCROW("¶"), DELTA("∆"), POUND("£"),
    CENT("¢"), EURO("€"), YEN("¥"), CARET("^"), DEGREE("°"), EQUALS("="),
    LEFT_CURLY_BRACKET("{"), RIGHT_CURLY_BRACKET("}"), BACKSLASH("\\"), PERCENT("%"),
    COPYRIGHT("©"), REGISTERED("®"), TRADE_MARK("™"), CHECKMARK("✓"), LEFT_SQUARE_BRACKET("["), RIGHT_SQUARE_BRACKET("]"),
    LESS_THAN("<"), GREATER_THAN(">");

    companion object {
        /**
         * Each row call returns a fresh list, so callers may change it without affecting other
         * callers.
         */
        fun firstRow() =
            listOf(
                TILDE.value, BACKTICK.value, VERTICAL_BAR.value, BULLET.value, SQUARE_ROOT.value,
                PI.value, DIVISION.value, MULTIPLICATION.value, PILCROW.value, DELTA.value
            )

        fun secondRow() =
            listOf(
                POUND.value, CENT.value, EURO.value, YEN.value, CARET.value,
                DEGREE.value, EQUALS.value, LEFT_CURLY_BRACKET.value, RIGHT_CURLY_BRACKET.value, BACKSLASH.value
            )

        fun thirdRow() =
            listOf(
                PERCENT.value, COPYRIGHT.value, REGISTERED.value, TRADE_MARK.value, CHECKMARK.value,
                LEFT_SQUARE_BRACKET.value, RIGHT_SQUARE_BRACKET.value
            )

        /**
         * The last row holds only the angle brackets. Any new constant must also be added to a
         * row, or it will never be shown.
         */
        fun fourthRow() =
            listOf(
                LESS_THAN.value, GREATER_THAN.value
            )
    }
}
