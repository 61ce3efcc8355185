/*
 * Reads and writes the JSON form of TextWidget.InfoWidget with Moshi, handing each property to a
 * nested adapter that is looked up once in the constructor. fromJson matches each JSON name
 * against an Options table, reads the value with the matching adapter and clears one bit of a mask
 * for each property found. When all eleven are present it calls the constructor directly;
 * otherwise it calls a cached, reflectively found constructor that fills absent properties from
 * their defaults. toJson writes every property under the same JSON names that fromJson accepts.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import android.graphics.Rect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.TextWidget.InfoWidget

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

/**
 * Necessary Moshi translation file for TextWidget.InfoWidget.
 */
class TextWidget_InfoWidgetJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TextWidget.InfoWidget>() {
    /**
     * Stays null until the first object that lacks a property; volatile so a constructor cached by
     * one thread is visible to others.
     */
    @Volatile
    private var constructorCache: Constructor<InfoWidget>? = null
    /**
     * selectName returns an index into this table, so its order must match the branch numbers in
     * fromJson.
     */
    private val options: JsonReader.Options
    private val kindAdapter: JsonAdapter<WidgetKind>
    private val frameAdapter: JsonAdapter<Rect>
    private val anchorTypeAdapter: JsonAdapter<HomeScreenWidget.AnchorType>
    // The color, typeface and font size adapters are shared by the heading and body properties
    private val bodyColorAdapter: JsonAdapter<Int>
    private val headingFontAdapter: JsonAdapter<HomeScreenWidget.RobotoTypeface>
    private val fontAlignmentAdapter: JsonAdapter<HomeScreenWidget.FontAlignment>
    private val headingFontSizeAdapter: JsonAdapter<Int>
    private val compactAdapter: JsonAdapter<Boolean>

    init {
        // Every field name that could appear in the JSON is mapped
        val options = JsonReader.Options.of("kind",
                "frame",
                "anchorType",
                "bodyColor",
                "headingFontAndroid",
                "fontAlignment",
                "headingColor",
                "headingFontAndroidSize",
                "bodyFontAndroidSize",
                "bodyFontAndroid",
                "compact")
        this.options = options

        // The third argument only names the property in Moshi's lookup error messages.
        kindAdapter = moshi.adapter(WidgetKind::class.java, emptySet(), "kind")

        frameAdapter = moshi.adapter(Rect::class.java, emptySet(), "frame")

        anchorTypeAdapter = moshi.adapter(HomeScreenWidget.AnchorType::class.java, emptySet(), "anchorType")

        // The qualifier makes Moshi return an adapter registered for ForceToColorInt instead of
        // its built-in Int adapter.
        bodyColorAdapter = moshi.adapter(Int::class.java, setOf(ForceToColorIntAnnotation()), "bodyColor")

        headingFontAdapter = moshi.adapter(HomeScreenWidget.RobotoTypeface::class.java, emptySet(), "headingFont")

        fontAlignmentAdapter = moshi.adapter(HomeScreenWidget.FontAlignment::class.java, emptySet(), "fontAlignment")

        headingFontSizeAdapter = moshi.adapter(Int::class.java, emptySet(), "headingFontSize")

        // ForceToBooleanAnnotation equals any ForceToBoolean instance, so Moshi matches it against
        // the registered qualified Boolean adapter.
        compactAdapter = moshi.adapter(Boolean::class.java, setOf(ForceToBooleanAnnotation()), "compact")
    }


