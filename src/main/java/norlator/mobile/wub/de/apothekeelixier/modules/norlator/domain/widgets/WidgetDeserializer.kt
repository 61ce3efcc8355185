package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets

import android.graphics.Rect
import app.torvania.support.Logger
import app.torvania.support.ParseUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenMasterWidget
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * Help class to deserialize Widgets
 */
class WidgetDeserializer @Inject constructor() : JsonDeserializer<Widget> {

	/**
	 * Shared deserializer state: it is copied into every widget created until the caller changes
	 * it. It is null until assigned, and widgets then get a null directoryPath.
	 */
	var articleDir: String? = null
	/**
	 * Passed to createWidget as layoutPos and becomes the first argument of NorlatorPosition.
	 */
	var articlePosition = 0
	/**
	 * Passed to createWidget as elemPos and becomes the second argument of NorlatorPosition.
	 */
	var pagePosition = 0

	/**
	 * Each call reads only the "kind" field itself and takes the article directory and both
	 * positions from this instance's fields, so those fields must be set before the JSON is handed
	 * to Gson. A JSON object without "kind" gives a null element here, and the call fails.
	 */
	override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Widget {
		val widgetKind = json.asJsonObject[KIND].asString
		return createWidget(widgetKind, json, articleDir, articlePosition, pagePosition)
	}

	/**
	 * Creation of widget type of "image".
	 * Options "@scrollable", "@zoomable", "@offset","@centerPoint","@pinImage" are nullable
	 *
	 * @param obj          JsonObject that contains Widgets specific data.
	 * @param dir          Path to the directory of the Widget
	 * @param pageNumber   Position of the Widget within its Article
	 * @return Widget Object Image
	 */
	private fun createImage(obj: JsonObject, dir: String?, pageNumber: NorlatorPosition): Image {
		val image = Image()
		image.position = pageNumber
		image.kind = WidgetKind.IMAGE
		image.directoryPath = dir
		// "path" and "frame" are required; the others fall back to defaults when absent.
		image.path = obj[PATH].asString
		// Reads the boolean only when the key exists, so an absent key and an explicit false both
		// give false.
		image.isScrollable = obj[SCROLLABLE] != null && obj[SCROLLABLE].asBoolean
		image.isZoomable = obj[ZOOMABLE] != null && obj[ZOOMABLE].asBoolean
		image.offset = if (obj[OFFSET] != null) obj[OFFSET].asInt else 0
		image.frame = ParseUtils.parseRect(obj[FRAME].asString)
		// The point string is parsed by ParseUtils.parsePoint only when present; otherwise
		// centerPoint stays null.
		image.centerPoint = if (obj[CENTER_POINT] != null) ParseUtils.parsePoint(obj[CENTER_POINT].asString) else null

		// An absent "pinImage" falls back to DEFAULT ("default"), which matches none of the cases
		// below.
		val imgScrollPin = if (obj[PIN_IMAGE] != null) obj[PIN_IMAGE].asString else DEFAULT
		if (imgScrollPin != null) {
			// Only the exact strings "left", "right" and "both" select a pin. Any other value,
			// including the "default" fallback, leaves pinImage null.
			when (imgScrollPin) {
				"left" -> image.pinImage = Image.ImageScrollPin.LEFT
				"right" -> image.pinImage = Image.ImageScrollPin.RIGHT
				"both" -> image.pinImage = Image.ImageScrollPin.BOTH
				else -> image.pinImage = null
			}
		} else {
			image.pinImage = null
		}
		// Every created widget is logged at warn level, so each deserialized widget produces one
		// log line.
		Logger.warn("Factory creating Image: $image")
		return image
	}

