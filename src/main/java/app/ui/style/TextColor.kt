/*
 * Matches color names exactly and case-sensitively, so "WHITE" gives WHITE but "white" falls back
 * to BLACK.
 */
package app.ui.style

enum class TextColor {
    BLACK,
    WHITE;

    companion object {
        fun fromColorName(colorName: String): TextColor {
            TextColor.values().forEach {
                if (it.name == colorName) {
                    return it
                }
            }
            return BLACK
        }
    }
}
