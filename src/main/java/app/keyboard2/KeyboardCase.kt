/*
 * One keyboard layout as four button rows, each empty by default.
 */
package app.keyboard2

data class KeyboardCase(
    val firstRow: List<KeyboardButton> = emptyList(),
    val secondRow: List<KeyboardButton> = emptyList(),
    val thirdRow: List<KeyboardButton> = emptyList(),
    val fourthRow: List<KeyboardButton> = emptyList(),
)