	/**
	 * Creation of widget type of "htmlpage".
	 * Options "@reloadOnEveryShow", "@disableUserInteraction" are nullable
	 *
	 * @param obj          JsonObject that contains Widgets specific data.
	 * @param dir          Path to the directory of the Widget
	 * @param pageNumber   Position of the Widget within its Article
	 * @return HtmlPage Object
	 */
	private fun createHtmlPage(obj: JsonObject, dir: String?, pageNumber: NorlatorPosition): HtmlPage {
		val page = HtmlPage()
		page.kind = WidgetKind.HTMLPAGE
		page.position = pageNumber
		page.directoryPath = dir
		page.path = obj[PATH].asString
		page.frame = ParseUtils.parseRect(obj[FRAME].asString)
		// Both HTML page flags use the value when present and default to false when absent.
		page.isReloadOnEveryShow = obj[RELOAD_ON_EVERY_SHOW] != null && obj[RELOAD_ON_EVERY_SHOW].asBoolean
		page.isDisableUserInteraction = obj[DISABLE_USER_INTERACTION] != null && obj[DISABLE_USER_INTERACTION].asBoolean

		Logger.warn("Factory creating HtmlPage: $page")
		return page
	}

	/**
	 * Creation of widget type of "link".
	 * No Optional members
	 *
	 * @param obj          JsonObject that contains Widgets specific data.
	 * @param dir          Path to the directory of the Widget
	 * @param pageNumber   Position of the Widget within its Article
	 * @return Link Object
	 */
	private fun createLink(obj: JsonObject, dir: String?, pageNumber: NorlatorPosition): Link {
		val link = Link()
		link.position = pageNumber
		link.path = obj[PATH].asString
		link.kind = WidgetKind.LINK
		link.directoryPath = dir
		link.frame = ParseUtils.parseRect(obj[FRAME].asString)
		Logger.warn("Factory creating Link: $link")
		return link
	}

	/**
	 * Creation of widget type of "popover".
	 * Options: "@closeButtonColor","@displaysCloseButton", "@hitTestColor", "@zoomable" are nullable.
	 *
	 * @param obj          JsonObject that contains Widgets specific data.
	 * @param dir          Path to the directory of the Widget
	 * @param pageNumber   Position of the Widget within its Article
	 * @return Popover Object
	 */
	private fun createPopover(obj: JsonObject, dir: String?, pageNumber: NorlatorPosition): Popover {
		val popover = Popover()
		popover.position = pageNumber
		popover.kind = WidgetKind.POPOVER
		popover.path = obj[PATH].asString
		popover.directoryPath = dir
		popover.frame = ParseUtils.parseRect(obj[FRAME].asString)
		// Unlike the other optional popover keys, "popoverFrame" is required and parsed like
		// "frame".
		popover.popoverFrame = ParseUtils.parseRect(obj[POPOVER_FRAME].asString)
		// Only the presence of the key counts and its value is never read: any "hitTestColor"
		// gives CLEAR, and no key gives BLACK.
		popover.hitTestColor = if (obj[HIT_TEST_COLOR] != null) Popover.HitTestColor.CLEAR else Popover.HitTestColor.BLACK
		// Presence-only flags. For example, {"displaysCloseButton": false, "zoomable": false}
		// still sets both to true.
		popover.isDisplaysCloseButton = obj[DISPLAYS_CLOSE_BUTTON] != null
		popover.isZoomable = obj[ZOOMABLE] != null
		// Like hitTestColor, any "closeButtonColor" value selects WHITE, and an absent key selects
		// BLACK.
		popover.closeButtonColor = if (obj[CLOSE_BUTTON_COLOR] != null) Popover.CloseButtonColor.WHITE else Popover.CloseButtonColor.BLACK
		Logger.warn("Factory creating Popover: $popover")
		return popover
	}