    override fun fromJson(reader: JsonReader): InfoWidget {
        // The Int and Boolean values start non-null because they go into primitive constructor
        // parameters, where a reflective call cannot unbox null; the mask tells the constructor to
        // ignore them when absent.
        var bodyColor: Int? = 0
        var headingColor: Int? = 0
        var compact: Boolean? = false

        var headingFont: HomeScreenWidget.RobotoTypeface? = null
        var bodyFont: HomeScreenWidget.RobotoTypeface? = null
        var fontAlignment: HomeScreenWidget.FontAlignment? = null
        var kind: WidgetKind? = null
        var frame: Rect? = null
        var anchorType: HomeScreenWidget.AnchorType? = null
        var headingFontSize: Int? = 0
        var bodyFontSize: Int? = 0
        // Starts with all bits set; bit n (0 to 10) is cleared when option n is read, so any set
        // low bit marks a property that was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be consumed before its value can be skipped.
                    reader.skipValue()
                }
                0 -> {
                    kind = kindAdapter.fromJson(reader)
                    if (kind == null) {
                        // An explicit JSON null fails here instead of falling back to the default;
                        // the error names both the property and its JSON key.
                        throw Util.unexpectedNull("kind", "kind", reader)
                    }
                    // Clears bit 0: -1 becomes -2.
                    mask = mask and 0x0001.inv()
                }
                1 -> {
                    frame = frameAdapter.fromJson(reader)
                    if (frame == null) {
                        throw Util.unexpectedNull("frame", "frame", reader)
                    }
                    mask =mask and 0x0002.inv()
                }
                2 -> {
                    anchorType = anchorTypeAdapter.fromJson(reader)
                    if (anchorType == null) {
                        throw Util.unexpectedNull("anchorType", "anchorType", reader)
                    }
                    mask = mask and 0x0004.inv()
                }
                3 -> {
                    bodyColor = bodyColorAdapter.fromJson(reader)
                    if (bodyColor == null) {
                        throw Util.unexpectedNull("bodyColor", "bodyColor", reader)
                    }
                    mask = mask and 0x0008.inv()
                }
                4 -> {
                    // Same null check as the other branches, written with the elvis operator.
                    headingFont = headingFontAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("headingFont", "headingFontAndroid", reader)

                    mask = mask and 0x0010.inv()
                }
                5 -> {
                    fontAlignment = fontAlignmentAdapter.fromJson(reader)
                    if (fontAlignment == null) {
                        throw Util.unexpectedNull("fontAlignment", "fontAlignment", reader)
                    }
                    mask = mask and 0x0020.inv()
                }
                6 -> {
                    // Heading and body colors share the color adapter, so both use the same
                    // qualified parsing.
                    headingColor = bodyColorAdapter.fromJson(reader)
                    if (headingColor == null) {
                        throw Util.unexpectedNull("headingColor", "headingColor", reader)
                    }
                    mask = mask and 0x0040.inv()
                }
                7 -> {
                    headingFontSize = headingFontSizeAdapter.fromJson(reader)
                    if (headingFontSize == null) {
                        throw Util.unexpectedNull("headingFontSize", "headingFontAndroidSize", reader)
                    }
                    mask = mask and 0x0080.inv()
                }
                8 -> {
                    bodyFontSize = headingFontSizeAdapter.fromJson(reader)
                    if (bodyFontSize == null) {
                        throw Util.unexpectedNull("bodyFontSize", "bodyFontAndroidSize", reader)
                    }
                    mask = mask and 0x0100.inv()
                }
                9 -> {
                    bodyFont = headingFontAdapter.fromJson(reader)
                    if (bodyFont == null) {
                        throw Util.unexpectedNull("bodyFont", "bodyFontAndroid", reader)
                    }
                    mask = mask and 0x0200.inv()
                }
                10 -> {
                    compact = compactAdapter.fromJson(reader)
                    if (compact == null) {
                        throw Util.unexpectedNull("compact", "compact", reader)
                    }
                    // Bit 10 is the last one; if all eleven are read, the mask is -1 with its low
                    // eleven bits cleared.
                    mask = mask and 0x0400.inv()
                }
            }
        }
        reader.endObject()
        // -0x0800 is -1 with bits 0 to 10 cleared. Example: if only "compact" is absent, the mask
        // is -1024 (bit 10 still set), so the reflective path runs and compact takes its default.
        return if (mask == -0x0800) {
            // All parameters present, we can use constructor
            InfoWidget(
                    kind = kind!!,
                    frame = frame!!,
                    anchorType = anchorType!!,
                    bodyColor = bodyColor!!,
                    headingFont = headingFont!!,
                    fontAlignment = fontAlignment!!,
                    headingColor = headingColor!!,
                    headingFontSize = headingFontSize!!,
                    bodyFontSize = bodyFontSize!!,
                    bodyFont = bodyFont!!,
                    compact = compact!!
            )
        } else {
            // reuse the cached constructor if it exists
            var constructor = constructorCache
            // A race between threads only repeats the lookup; each thread stores an equivalent
            // constructor.
            if (constructor == null) {
                constructor = let {
                    val clazz = InfoWidget::class.java
                    // Types follow InfoWidget's primary constructor in order, with primitives
                    // where the properties are non-null Int or Boolean, then an Int slot for the
                    // mask and the marker class that selects the defaults overload.
                    val parameterTypes: Array<Class<*>> = arrayOf(
                            WidgetKind::class.java,
                            Rect::class.java,
                            HomeScreenWidget.AnchorType::class.java,
                            Int::class.javaPrimitiveType!!,
                            HomeScreenWidget.RobotoTypeface::class.java,
                            HomeScreenWidget.FontAlignment::class.java,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            HomeScreenWidget.RobotoTypeface::class.java,
                            Boolean::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Util.DEFAULT_CONSTRUCTOR_MARKER!!
                    )
                    // Provide access to the compiler generated positional constructor
                    clazz.getDeclaredConstructor(*parameterTypes)
                            .also { constructorCache = it }
                }
            }
            // Missing properties take their defaults through the mask
            constructor!!.newInstance(
                    kind,
                    frame,
                    anchorType,
                    bodyColor,
                    headingFont,
                    fontAlignment,
                    headingColor,
                    headingFontSize,
                    bodyFontSize,
                    bodyFont,
                    compact,
                    mask,
                    null
            )
        }
    }

    /**
     * Only non-null values are accepted; the message points callers to nullSafe() for nullable
     * output.
     */
    override fun toJson(writer: JsonWriter, value_: InfoWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eleven properties are always written, so the output read back through fromJson takes
        // the direct constructor path.
        writer.beginObject()
        writer.name("kind")
        kindAdapter.toJson(writer, value_.kind)
        writer.name("frame")
        frameAdapter.toJson(writer, value_.frame)
        writer.name("anchorType")
        anchorTypeAdapter.toJson(writer, value_.anchorType)
        writer.name("bodyColor")
        // bodyColor and headingColor both pass through the qualified color adapter, matching how
        // fromJson reads them.
        bodyColorAdapter.toJson(writer, value_.bodyColor)
        writer.name("headingFontAndroid")
        headingFontAdapter.toJson(writer, value_.headingFont)
        writer.name("fontAlignment")
        fontAlignmentAdapter.toJson(writer, value_.fontAlignment)
        writer.name("headingColor")
        bodyColorAdapter.toJson(writer, value_.headingColor)
        writer.name("headingFontAndroidSize")
        headingFontSizeAdapter.toJson(writer, value_.headingFontSize)
        writer.name("bodyFontAndroidSize")
        headingFontSizeAdapter.toJson(writer, value_.bodyFontSize)
        writer.name("bodyFontAndroid")
        headingFontAdapter.toJson(writer, value_.bodyFont)
        writer.name("compact")
        compactAdapter.toJson(writer, value_.compact)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is the exact length of "GeneratedJsonAdapter(TextWidget.InfoWidget)": 21 + 21 + 1
        // characters.
        return StringBuilder(43)
                .append("GeneratedJsonAdapter(")
                .append("TextWidget.InfoWidget")
                .append(')')
                .toString()
    }
}
