/*
 * Collapses popover close-button, hit-test, accent and overlay colour settings into one
 * three-value palette; each companion converter checks for exactly one input value and maps
 * everything else, null included, to BLACK.
 */
package app.color

import app.ui.style.BackgroundColor
import app.ui.style.OverlayColor
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Popover

enum class PopoverColor {
    BLACK,
    WHITE,
    CLEAR
    ;

    companion object {

        fun fromCloseButtonColor(color: Popover.CloseButtonColor?) =
            if (color == Popover.CloseButtonColor.WHITE) {
                WHITE
            } else {
                BLACK
            }

        /**
         * The hit-test and overlay converters can yield CLEAR but never WHITE, while the other two
         * never yield CLEAR.
         */
        fun fromHitTestColor(color: Popover.HitTestColor?) =
            if (color == Popover.HitTestColor.CLEAR) {
                CLEAR
            } else {
                BLACK
            }

        fun fromAccentColor(color: BackgroundColor?) =
            if (color == BackgroundColor.WHITE) {
                WHITE
            } else {
                BLACK
            }

        fun fromOverlayColor(color: OverlayColor?) =
            if (color == OverlayColor.CLEAR) {
                CLEAR
            } else {
                BLACK
            }

    }

}