	/**
	 * Creation of widget type of "video".
	 * Options: "@previewImagePath","@hideControls", "@autoplay", "@fullscreen", "@hideAfterPlay" and "@playButtonImagePath" are nullable.
	 *
	 * @param obj          JsonObject that contains Widgets specific data.
	 * @param dir          Path to the directory of the Widget
	 * @param pageNumber   Position of the Widget within its Article
	 * @return Video Object
	 */
	private fun createVideo(obj: JsonObject, dir: String?, pageNumber: NorlatorPosition): Video {
		val video = Video()
		video.position = pageNumber
		video.path = obj[PATH].asString
		video.kind = WidgetKind.VIDEO
		video.directoryPath = dir
		video.frame = ParseUtils.parseRect(obj[FRAME].asString)
		// The image paths keep the JSON string as given; an absent key gives null rather than an
		// empty string.
		video.previewImagePath = if (obj[PREVIEW_IMAGE_PATH] != null) obj[PREVIEW_IMAGE_PATH].asString else null
		video.playButtonImagePath = if (obj[PLAY_BUTTON_IMAGE_PATH] != null) obj[PLAY_BUTTON_IMAGE_PATH].asString else null
		// hideControls is true whenever the key exists. The next three flags also need the value
		// to be true.
		video.isHideControls = obj[HIDE_CONTROLS] != null
		video.isAutoplay = obj[AUTOPLAY] != null && obj[AUTOPLAY].asBoolean
		video.isFullscreen = obj[FULLSCREEN] != null && obj[FULLSCREEN].asBoolean
		video.isHideAfterPlay = obj[HIDE_AFTER_PLAY] != null && obj[HIDE_AFTER_PLAY].asBoolean
		Logger.warn("Factory creating Video: $video")
		return video
	}

	/**
	 * Creation of widget type of "audio".
	 * COLOR and AUTOPLAY are optional members
	 *
	 */
	private fun createAudio(obj: JsonObject, dir: String?, pageNumber: NorlatorPosition): Audio {
		val audio = Audio()
		audio.position = pageNumber
		audio.path = obj[PATH].asString
		audio.kind = WidgetKind.AUDIOPLAYER
		audio.directoryPath = dir
		audio.frame = ParseUtils.parseRect(obj[FRAME].asString)
		// Presence decides both audio fields: any "color" gives a WHITE play button, and any
		// "autoplay" key turns autoplay on, even "autoplay": false.
		audio.color = if (obj[COLOR] != null) Audio.PlayBtnColor.WHITE else Audio.PlayBtnColor.BLACK
		audio.isAutoplay = obj[AUTOPLAY] != null
		Logger.warn("Factory creating Audio: $audio")
		return audio
	}

	private fun createAnimation(obj: JsonObject, dir: String?, pageNumber: NorlatorPosition): Animation {
		val animation = Animation()
		animation.position = pageNumber
		animation.path = obj[PATH].asString
		animation.kind = WidgetKind.ANIMATION
		animation.directoryPath = dir
		animation.frame = ParseUtils.parseRect(obj[FRAME].asString)
		// "animationTime", "mode" and "direction" are required here. The double is truncated
		// toward zero with no unit scaling, so 2.7 becomes 2. The gallery below instead multiplies
		// by 1000.
		animation.animationTime = obj[ANIMATION_TIME].asDouble.toInt()
		// Only "ping-pong" selects PING_PONG; every other mode string falls back to LOOPING.
		animation.mode = if (obj[MODE].asString == PING_PONG) Animation.AnimationMode.PING_PONG else Animation.AnimationMode.LOOPING
		// The when has no else branch, so an unmatched direction string leaves direction at
		// whatever Animation() sets by default.
		when (obj[DIRECTION].asString) {
			TOP_BOTTOM -> animation.direction = Animation.AnimationDirection.TOP_BOTTOM
			BOTTOM_TOP -> animation.direction = Animation.AnimationDirection.BOTTOM_TOP
			LEFT_RIGHT -> animation.direction = Animation.AnimationDirection.LEFT_RIGHT
			RIGHT_LEFT -> animation.direction = Animation.AnimationDirection.RIGHT_LEFT
		}
		Logger.warn("Factory creating Animation: $animation")
		return animation
	}

