/*
 * Parses transition names ignoring case, so "fade" gives FADE; unmatched names default to SWIPE,
 * since there is no NONE constant.
 */
package app.ui.style

enum class TransitionType {
    SWIPE,
    FADE,
    FLIP;

    companion object {
        fun fromNameIgnoreCase(name: String): TransitionType {
            for (type in TransitionType.values()) {
                if (type.name.equals(name, ignoreCase = true)) {
                    return type
                }
            }
            return SWIPE
        }
    }
}
