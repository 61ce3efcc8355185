/*
 * Holds the styling of one home-screen widget: link, heading and body colours and fonts, badge
 * colour, background image, rounding, alignment, anchor and frames. The nested enums turn raw
 * stored values into typed choices, and each lookup falls back to a default (LEFT, REGULAR or
 * NONE) when the value is unknown. Asset folder paths are kept as shared constants.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain

import android.graphics.Rect
import android.view.Gravity

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Widget

class HomeScreenWidget : Widget() {
    enum class FontAlignment(val alignment: Int) {
        LEFT(Gravity.START), RIGHT(Gravity.END), CENTER(Gravity.CENTER);

        companion object {

            /**
             * Maps by position code, not by the Gravity value each constant holds: 0, 1 and 2 give
             * LEFT, RIGHT and CENTER, and any other number, such as 3 or -1, gives LEFT.
             */
            fun fromInt(alignmentInt: Int): FontAlignment {
                return when (alignmentInt) {
                    0 -> HomeScreenWidget.FontAlignment.LEFT
                    1 -> HomeScreenWidget.FontAlignment.RIGHT
                    2 -> HomeScreenWidget.FontAlignment.CENTER
                    else -> HomeScreenWidget.FontAlignment.LEFT
                }
            }
        }
    }

    /**
     * for widgets link entity
     */
    var link: String? = null
    /**
     * for widget heading entity
     */
    var headingColor: Int = 0
    var headingFont: RobotoTypeface? = null
    var headingFontSize: Int = 0
    /**
     * for widget body entity
     */
    var bodyColor: Int = 0
    var bodyFont: RobotoTypeface? = null
    var bodyFontSize: Int = 0
    /**
     * for badge entity
     */
    var highlightColor: Int = 0
    var backgroundImage: String? = null//relative to the root of zip file
    var compact: Boolean? = null

    var imageRounded: Boolean? = null
    var rounded: Boolean? = null
    var fontAlignment: FontAlignment? = null
    var anchorType: String? = null
    var imageFrame: Rect? = null
    var badgeFrame: Rect? = null

    // Resolves the raw anchor string; unknown values map to NONE
    fun getAnchorType(): AnchorType {
        return AnchorType.getType(anchorType)
    }

    enum class RobotoTypeface constructor(val fontName: String, val typeface: Int) {
        BLACK("Roboto Black", 10), BLACK_ITALIC("Roboto Black Italic", 11), BOLD("Roboto Bold", 8), BOLD_ITALIC("Roboto Bold Italic", 9), ITALIC("Roboto Italic", 5),
        LIGHT("Roboto Light", 2), LIGHT_ITALIC("Roboto Light Italic", 3), MEDIUM("Roboto Medium", 6), MEDIUM_ITALIC("Roboto Medium Italic", 7), REGULAR("Roboto Regular", 4),
        THIN("Roboto Thin", 0), THIN_ITALIC("Roboto Thin Italic", 1),
        CONDENSED_BOLD("Roboto Condensed Bold", 16), CONDENSED_BOLD_ITALIC("Roboto Condensed Bold Italic", 17), CONDENSED_ITALIC("Roboto Condensed Italic", 15), CONDENSED_LIGHT("Roboto Condensed Light", 12), CONDENSED_LIGHT_ITALIC("Roboto Condensed Light Italic", 13), CONDENSED_REGULAR("Roboto Condensed Regular", 14);

        companion object {

            /**
             * Matches the whole name exactly, case included, so "roboto bold" or an empty name
             * falls back to REGULAR.
             */
            fun getTypefaceFromFontName(fontName: String): RobotoTypeface {
                return RobotoTypeface.values().find { it.fontName == fontName } ?:
                RobotoTypeface.REGULAR
            }
        }
    }

    enum class AnchorType(val type: String) {
        TOP_LEFT("anchorTopLeft"),
        TOP_RIGHT("anchorTopRight"),
        BOTTOM_LEFT("anchorBottomLeft"),
        BOTTOM_RIGHT("anchorBottomRight"),
        NONE("anchorNone");

        companion object {
            /**
             * Matching is exact and case-sensitive, and a null string also yields NONE because no
             * constant has a null type.
             */
            fun getType(anchorString: String?): AnchorType {
                return values().find { it.type == anchorString } ?: NONE
            }
        }
    }

    companion object {

        /**
         * Representing the other assets of the widgets
         */
        @JvmField
        val OTHER_ASSETS_PATH = "other-assets/"
        /**
         * Both paths end in a slash, so appending a file name gives a path one folder deep.
         */
        const val WIDGET_BG_IMAGES_PATH = "images/"
    }
}
