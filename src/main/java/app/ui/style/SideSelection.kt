/*
 * Parses side names by comparing each constant name ignoring case, so "both" gives BOTH; an
 * unmatched name returns NONE.
 */
package app.ui.style

enum class SideSelection {
    LEFT,
    RIGHT,
    BOTH,
    NONE;

    companion object {
        fun fromNameIgnoreCase(name: String): SideSelection {
            for (side in SideSelection.values()) {
                if (side.name.equals(name, ignoreCase = true)) {
                    return side
                }
            }
            return NONE
        }
    }
}
