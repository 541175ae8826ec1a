/*
 * A key's shown text plus its alternative variant strings.
 */
package app.keyboard2

data class KeyboardButton(val text: String,
                          val variants: List<String>)
