/*
 * Maps anchor strings to positions: fromAnchorString compares the input exactly against each
 * anchorName in declaration order, and returns NONE for null or unmatched input.
 */
package app.ui.style

enum class AnchorPosition(val anchorName: String) {
    TOP_LEFT("anchorTopLeft"),
    TOP_RIGHT("anchorTopRight"),
    BOTTOM_LEFT("anchorBottomLeft"),
    BOTTOM_RIGHT("anchorBottomRight"),
    NONE("anchorNone");

    companion object {
        fun fromAnchorString(anchorString: String?): AnchorPosition {
            for (anchor in AnchorPosition.values()) {
                if (anchor.anchorName == anchorString) {
                    return anchor
                }
            }
            return NONE
        }
    }
}
