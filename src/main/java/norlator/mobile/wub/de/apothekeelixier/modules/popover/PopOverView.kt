/*
 * Holds a popover's geometry, content file path, hit-test and close-button colours, and close/zoom
 * flags as a Parcelable value. Either of two widget models can fill it through the secondary
 * constructors, and unset fields default to empty rects, BLACK or false.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.popover

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Popover
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorPopoverWidget
import java.io.File
import app.ui.style.EmptyGeometry
import kotlinx.android.parcel.Parcelize
import app.color.PopoverColor

@Parcelize
data class PopOverView(
    val frame: Rect = EmptyGeometry.emptyRect,
    val path: String = "",
    val popoverFrame: Rect = EmptyGeometry.emptyRect,
    val hitTestColor: PopoverColor = PopoverColor.BLACK,
    val isDisplaysCloseButton: Boolean = false,
    val isZoomable: Boolean = false,
    val closeButtonColor: PopoverColor = PopoverColor.BLACK
) : Parcelable {

    /**
     * Joins directoryPath and path into one absolute path, passing a null path as empty, and falls
     * back to the empty rect when popoverFrame is null.
     */
    constructor(popover: Popover) : this(
        popover.frame,
        File(popover.directoryPath, popover.path ?: "")
            .absolutePath,
        popover.popoverFrame ?: EmptyGeometry.emptyRect,
        PopoverColor.fromHitTestColor(popover.hitTestColor),
        popover.isDisplaysCloseButton,
        popover.isZoomable,
        PopoverColor.fromCloseButtonColor(popover.closeButtonColor)
    )

    /**
     * Takes path and popoverFrame as given, but maps the colours through the overlay and accent
     * factories instead.
     */
    constructor(popoverWidget: NorlatorPopoverWidget) : this(
        popoverWidget.frame,
        popoverWidget.path,
        popoverWidget.popoverFrame,
        PopoverColor.fromOverlayColor(popoverWidget.hitTestColor),
        popoverWidget.isDisplaysCloseButton,
        popoverWidget.isZoomable,
        PopoverColor.fromAccentColor(popoverWidget.closeButtonColor)
    )

}
