/*
 * Declares the button variants of the home screen layout as Moshi data classes with generated
 * adapters, each implementing the shared ButtonWidget properties. The adapter maps each JSON key
 * to a field by its @Json name, and any absent key falls back to the constructor default. A
 * partial object therefore still yields a widget, with invalidRect frames, false flags and a zero
 * color. Two variants carry one extra field each: LinkWidget a link string and NorlatorWidget a
 * badge frame.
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
 * Adds the styling that every button variant must supply to NewHomeScreenWidget; kind, frame and
 * anchorType, which each data class also overrides, come from the inherited interface.
 */
interface ButtonWidget : NewHomeScreenWidget {
	/**
	 * Each variant reads this through the ForceToColorInt annotation rather than as a plain
	 * number, and defaults it to 0 when the key is missing.
	 */
	val highlightColor: Int
	val rounded: Boolean
	val useImageRatio: Boolean
	/**
	 * Every variant defaults this to HomeScreenRoot.invalidRect, as it does frame, so comparing
	 * against that value tells whether the JSON supplied it.
	 */
	val imageFrame: Rect
	/**
	 * The only nullable shared property: a missing key leaves it null, whereas a JSON null for any
	 * non-null property makes the generated adapter throw instead of using the default.
	 */
	val backgroundImage: String?

	@JsonClass(generateAdapter = true)
	data class StandardButtonWidget(
		@Json(name = "kind") override val kind: WidgetKind = WidgetKind.UNKNOWN,
		@Json(name = "frame") override val frame: Rect = HomeScreenRoot.invalidRect,
		@Json(name = "anchorType") override val anchorType: HomeScreenWidget.AnchorType = HomeScreenWidget.AnchorType.NONE,
		@Json(name = "highlightColor") @ForceToColorInt override val highlightColor: Int = 0,
		@Json(name = "rounded") @ForceToBoolean override val rounded: Boolean = false,
		@Json(name = "useImageRatio") @ForceToBoolean override val useImageRatio: Boolean = false,
		@Json(name = "imageFrame") override val imageFrame: Rect = HomeScreenRoot.invalidRect,
		@Json(name = "backgroundImage") override val backgroundImage: String? = null,
	) : ButtonWidget

	/**
	 * Has the same fields and defaults as StandardButtonWidget, but data class equality also
	 * compares the class, so an instance never equals a StandardButtonWidget holding identical
	 * values.
	 */
	@JsonClass(generateAdapter = true)
	data class MagazinesWidget(
		@Json(name = "kind") override val kind: WidgetKind = WidgetKind.UNKNOWN,
		@Json(name = "frame") override val frame: Rect = HomeScreenRoot.invalidRect,
		@Json(name = "anchorType") override val anchorType: HomeScreenWidget.AnchorType = HomeScreenWidget.AnchorType.NONE,
		@Json(name = "highlightColor") @ForceToColorInt override val highlightColor: Int = 0,
		@Json(name = "rounded") @ForceToBoolean override val rounded: Boolean = false,
		@Json(name = "useImageRatio") @ForceToBoolean override val useImageRatio: Boolean = false,
		@Json(name = "imageFrame") override val imageFrame: Rect = HomeScreenRoot.invalidRect,
		@Json(name = "backgroundImage") override val backgroundImage: String? = null,
	) : ButtonWidget

	/**
	 * Adds link to the shared button fields; an object without that key still parses.
	 */
	@JsonClass(generateAdapter = true)
	data class LinkWidget(
		@Json(name = "kind") override val kind: WidgetKind = WidgetKind.UNKNOWN,
		@Json(name = "frame") override val frame: Rect = HomeScreenRoot.invalidRect,
		@Json(name = "anchorType") override val anchorType: HomeScreenWidget.AnchorType = HomeScreenWidget.AnchorType.NONE,
		@Json(name = "highlightColor") @ForceToColorInt override val highlightColor: Int = 0,
		@Json(name = "rounded") @ForceToBoolean override val rounded: Boolean = false,
		@Json(name = "useImageRatio") @ForceToBoolean override val useImageRatio: Boolean = false,
		@Json(name = "imageFrame") override val imageFrame: Rect = HomeScreenRoot.invalidRect,
		@Json(name = "backgroundImage") override val backgroundImage: String? = null,
		@Json(name = "link") val link: String = "",
	) : ButtonWidget

	/**
	 * Declares its parameters in a different order from the other variants; JSON reading is
	 * unaffected because keys match by name, but positional constructor calls, componentN
	 * destructuring and toString follow this order.
	 */
	@JsonClass(generateAdapter = true)
	data class ChatButtonWidget(
		@Json(name = "kind") override val kind: WidgetKind = WidgetKind.UNKNOWN,
		@Json(name = "imageFrame") override val imageFrame: Rect = HomeScreenRoot.invalidRect,
		@Json(name = "frame") override val frame: Rect = HomeScreenRoot.invalidRect,
		@Json(name = "useImageRatio") @ForceToBoolean override val useImageRatio: Boolean = false,
		@Json(name = "highlightColor") @ForceToColorInt override val highlightColor: Int = 0,
		@Json(name = "rounded") @ForceToBoolean override val rounded: Boolean = false,
		@Json(name = "anchorType") override val anchorType: HomeScreenWidget.AnchorType = HomeScreenWidget.AnchorType.NONE,
		@Json(name = "backgroundImage") override val backgroundImage: String? = null,
	) : ButtonWidget

	/**
	 * Adds badgeFrame, which, like the other rects, falls back to HomeScreenRoot.invalidRect when
	 * absent.
	 */
	@JsonClass(generateAdapter = true)
	data class NorlatorWidget(
		@Json(name = "kind") override val kind: WidgetKind = WidgetKind.UNKNOWN,
		@Json(name = "frame") override val frame: Rect = HomeScreenRoot.invalidRect,
		@Json(name = "anchorType") override val anchorType: HomeScreenWidget.AnchorType = HomeScreenWidget.AnchorType.NONE,
		@Json(name = "highlightColor") @ForceToColorInt override val highlightColor: Int = 0,
		@Json(name = "rounded") @ForceToBoolean override val rounded: Boolean = false,
		@Json(name = "useImageRatio") @ForceToBoolean override val useImageRatio: Boolean = false,
		@Json(name = "imageFrame") override val imageFrame: Rect = HomeScreenRoot.invalidRect,
		@Json(name = "backgroundImage") override val backgroundImage: String? = null,
		@Json(name = "badgeFrame") val badgeFrame: Rect = HomeScreenRoot.invalidRect,
	) : ButtonWidget
}
