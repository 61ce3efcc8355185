/*
 * Reads and writes a ButtonWidget.StandardButtonWidget as a JSON object with eight named
 * properties through Moshi. Each property goes to a sub-adapter built once from the Moshi
 * instance: frame and imageFrame share one Rect adapter, and rounded and useImageRatio share one
 * qualified Boolean adapter. fromJson records the names it saw in a bit mask. When all eight
 * appeared it calls the plain constructor, and otherwise a reflective constructor that applies
 * defaults for the rest. toJson writes all eight names in a fixed order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import android.graphics.Rect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToBoolean
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToColorInt

import java.lang.reflect.Constructor

class ButtonWidget_StandardButtonWidgetJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ButtonWidget.StandardButtonWidget>() {
	/**
	 * A name's position in this list is the index selectName returns, so branches 0 to 7 in
	 * fromJson must follow this order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("kind", "frame", "anchorType",
			"highlightColor", "rounded", "useImageRatio", "imageFrame", "backgroundImage")

	private val kindAdapter: JsonAdapter<WidgetKind> = moshi.adapter(WidgetKind::class.java,
			emptySet(), "kind")
	private val frameAdapter: JsonAdapter<Rect> = moshi.adapter(Rect::class.java, emptySet(),
			"frame")
	private val anchorTypeAdapter: JsonAdapter<HomeScreenWidget.AnchorType> =
			moshi.adapter(HomeScreenWidget.AnchorType::class.java, emptySet(), "anchorType")
	private val highlightColorAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
			setOf(ForceToColorInt()), "highlightColor")
	/**
	 * Carries the ForceToBoolean qualifier and serves both rounded and useImageRatio, although it
	 * is labelled "rounded".
	 */
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
			setOf(ForceToBoolean()), "rounded")
	private val backgroundImageAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "backgroundImage")

	/**
	 * Filled on first use of the defaults path; volatile makes a stored constructor visible to
	 * other threads, and concurrent first calls may each look it up.
	 */
	@Volatile
	private var constructorRef: Constructor<ButtonWidget.StandardButtonWidget>? = null

	override fun fromJson(reader: JsonReader): ButtonWidget.StandardButtonWidget {
		var kind: WidgetKind? = null
		var frame: Rect? = null
		var anchorType: HomeScreenWidget.AnchorType? = null
		// Placeholders: if the key is absent its mask bit stays set and the constructor's default
		// replaces the value.
		var highlightColor: Int = 0
		var rounded: Boolean = false
		var useImageRatio: Boolean = false
		var imageFrame: Rect? = null
		var backgroundImage: String? = null
		// Each bit that is cleared marks a property that was read from the JSON.
		var mask0 = -1

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A JSON null here throws instead of using the default; every property except
					// backgroundImage behaves the same way.
					kind = kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind", reader)
					// Clears bit 0 for kind; a repeated key overwrites the value and clears the
					// same bit again.
					mask0 = mask0 and 0x1.inv()
				}
				1 -> {
					frame = frameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frame", "frame", reader)
					mask0 = mask0 and 0x2.inv()
				}
				2 -> {
					anchorType = anchorTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anchorType",
							"anchorType", reader)
					mask0 = mask0 and 0x4.inv()
				}
				3 -> {
					highlightColor = highlightColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"highlightColor", "highlightColor", reader)
					mask0 = mask0 and 0x8.inv()
				}
				4 -> {
					rounded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rounded", "rounded",
							reader)
					mask0 = mask0 and 0x10.inv()
				}
				5 -> {
					useImageRatio = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useImageRatio",
							"useImageRatio", reader)
					mask0 = mask0 and 0x20.inv()
				}
				6 -> {
					imageFrame = frameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageFrame",
							"imageFrame", reader)
					mask0 = mask0 and 0x40.inv()
				}
				7 -> {
					// backgroundImage is the only nullable property, so a JSON null is kept and
					// still counts as present.
					backgroundImage = backgroundImageAdapter.fromJson(reader)
					mask0 = mask0 and 0x80.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// The value is consumed together with the name, so the loop resumes at the
					// next name.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// All properties were present: use the primary constructor.
		if (mask0 == 0xffffff00.toInt()) {
			return ButtonWidget.StandardButtonWidget(
					kind = kind as WidgetKind,
					frame = frame as Rect,
					anchorType = anchorType as HomeScreenWidget.AnchorType,
					highlightColor = highlightColor,
					rounded = rounded,
					useImageRatio = useImageRatio,
					imageFrame = imageFrame as Rect,
					backgroundImage = backgroundImage
			)
		}
		// Some properties were missing: let the defaults constructor fill them in.
		val localConstructor: Constructor<ButtonWidget.StandardButtonWidget> = this.constructorRef
				?: ButtonWidget.StandardButtonWidget::class.java.getDeclaredConstructor(WidgetKind::class.java,
						Rect::class.java, HomeScreenWidget.AnchorType::class.java, Int::class.javaPrimitiveType,
						Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Rect::class.java,
						String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
						.also { this.constructorRef = it }
		// In Kotlin's default-argument constructor, each set bit in mask0 replaces the matching
		// parameter with its default and ignores the placeholder passed for it. The final null
		// fills the marker parameter.
		return localConstructor.newInstance(kind, frame, anchorType, highlightColor, rounded, useImageRatio,
				imageFrame, backgroundImage, mask0, null)
	}

	override fun toJson(writer: JsonWriter, value_: ButtonWidget.StandardButtonWidget?) {
		if (value_ == null) {
			// To write null, callers must wrap the adapter with nullSafe().
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("kind")
		kindAdapter.toJson(writer, value_.kind)
		writer.name("frame")
		frameAdapter.toJson(writer, value_.frame)
		writer.name("anchorType")
		anchorTypeAdapter.toJson(writer, value_.anchorType)
		writer.name("highlightColor")
		highlightColorAdapter.toJson(writer, value_.highlightColor)
		writer.name("rounded")
		booleanAdapter.toJson(writer, value_.rounded)
		writer.name("useImageRatio")
		booleanAdapter.toJson(writer, value_.useImageRatio)
		writer.name("imageFrame")
		frameAdapter.toJson(writer, value_.imageFrame)
		writer.name("backgroundImage")
		backgroundImageAdapter.toJson(writer, value_.backgroundImage)
		writer.endObject()
	}

	override fun toString(): String = buildString(55) {
		append("GeneratedJsonAdapter(").append("ButtonWidget.StandardButtonWidget").append(')')
	}
}
