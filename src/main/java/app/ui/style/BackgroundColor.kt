/*
 * Parses a color name by comparing it to each constant name ignoring case, so "white" gives WHITE;
 * an unmatched name gives BLACK.
 */
package app.ui.style

enum class BackgroundColor {
    BLACK,
    WHITE;

    companion object {
        fun fromNameIgnoreCase(name: String): BackgroundColor {
            for (color in BackgroundColor.values()) {
                if (color.name.equals(name, ignoreCase = true)) {
                    return color
                }
            }
            return BLACK
        }
    }
}
