/*
 * Matches direction names after replacing underscores with hyphens, case-sensitively, so
 * "LEFT-RIGHT" gives LEFT_RIGHT but "left-right" yields NONE.
 */
package app.ui.style

enum class SlideDirection {
    LEFT_RIGHT,
    RIGHT_LEFT,
    TOP_BOTTOM,
    BOTTOM_TOP,
    NONE;

    companion object {
        fun fromHyphenName(name: String): SlideDirection {
            for (direction in SlideDirection.values()) {
                if (direction.name.replace("_", "-") == name) {
                    return direction
                }
            }
            return NONE
        }
    }
}
