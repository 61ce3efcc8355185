/*
 * Converts TextWidget.OpeningHoursWidget to and from a JSON object with Moshi. The constructor
 * gets one delegate adapter per value type from the given Moshi. fromJson and toJson send each
 * JSON key through these delegates, and the color, typeface and font-size adapters each serve two
 * properties. fromJson records in a bit mask which of the ten keys it has read. When all ten are
 * present it calls the constructor directly; otherwise it calls, by reflection, the constructor
 * that takes the mask so the class fills in defaults, and keeps that constructor in a field after
 * the first lookup.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import android.graphics.Rect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToColorInt

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class TextWidget_OpeningHoursWidgetJsonAdapter(moshi: Moshi): JsonAdapter<TextWidget.OpeningHoursWidget>() {

    /**
     * The position of each name is the index selectName returns, so the when branches 0 to 9 in
     * fromJson depend on this order; these are JSON key names, so "headingFontAndroid" feeds the
     * headingFont property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kind", "frame", "anchorType", "bodyColor", "headingFontAndroid", "fontAlignment", "headingColor", "headingFontAndroidSize", "bodyFontAndroidSize", "bodyFontAndroid")

    private val kindAdapter: JsonAdapter<WidgetKind> = moshi.adapter(/* type = */ WidgetKind::class.java, /* annotations = */ emptySet(), /* fieldName = */ "kind")

    private val frameAdapter: JsonAdapter<Rect> = moshi.adapter(/* type = */ Rect::class.java, /* annotations = */ emptySet(), /* fieldName = */ "frame")

    private val anchorTypeAdapter: JsonAdapter<HomeScreenWidget.AnchorType> = moshi.adapter(/* type = */ HomeScreenWidget.AnchorType::class.java, /* annotations = */ emptySet(), /* fieldName = */ "anchorType")

    /**
     * The ForceToColorInt qualifier makes Moshi pick the adapter registered for that annotation;
     * this one instance reads and writes both bodyColor and headingColor, although the fieldName
     * passed names only bodyColor.
     */
    private val colorIntAdapter: JsonAdapter<Int> =
         moshi.adapter(/* type = */ Int::class.javaPrimitiveType!!,
            /* annotations = */ setOf(element = ForceToColorInt()),
            /* fieldName = */ "bodyColor")

    /**
     * Shared by headingFont and bodyFont, which use the same enum type.
     */
    private val robotoTypefaceAdapter: JsonAdapter<HomeScreenWidget.RobotoTypeface> = moshi.adapter(
        /* type = */ HomeScreenWidget.RobotoTypeface::class.java,
        /* annotations = */ emptySet(),
        /* fieldName = */ "headingFont")

    private val fontAlignmentAdapter: JsonAdapter<HomeScreenWidget.FontAlignment> = moshi.adapter(
        /* type = */ HomeScreenWidget.FontAlignment::class.java,
        /* annotations = */ emptySet(),
        /* fieldName = */ "fontAlignment")

    /**
     * Shared by headingFontSize and bodyFontSize.
     */
    private val fontSizeAdapter: JsonAdapter<Int> = moshi.adapter(
        /* type = */ Int::class.javaPrimitiveType!!,
        /* annotations = */ emptySet(),
        /* fieldName = */ "headingFontSize")

    @Volatile
    private var constructorRef: Constructor<TextWidget.OpeningHoursWidget>? = null

    override fun fromJson(reader: JsonReader): TextWidget.OpeningHoursWidget {
        // These four start at 0 rather than null, so a primitive int can always be passed to the
        // reflective constructor; when their key is missing, the bit left set in the mask makes
        // the class use its default instead of this 0.
        var bodyColor: Int?  = 0;
        var headingFontSize: Int? = 0;
        var bodyFontSize: Int? = 0;
        var headingColor: Int? = 0;

        // All bits start set; reading a key clears its own bit: kind 1, frame 2, anchorType 4,
        // bodyColor 8, up to bodyFont 0x200.
        var mask0 = -1;

        var kind: WidgetKind? = null
        var frame: Rect? = null
        var anchorType: HomeScreenWidget.AnchorType? = null

        var headingFont: HomeScreenWidget.RobotoTypeface? =
            null

        var bodyFont: HomeScreenWidget.RobotoTypeface? =
            null


        var fontAlignment: HomeScreenWidget.FontAlignment? = null


        reader.beginObject()
        while (reader.hasNext()) {

            // If a key appears twice, the later value overwrites the earlier one and its bit is
            // simply cleared again; a JSON null for any known key throws through unexpectedNull,
            // which names both the property and the JSON key.
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName() 
                    reader.skipValue()
                }
                
                0-> {
                    kind = kindAdapter.fromJson(reader) ?: throw unexpectedNull("kind", "kind", reader)
                    mask0 = mask0 and (1.inv())
                }
                1-> {
                    frame = frameAdapter.fromJson(reader) ?: throw unexpectedNull("frame", "frame", reader)
                    mask0 = mask0 and (2.inv())
                }
                2-> {
                    anchorType = anchorTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("anchorType", "anchorType", reader)
                    mask0 = mask0 and (4.inv())
                }
                3-> {
                    bodyColor = colorIntAdapter.fromJson(reader)
                        ?: throw unexpectedNull("bodyColor", "bodyColor", reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    headingFont = robotoTypefaceAdapter.fromJson(reader)
                        ?: throw unexpectedNull("headingFont", "headingFontAndroid", reader)
                    mask0 = mask0 and (0x10.inv())
                }

                5-> {
                    fontAlignment = fontAlignmentAdapter.fromJson(reader)
                        ?: throw unexpectedNull("fontAlignment", "fontAlignment", reader)
                    mask0 = mask0 and (0x20.inv())
                }

                6 -> {
                    headingColor = colorIntAdapter.fromJson(reader)
                        ?: throw unexpectedNull("headingColor", "headingColor", reader)
                    mask0 = mask0 and (0x40.inv())
                }
                7-> {
                    headingFontSize = fontSizeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("headingFontSize", "headingFontAndroidSize", reader)
                    mask0 = mask0 and (0x80.inv())
                }
                8-> {
                    bodyFontSize = fontSizeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("bodyFontSize", "bodyFontAndroidSize", reader)
                    mask0 = mask0 and (0x100.inv())
                }
                9-> {
                    bodyFont = robotoTypefaceAdapter.fromJson(reader)
                        ?: throw unexpectedNull("bodyFont", "bodyFontAndroid", reader)
                    mask0 = mask0 and (0x200.inv())
                }
            }
        }
        reader.endObject()
        // Clearing the low ten bits of -1 gives -1024, so this holds only when every key was read.
        // If only "frame" is missing, mask0 is -1024 or 2, which is -1022, and control falls
        // through to the reflective path.
        if (mask0 == -1024) {
            return TextWidget.OpeningHoursWidget(
                kind = kind!!,
                frame = frame!!,
                anchorType = anchorType!!,
                bodyColor = bodyColor!!,
                headingFont = headingFont!!,
                fontAlignment = fontAlignment!!,
                headingColor = headingColor!!,
                headingFontSize = headingFontSize!!,
                bodyFontSize = bodyFontSize!!,
                bodyFont = bodyFont!!)
        }
        var localConstructor: Constructor<TextWidget.OpeningHoursWidget>? = constructorRef
        if (localConstructor == null) {
            // The ten property types come in constructor order, followed by an int for the mask
            // and Moshi's DefaultConstructorMarker class. These must match the class's declared
            // constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
            localConstructor = TextWidget.OpeningHoursWidget::class.java.getDeclaredConstructor(
                WidgetKind::class.java,
                Rect::class.java,
                HomeScreenWidget.AnchorType::class.java,
                Integer.TYPE,
                HomeScreenWidget.RobotoTypeface::class.java,
                HomeScreenWidget.FontAlignment::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                HomeScreenWidget.RobotoTypeface::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // mask0 goes in the mask slot, where each bit still set tells Kotlin to use that
        // parameter's default value; the trailing null fills the marker slot. Object properties
        // whose keys were absent are passed as null.
        return localConstructor!!.newInstance(
            kind, frame, anchorType, bodyColor, headingFont, fontAlignment, headingColor, headingFontSize, bodyFontSize, bodyFont, mask0, null) as TextWidget.OpeningHoursWidget
        }



    override fun toJson(writer: JsonWriter, value: TextWidget.OpeningHoursWidget?) {
        // This adapter does not accept null; a caller that needs null written must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
            // Writes all ten keys every time, in the order of options and under the same names, so
            // the output reads back through fromJson; headingFontSize, for example, goes out as
            // "headingFontAndroidSize".
            writer.beginObject()

            writer.name("kind")
            kindAdapter.toJson(writer, value.kind);

            writer.name("frame")
            frameAdapter.toJson(writer, value.frame);

            writer.name("anchorType")


            anchorTypeAdapter.toJson(writer, value.anchorType);
            writer.name("bodyColor")

            colorIntAdapter.toJson(writer, value.bodyColor);
            writer.name("headingFontAndroid")

            robotoTypefaceAdapter.toJson(writer, value.headingFont);

            writer.name("fontAlignment")

            fontAlignmentAdapter.toJson(writer, value.fontAlignment);
            writer.name("headingColor")

            colorIntAdapter.toJson(writer, value.headingColor);


            writer.name("headingFontAndroidSize")
        fontSizeAdapter.toJson(writer, value.headingFontSize);

            writer.name("bodyFontAndroidSize")
        fontSizeAdapter.toJson(writer, value.bodyFontSize);



            writer.name("bodyFontAndroid")
            robotoTypefaceAdapter.toJson(writer, value.bodyFont);


            writer.endObject()

    }

    /**
     * This label is what the adapter shows when printed, for example in Moshi's error messages or
     * in logs.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(TextWidget.OpeningHoursWidget)"
    }
}
