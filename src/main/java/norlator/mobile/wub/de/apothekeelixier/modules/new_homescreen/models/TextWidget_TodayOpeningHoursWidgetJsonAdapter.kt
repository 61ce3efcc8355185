/*
 * Converts TextWidget.TodayOpeningHoursWidget to and from a JSON object with Moshi, using one JSON
 * key per constructor parameter. The init block builds a key table and one delegate adapter per
 * value type. The color, typeface and font-size adapters are each shared by two properties.
 * fromJson reads keys in any order and clears a bit in mask0 for each one it finds. It then calls
 * the full constructor, or a reflective defaults constructor when any key was absent. toJson
 * always writes all ten keys, with the font fields under their "Android" key names.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import android.graphics.Rect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget.AnchorType
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget.FontAlignment
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget.RobotoTypeface
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToColorInt

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class TextWidget_TodayOpeningHoursWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<TextWidget.TodayOpeningHoursWidget>() {
    /**
     * The position of each name in this table is the number selectName returns, and that number
     * picks the branch in fromJson's when block. Reordering the names without changing the
     * branches would send values to the wrong properties.
     */
    private val options: JsonReader.Options

    private val kindAdapter: JsonAdapter<WidgetKind>

    private val frameAdapter: JsonAdapter<Rect>

    private val anchorTypeAdapter: JsonAdapter<AnchorType>

    private val colorAdapter: JsonAdapter<Int>

    private val typefaceAdapter: JsonAdapter<RobotoTypeface>

    private val fontAlignmentAdapter: JsonAdapter<FontAlignment>

    private val fontSizeAdapter: JsonAdapter<Int>

    init {
        // The properties headingFont, headingFontSize, bodyFontSize and bodyFont are read from
        // keys ending in "Android" or "AndroidSize", and toJson writes those same keys back.
        val options = JsonReader.Options.of("kind", "frame",
                "anchorType", "bodyColor", "headingFontAndroid", "fontAlignment",
                "headingColor", "headingFontAndroidSize", "bodyFontAndroidSize",
                "bodyFontAndroid")

        this.options = options

        val kindAdapter: JsonAdapter<WidgetKind> = moshi.adapter(WidgetKind::class.java, emptySet(),
                "kind")

        this.kindAdapter = kindAdapter

        val frameAdapter: JsonAdapter<Rect> = moshi.adapter(Rect::class.java, emptySet(), "frame")

        this.frameAdapter = frameAdapter

        val anchorTypeAdapter: JsonAdapter<AnchorType> = moshi.adapter(AnchorType::class.java, emptySet(),
                "anchorType")

        this.anchorTypeAdapter = anchorTypeAdapter

        // The ForceToColorInt qualifier makes Moshi pick the adapter registered for that
        // annotation rather than the plain Int one. This adapter serves headingColor as well as
        // bodyColor.
        val colorAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(ForceToColorInt()),
                "bodyColor")

        this.colorAdapter = colorAdapter

        val typefaceAdapter: JsonAdapter<RobotoTypeface> = moshi.adapter(RobotoTypeface::class.java, emptySet(),
                "headingFont")

        this.typefaceAdapter = typefaceAdapter

        val fontAlignmentAdapter: JsonAdapter<FontAlignment> = moshi.adapter(FontAlignment::class.java, emptySet(),
                "fontAlignment")

        this.fontAlignmentAdapter = fontAlignmentAdapter

        // This is an unqualified Int adapter, shared by headingFontSize and bodyFontSize.
        val fontSizeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
                "headingFontSize")

        this.fontSizeAdapter = fontSizeAdapter
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "TextWidget.TodayOpeningHoursWidget" + ')'.toString()
    }

    @Volatile
    private var constructorRef: Constructor<TextWidget.TodayOpeningHoursWidget>? = null

    override fun fromJson(reader: JsonReader): TextWidget.TodayOpeningHoursWidget {
        reader.beginObject()

        // -1 has all 32 bits set. Each key that is read clears its own bit, from 0x1 for kind up
        // to 0x200 for bodyFont, so bits still set afterwards mark absent parameters.
        var mask0: Int = -1

        var kind: WidgetKind? = null

        var frame: Rect? = null

        var anchorType: AnchorType? = null

        // The Int values start at 0 instead of null, so the reflective call has a value to pass
        // for a primitive int slot whose key is absent. The defaults constructor then uses the
        // default for any slot whose mask bit is still set.
        var bodyColor: Int? = 0

        var headingFont: RobotoTypeface? = null

        var fontAlignment: FontAlignment? = null

        var headingColor: Int? = 0

        var headingFontSize: Int? = 0

        var bodyFontSize: Int? = 0

        var bodyFont: RobotoTypeface? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys leave mask0 unchanged, so they neither fail the parse nor count
                    // as a present parameter.
                    reader.skipValue()
                }
                0 -> {
                    kind = this.kindAdapter.fromJson(reader)

                    // An explicit JSON null for a key throws a JsonDataException naming both the
                    // property and the JSON key. A missing key is handled through mask0 instead.
                    if (kind == null) {
                        throw Util.unexpectedNull("kind", "kind",
                                reader)
                    }

                    // The bit is cleared only after a non-null value was read. A repeated key
                    // overwrites the earlier value and clears the same bit again, so the last
                    // occurrence wins.
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    frame = this.frameAdapter.fromJson(reader)

                    if (frame == null) {
                        throw Util.unexpectedNull("frame", "frame",
                                reader)
                    }

                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    anchorType = this.anchorTypeAdapter.fromJson(reader)

                    if (anchorType == null) {
                        throw Util.unexpectedNull("anchorType",
                                "anchorType", reader)
                    }

                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    bodyColor = this.colorAdapter.fromJson(reader)

                    if (bodyColor == null) {
                        throw Util.unexpectedNull("bodyColor", "bodyColor",
                                reader)
                    }

                    mask0 = mask0 and (0x8.inv())
                }
                4 -> {
                    headingFont = this.typefaceAdapter.fromJson(reader)

                    if (headingFont == null) {
                        // The property name and the JSON key differ here, and the error message
                        // reports both.
                        throw Util.unexpectedNull("headingFont",
                                "headingFontAndroid", reader)
                    }

                    mask0 = mask0 and (0x10.inv())
                }
                5 -> {
                    fontAlignment = this.fontAlignmentAdapter.fromJson(reader)

                    if (fontAlignment == null) {
                        throw Util.unexpectedNull("fontAlignment",
                                "fontAlignment", reader)
                    }

                    mask0 = mask0 and (0x20.inv())
                }
                6 -> {
                    // This reuses the same qualified color adapter as bodyColor.
                    headingColor = this.colorAdapter.fromJson(reader)

                    if (headingColor == null) {
                        throw Util.unexpectedNull("headingColor",
                                "headingColor", reader)
                    }

                    mask0 = mask0 and (0x40.inv())
                }
                7 -> {
                    headingFontSize = this.fontSizeAdapter.fromJson(reader)

                    if (headingFontSize == null) {
                        throw Util.unexpectedNull("headingFontSize",
                                "headingFontAndroidSize", reader)
                    }

                    mask0 = mask0 and (0x80.inv())
                }
                8 -> {
                    bodyFontSize = this.fontSizeAdapter.fromJson(reader)

                    if (bodyFontSize == null) {
                        throw Util.unexpectedNull("bodyFontSize",
                                "bodyFontAndroidSize", reader)
                    }

                    mask0 = mask0 and (0x100.inv())
                }
                9 -> {
                    bodyFont = this.typefaceAdapter.fromJson(reader)

                    if (bodyFont == null) {
                        throw Util.unexpectedNull("bodyFont",
                                "bodyFontAndroid", reader)
                    }

                    mask0 = mask0 and (0x200.inv())
                }
            }
        }

        reader.endObject()

        // 0xFFFFFC00 is -1 with the low ten bits cleared. It is reached only when all ten keys
        // were read with non-null values, so none of the !! casts below can fail.
        if (mask0 == 0xFFFFFC00.toInt()) {
            // Every parameter was present, call the constructor directly
            return TextWidget.TodayOpeningHoursWidget(

                    kind!!,
                    frame!!,
                    anchorType!!,
                    bodyColor!!,
                    headingFont!!,
                    fontAlignment!!,
                    headingColor!!,
                    headingFontSize!!,
                    bodyFontSize!!,
                    bodyFont!!)
        } else {
            // mask0 marks absent parameters, use the defaults constructor reflectively
            val localConstructor: Constructor<TextWidget.TodayOpeningHoursWidget>?

            if (this.constructorRef == null) {
                // Int::class.java is the primitive int type, matching the constructor's JVM
                // signature. The extra trailing Int takes mask0, and the final parameter is the
                // marker type that distinguishes this constructor.
                localConstructor = TextWidget.TodayOpeningHoursWidget::class.java.getDeclaredConstructor(
                        WidgetKind::class.java, Rect::class.java, AnchorType::class.java,
                        Int::class.java, RobotoTypeface::class.java,
                        FontAlignment::class.java, Int::class.java, Int::class.java,
                        Int::class.java, RobotoTypeface::class.java, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)

                this.constructorRef = localConstructor
            } else {
                localConstructor = this.constructorRef
            }

            // Bits still set in mask0 tell the constructor which parameters take their defaults,
            // and the final null fills the marker slot. Example: JSON lacking only bodyFontAndroid
            // clears bits 0 to 8, giving 0xFFFFFE00, so bodyFont alone takes its default.
            return localConstructor!!.newInstance(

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
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TextWidget.TodayOpeningHoursWidget?) {
        if (value_ == null) {
            // A null top-level value is rejected. Wrapping this adapter with nullSafe() writes a
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Keys are written in the same order as the options table, every key is always written,
        // and no value is omitted for being a default.
        writer.name("kind")
        this.kindAdapter.toJson(writer, value_.kind)

        writer.name("frame")
        this.frameAdapter.toJson(writer, value_.frame)

        writer.name("anchorType")
        this.anchorTypeAdapter.toJson(writer, value_.anchorType)

        writer.name("bodyColor")
        this.colorAdapter.toJson(writer, value_.bodyColor)

        // This writes the key that fromJson reads at index 4, so a written object reads back into
        // the same headingFont.
        writer.name("headingFontAndroid")
        this.typefaceAdapter.toJson(writer, value_.headingFont)

        writer.name("fontAlignment")
        this.fontAlignmentAdapter.toJson(writer, value_.fontAlignment)

        writer.name("headingColor")
        this.colorAdapter.toJson(writer, value_.headingColor)

        // Both sizes go through the unqualified fontSizeAdapter, mirroring how fromJson reads
        // them.
        writer.name("headingFontAndroidSize")
        this.fontSizeAdapter.toJson(writer, value_.headingFontSize)

        writer.name("bodyFontAndroidSize")
        this.fontSizeAdapter.toJson(writer, value_.bodyFontSize)

        writer.name("bodyFontAndroid")
        this.typefaceAdapter.toJson(writer, value_.bodyFont)

        writer.endObject()
    }
}