	/**
	 * Creation of widget type of "imageGallery".
	 * TYPE, DISPLAY_PAGE_INDICATOR, ANIMATION_TIME, SHOW_TIME, LOOPING and TAP_AREA are optional members
	 *
	 */
	private fun createImageGallery(obj: JsonObject, dir: String?, pageNumber: NorlatorPosition): Gallery {
		val gallery = Gallery()
		gallery.position = pageNumber
		gallery.kind = WidgetKind.IMAGEGALLERY
		gallery.directoryPath = dir
		// Gallery "frame" and "paths" are required; every other key has a default.
		gallery.frame = ParseUtils.parseRect(obj["frame"].asString)
		val galleryType = if (obj["type"] != null) obj["type"].asString else DEFAULT
		// Both the "default" fallback and any unrecognised type map to SWIPE; only "flip" and
		// "fade" change the animation.
		gallery.type = when (galleryType) {
			"default" -> Gallery.GalleryAnimType.SWIPE
			"flip" -> Gallery.GalleryAnimType.FLIP
			"fade" -> Gallery.GalleryAnimType.FADE
			else -> Gallery.GalleryAnimType.SWIPE
		}

		// Presence-only: the page indicator is shown whenever the key exists, whatever its value.
		gallery.isDisplayPageIndicator = obj["displayPageIndicator"] != null
		// Seconds as a float are converted to whole milliseconds: 0.5 becomes 500, 1.25 becomes
		// 1250, and an absent key gives 0. showTime follows the same rule.
		gallery.animationTime = if (obj["animationTime"] != null) (obj["animationTime"].asFloat * 1000).toInt() else 0
		gallery.showTime = if (obj["showTime"] != null) (obj["showTime"].asFloat * 1000).toInt() else 0
		// Looping defaults to true. Only an explicit "looping": false turns it off.
		gallery.isLooping = obj["looping"] == null || obj["looping"].asBoolean
		// The tap area is parsed like a frame when present; otherwise it is null.
		gallery.tapArea = if (obj["tapArea"] != null) ParseUtils.parseRect(obj["tapArea"].asString) else null
		val pathArray = obj[PATHS].asJsonArray
		// The list starts empty, so an empty "paths" array still yields a non-null empty list.
		gallery.paths = ArrayList()
		for (el in pathArray) {
			// Each element is read as a string and appended, which builds a new list per element
			// and keeps the JSON order. Non-string elements make asString fail.
			gallery.paths = gallery.paths!! + el.asString
		}
		// The two indices only feed the log line below; the gallery already holds them through
		// position.
		val articleIndex = pageNumber.articlePosition
		val pageIndex = pageNumber.pagePosition
		Logger.warn("Factory creating imageGallery: $gallery $articleIndex/$pageIndex")
		return gallery
	}

	/**
	 * Used for every known kind that createWidget does not dispatch to a specific builder. It sets
	 * neither position nor directoryPath, and its kind is resolved again from the raw string.
	 */
	private fun createHomeScreenWidget(obj: JsonObject, widgetKind: String): HomeScreenWidget {
		val widget = HomeScreenWidget()
		widget.kind = WidgetKind.get(widgetKind)
		widget.frame = ParseUtils.parseRect(obj[FRAME].asString)
		// -1 marks "not set" for the colour and size fields here, so callers must treat -1 as
		// absent rather than as a real value.
		widget.bodyColor = if (obj[BODY_COLOR] != null) ParseUtils.parseColor(obj[BODY_COLOR].asString) else -1
		widget.headingFontSize = if (obj[HEADING_FONT_SIZE] != null) obj[HEADING_FONT_SIZE].asInt else -1
		// The font name is resolved by RobotoTypeface.getTypefaceFromFontName only when present;
		// otherwise it is null.
		widget.headingFont = if (obj[HEADING_FONT] != null) HomeScreenWidget.RobotoTypeface.getTypefaceFromFontName(obj[HEADING_FONT].asString) else null
		widget.fontAlignment = if (obj[FONT_ALIGNMENT] != null) HomeScreenWidget.FontAlignment.fromInt(obj[FONT_ALIGNMENT].asInt) else null
		widget.bodyFont = if (obj[BODY_FONT] != null) HomeScreenWidget.RobotoTypeface.getTypefaceFromFontName(obj[BODY_FONT].asString) else null
		widget.bodyFontSize = if (obj[BODY_FONT_SIZE] != null) obj[BODY_FONT_SIZE].asInt else -1
		widget.headingColor = if (obj[HEADING_COLOR] != null) ParseUtils.parseColor(obj[HEADING_COLOR].asString) else -1
		widget.imageFrame = if (obj[IMAGE_FRAME] != null) ParseUtils.parseRect(obj[IMAGE_FRAME].asString) else null
		widget.badgeFrame = if (obj[BADGE_FRAME] != null) ParseUtils.parseRect(obj[BADGE_FRAME].asString) else null
		widget.highlightColor = if (obj[HIGHLIGHT_COLOR] != null) ParseUtils.parseColor(obj[HIGHLIGHT_COLOR].asString) else -1
		// The Boolean fields here stay null when absent, which keeps "not given" apart from an
		// explicit false.
		widget.imageRounded = if (obj[IMAGE_ROUNDED] != null) obj[IMAGE_ROUNDED].asBoolean else null
		widget.backgroundImage = if (obj[BACKGROUND_IMAGE] != null) obj[BACKGROUND_IMAGE].asString else null
		widget.rounded = if (obj[ROUNDED] != null) obj[ROUNDED].asBoolean else null
		// anchorType is never null: an absent key gives "anchorNone".
		widget.anchorType = if (obj[ANCHOR_TYPE] != null) obj[ANCHOR_TYPE].asString else "anchorNone"
		widget.link = if (obj[LINK] != null) obj[LINK].asString else null
		widget.compact = if (obj[COMPACT] != null) obj[COMPACT].asBoolean else null
		return widget
	}

