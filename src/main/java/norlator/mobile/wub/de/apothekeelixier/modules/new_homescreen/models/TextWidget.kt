/*
 * Defines a common styling contract for text-based home-screen widgets, plus four data classes
 * that Moshi parses from widget JSON through adapters generated at compile time. Each class maps
 * JSON keys onto the interface's properties, and the JSON names do not always match the property
 * names. When a key is absent, the constructor default is used: UNKNOWN kind,
 * HomeScreenRoot.invalidRect frame, NONE anchor, REGULAR fonts, LEFT alignment, and zero for
 * colors and sizes. A key that is present but holds null for one of these non-null properties
 * makes the generated adapter fail instead of falling back to the default.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import android.graphics.Rect
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToBoolean
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToColorInt

/**
 * Because kind, frame and anchorType are overridden in every implementation, they come from
 * NewHomeScreenWidget. This interface adds only the text styling, so code that styles text can
 * handle all four widgets alike.
 */
interface TextWidget : NewHomeScreenWidget {
    /**
     * A packed color Int. Every implementation defaults it to 0 when the JSON omits bodyColor.
     */
    var bodyColor: Int
    /**
     * Read from the JSON key headingFontAndroid rather than headingFont. A renamed key would
     * silently fall back to REGULAR.
     */
    var headingFont: HomeScreenWidget.RobotoTypeface
    /**
     * Defaults to LEFT in every implementation when the key is missing.
     */
    var fontAlignment: HomeScreenWidget.FontAlignment
    var headingColor: Int
    /**
     * Read from headingFontAndroidSize. If the key is absent the value is 0, and this file applies
     * no minimum size.
     */
    var headingFontSize: Int
    /**
     * Read from bodyFontAndroidSize, with the same 0 default as headingFontSize.
     */
    var bodyFontSize: Int
    /**
     * Read from bodyFontAndroid and defaults to REGULAR.
     */
    var bodyFont: HomeScreenWidget.RobotoTypeface

    /**
     * InfoWidget is the only implementation with a compact flag, which is false when the JSON
     * omits it. The styling properties are var, so changing one after an instance goes into a
     * hash-based collection changes its hashCode.
     */
    @JsonClass(generateAdapter = true)
    data class InfoWidget(
        @Json(name = "kind")
        override val kind: WidgetKind = WidgetKind.UNKNOWN,
        @Json(name = "frame")
        override val frame: Rect = HomeScreenRoot.invalidRect,
        @Json(name = "anchorType")
        override val anchorType: HomeScreenWidget.AnchorType = HomeScreenWidget.AnchorType.NONE,
        @ForceToColorInt
        @Json(name = "bodyColor")
        override var bodyColor: Int = 0,
        @Json(name = "headingFontAndroid")
        override var headingFont: HomeScreenWidget.RobotoTypeface = HomeScreenWidget.RobotoTypeface.REGULAR,
        @Json(name = "fontAlignment")
        override var fontAlignment: HomeScreenWidget.FontAlignment = HomeScreenWidget.FontAlignment.LEFT,
        @ForceToColorInt
        @Json(name = "headingColor")
        override var headingColor: Int = 0,
        @Json(name = "headingFontAndroidSize")
        override var headingFontSize: Int = 0,
        @Json(name = "bodyFontAndroidSize")
        override var bodyFontSize: Int = 0,
        @Json(name = "bodyFontAndroid")
        override var bodyFont: HomeScreenWidget.RobotoTypeface = HomeScreenWidget.RobotoTypeface.REGULAR,
        @ForceToBoolean
        @Json(name = "compact")
        val compact: Boolean = false
    ) : TextWidget


