/*
 * Status labels for keyboard fonts, each holding its display string.
 */
package io.selvimex.fonts.source.data.entities.keyboards

enum class SourceKeyboardStatus(val value: String) {
    PREMIUM("Premium"), FREE("Free")
}