	private fun createHomeScreenMasterWidget(obj: JsonObject, widgetKind: String): HomeScreenMasterWidget {
		val widget = HomeScreenMasterWidget()
		// The master widget reads no frame from JSON, so it always gets an empty 0,0,0,0
		// rectangle.
		widget.frame = Rect(0, 0, 0, 0)
		widget.kind = WidgetKind.get(widgetKind)
		// Each section flag is true only when its key exists and holds true.
		widget.news = obj[NEWS] != null && obj[NEWS].asBoolean
		widget.offers = obj[OFFERS] != null && obj[OFFERS].asBoolean
		widget.services = obj[SERVICES] != null && obj[SERVICES].asBoolean
		return widget
	}

	/**
	 * Creation of  Widget with given kind
	 *
	 * @param widgetKind Widget kind String
	 * @param json       JsonElement that is used to generate Widget object.
	 * @param widgetDir  Path to directory of Widget
	 * @param layoutPos  Position of the widgets Layout within a Article
	 * @param elemPos    Position of current Element within the articles layout
	 * @return Widget instance
	 */
	private fun createWidget(widgetKind: String, json: JsonElement, widgetDir: String?, layoutPos: Int, elemPos: Int): Widget {
		// Combines the two deserializer positions into the value that the specific builders store
		// on their widgets.
		val pageNumber = NorlatorPosition(layoutPos, elemPos)
		// An unrecognised kind returns a bare placeholder with only kind set, instead of failing,
		// so callers can recognise it by WidgetKind.UNKNOWN.
		if (WidgetKind.get(widgetKind) == WidgetKind.UNKNOWN) {
			Logger.debug("Unknown widget of type $widgetKind wont be added to layout!")
			val widget = Widget()
			widget.kind = WidgetKind.UNKNOWN
			return widget
		}

		val obj = json.asJsonObject
		// Dispatch compares the raw kind string with each kindText in turn. A kind matching none
		// of these branches, but known to WidgetKind, falls through to the home screen builder.
		// For example, MASTER's text goes to the master builder, not the generic one.
		return if (widgetKind == WidgetKind.IMAGE.kindText) {
			createImage(obj, widgetDir, pageNumber)
		} else if (widgetKind == WidgetKind.POPOVER.kindText) {
			createPopover(obj, widgetDir, pageNumber)
		} else if (widgetKind == WidgetKind.HTMLPAGE.kindText) {
			createHtmlPage(obj, widgetDir, pageNumber)
		} else if (widgetKind == WidgetKind.LINK.kindText) {
			createLink(obj, widgetDir, pageNumber)
		} else if (widgetKind == WidgetKind.VIDEO.kindText) {
			createVideo(obj, widgetDir, pageNumber)
		} else if (widgetKind == WidgetKind.ANIMATION.kindText) {
			createAnimation(obj, widgetDir, pageNumber)
		} else if (widgetKind == WidgetKind.AUDIOPLAYER.kindText) {
			createAudio(obj, widgetDir, pageNumber)
		} else if (widgetKind == WidgetKind.IMAGEGALLERY.kindText) {
			createImageGallery(obj, widgetDir, pageNumber)
		} else if (widgetKind == WidgetKind.MASTER.kindText) {
			createHomeScreenMasterWidget(obj, widgetKind)
		} else {
			createHomeScreenWidget(obj, widgetKind)
		}
	}

