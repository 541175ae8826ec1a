/*
 * Decorated font names, each constant holding its display string in fontName.
 */
package io.selvimex.fonts.source.data.entities.fonts

enum class LargeNamedFonts(val fontName: String) {
    FRAME("【F】【r】【a】【m】【e】")
}