    /**
     * This class has exactly the same fields as OpeningHoursWidget and TodayOpeningHoursWidget.
     * Data-class equals also checks the runtime type, so two of these widgets with identical
     * values are still not equal to each other.
     */
    @JsonClass(generateAdapter = true)
    data class EmergencyServiceWidget(
        @Json(name = "kind")
        override val kind: WidgetKind = WidgetKind.UNKNOWN,
        @Json(name = "frame")
        override val frame: Rect = HomeScreenRoot.invalidRect,
        @Json(name = "anchorType")
        override val anchorType: HomeScreenWidget.AnchorType = HomeScreenWidget.AnchorType.NONE,
        @ForceToColorInt
        @Json(name = "bodyColor")
        override var bodyColor: Int = 0,
        @Json(name = "headingFontAndroid")
        override var headingFont: HomeScreenWidget.RobotoTypeface = HomeScreenWidget.RobotoTypeface.REGULAR,
        @Json(name = "fontAlignment")
        override var fontAlignment: HomeScreenWidget.FontAlignment = HomeScreenWidget.FontAlignment.LEFT,
        @ForceToColorInt
        @Json(name = "headingColor")
        override var headingColor: Int = 0,
        @Json(name = "headingFontAndroidSize")
        override var headingFontSize: Int = 0,
        @Json(name = "bodyFontAndroidSize")
        override var bodyFontSize: Int = 0,
        @Json(name = "bodyFontAndroid")
        override var bodyFont: HomeScreenWidget.RobotoTypeface = HomeScreenWidget.RobotoTypeface.REGULAR
    ) : TextWidget

    /**
     * Its properties match EmergencyServiceWidget one for one. Only its type tells the two apart
     * once parsed.
     */
    @JsonClass(generateAdapter = true)
    data class OpeningHoursWidget(
        @Json(name = "kind")
        override val kind: WidgetKind = WidgetKind.UNKNOWN,
        @Json(name = "frame")
        override val frame: Rect = HomeScreenRoot.invalidRect,
        @Json(name = "anchorType")
        override val anchorType: HomeScreenWidget.AnchorType = HomeScreenWidget.AnchorType.NONE,
        @ForceToColorInt
        @Json(name = "bodyColor")
        override var bodyColor: Int = 0,
        @Json(name = "headingFontAndroid")
        override var headingFont: HomeScreenWidget.RobotoTypeface = HomeScreenWidget.RobotoTypeface.REGULAR,
        @Json(name = "fontAlignment")
        override var fontAlignment: HomeScreenWidget.FontAlignment = HomeScreenWidget.FontAlignment.LEFT,
        @ForceToColorInt
        @Json(name = "headingColor")
        override var headingColor: Int = 0,
        @Json(name = "headingFontAndroidSize")
        override var headingFontSize: Int = 0,
        @Json(name = "bodyFontAndroidSize")
        override var bodyFontSize: Int = 0,
        @Json(name = "bodyFontAndroid")
        override var bodyFont: HomeScreenWidget.RobotoTypeface = HomeScreenWidget.RobotoTypeface.REGULAR
    ) : TextWidget

    /**
     * It shares the full field set and the same defaults as the other two widgets without a
     * compact flag.
     */
    @JsonClass(generateAdapter = true)
    data class TodayOpeningHoursWidget(
        @Json(name = "kind")
        override val kind: WidgetKind = WidgetKind.UNKNOWN,
        @Json(name = "frame")
        override val frame: Rect = HomeScreenRoot.invalidRect,
        @Json(name = "anchorType")
        override val anchorType: HomeScreenWidget.AnchorType = HomeScreenWidget.AnchorType.NONE,
        @ForceToColorInt
        @Json(name = "bodyColor")
        override var bodyColor: Int = 0,
        @Json(name = "headingFontAndroid")
        override var headingFont: HomeScreenWidget.RobotoTypeface = HomeScreenWidget.RobotoTypeface.REGULAR,
        @Json(name = "fontAlignment")
        override var fontAlignment: HomeScreenWidget.FontAlignment = HomeScreenWidget.FontAlignment.LEFT,
        @ForceToColorInt
        @Json(name = "headingColor")
        override var headingColor: Int = 0,
        @Json(name = "headingFontAndroidSize")
        override var headingFontSize: Int = 0,
        @Json(name = "bodyFontAndroidSize")
        override var bodyFontSize: Int = 0,
        @Json(name = "bodyFontAndroid")
        override var bodyFont: HomeScreenWidget.RobotoTypeface = HomeScreenWidget.RobotoTypeface.REGULAR
    ) : TextWidget
}