	/**
	 * JSON key names and fixed value strings that the builders above compare against or read.
	 */
	companion object {
		const val DEFAULT = "default"
		const val PATH = "path"
		const val KIND = "kind"
		const val FRAME = "frame"
		const val COLOR = "color"
		const val AUTOPLAY = "autoplay"
		const val TYPE = "type"
		const val DIRECTION = "direction"
		const val ANCHOR_TYPE = "anchorType"
		const val MODE = "mode"
		const val TOP_BOTTOM = "top-bottom"
		const val BOTTOM_TOP = "bottom-top"
		const val LEFT_RIGHT = "left-right"
		const val RIGHT_LEFT = "right-left"
		const val PING_PONG = "ping-pong"
		const val LOOPING = "looping"
		const val ANIMATION_TIME = "animationTime"
		const val SERVICES = "services"
		const val OFFERS = "offers"
		const val NEWS = "news"
		const val OFFSET = "offset"
		const val HEADING_COLOR = "headingColor"
		const val HEADING_FONT = "headingFontAndroid"
		const val HEADING_FONT_SIZE = "headingFontAndroidSize"
		const val BODY_COLOR = "bodyColor"
		const val BODY_FONT = "bodyFontAndroid"
		const val BODY_FONT_SIZE = "bodyFontAndroidSize"
		const val FONT_ALIGNMENT = "fontAlignment"
		const val IMAGE_FRAME = "imageFrame"
		const val BADGE_FRAME = "badgeFrame"
		const val HIGHLIGHT_COLOR = "highlightColor"
		const val IMAGE_ROUNDED = "imageRounded"
		const val BACKGROUND_IMAGE = "backgroundImage"
		const val ROUNDED = "rounded"
		const val LINK = "link"
		const val COMPACT = "compact"
		const val CENTER_POINT = "centerPoint"
		const val PIN_IMAGE = "pinImage"
		const val LEFT = "left"
		const val RIGHT = "right"
		const val BOTH = "both"
		const val SCROLLABLE = "scrollable"
		const val ZOOMABLE = "zoomable"
		const val RELOAD_ON_EVERY_SHOW = "reloadOnEveryShow"
		const val DISABLE_USER_INTERACTION = "disableUserInteraction"
		const val POPOVER_FRAME = "popoverFrame"
		const val HIT_TEST_COLOR = "hitTestColor"
		const val DISPLAYS_CLOSE_BUTTON = "displaysCloseButton"
		const val CLOSE_BUTTON_COLOR = "closeButtonColor"
		const val PREVIEW_IMAGE_PATH = "previewImagePath"
		const val PLAY_BUTTON_IMAGE_PATH = "playButtonImagePath"
		const val HIDE_CONTROLS = "hideControls"
		const val HIDE_AFTER_PLAY = "hideAfterPlay"
		const val FULLSCREEN = "fullscreen"
		const val PATHS = "paths"
		const val FLIP = "flip"
		const val FADE = "fade"
		const val DISPLAY_PAGE_INDICATOR = "displayPageIndicator"
		const val SHOW_TIME = "showTime"
		const val TAP_AREA = "tapArea"
	}
}
