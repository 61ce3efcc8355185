/*
 * Parses overlay color names ignoring case, so "clear" gives CLEAR; an unmatched name gives BLACK.
 */
package app.ui.style

enum class OverlayColor {
    BLACK,
    CLEAR;

    companion object {
        fun fromNameIgnoreCase(name: String): OverlayColor {
            for (color in OverlayColor.values()) {
                if (color.name.equals(name, ignoreCase = true)) {
                    return color
                }
            }
            return BLACK
        }
    }
}
