/*
 * A keyboard font: its identity, premium flag, layout, active case mode and display flags, all
 * with defaults.
 */
package app.keyboard2

data class KeyboardFont(
    val id: String = "",
    val name: String = "",
    val premium: Boolean = false,
    val case: KeyboardCase = KeyboardCase(),
    val activeCaseType: CaseType = CaseType.LOWER,
    val caseChangeEnabled: Boolean = false,
    val extraPadding: Boolean = false,
)
