/*
 * Converts TextWidget.EmergencyServiceWidget to and from a JSON object with ten named properties,
 * using Moshi. The constructor fetches one delegate adapter per value type from the given Moshi,
 * and properties of the same type share one. fromJson reads names in any order, skips unknown
 * ones, rejects explicit nulls, and records which properties appeared in a bit mask. That mask
 * then chooses between the plain constructor and Kotlin's defaults constructor. toJson writes
 * every property back under the same keys fromJson reads.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import android.graphics.Rect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class TextWidget_EmergencyServiceWidgetJsonAdapter(moshi: Moshi) :
    JsonAdapter<TextWidget.EmergencyServiceWidget>() {
    /**
     * Name order fixes the indices selectName returns, from kind as 0 to bodyFontAndroid as 9; the
     * when branches in fromJson and the mask bits depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "kind",
            "frame",
            "anchorType",
            "bodyColor",
            "headingFontAndroid",
            "fontAlignment",
            "headingColor",
            "headingFontAndroidSize",
            "bodyFontAndroidSize",
            "bodyFontAndroid"
        )

    private val widgetKindAdapter: JsonAdapter<WidgetKind> =
        moshi.adapter(WidgetKind::class.java, emptySet(), "kind")

    private val frameAdapter: JsonAdapter<Rect> =
        moshi.adapter(Rect::class.java, emptySet(), "frame")

    private val anchorTypeAdapter: JsonAdapter<HomeScreenWidget.AnchorType> =
        moshi.adapter(HomeScreenWidget.AnchorType::class.java, emptySet(), "anchorType")

    /**
     * Carries the ForceToColorInt qualifier, so bodyColor and headingColor both go through
     * whatever adapter Moshi holds for that qualifier rather than the plain Int adapter.
     */
    private val colorAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, setOf(ForceToColorIntAnnotation()), "bodyColor")

    /**
     * Shared by headingFont and bodyFont; fontSizeAdapter below is likewise shared by the two size
     * properties.
     */
    private val robotoTypefaceAdapter: JsonAdapter<HomeScreenWidget.RobotoTypeface> =
        moshi.adapter(HomeScreenWidget.RobotoTypeface::class.java, emptySet(), "headingFont")

    private val fontAlignmentAdapter: JsonAdapter<HomeScreenWidget.FontAlignment> =
        moshi.adapter(HomeScreenWidget.FontAlignment::class.java, emptySet(), "fontAlignment")

    private val fontSizeAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "headingFontSize")

    /**
     * Holds the reflective defaults constructor once the first partial object is built. Volatile
     * makes the stored reference visible to other threads; racing threads may each look it up and
     * store equivalent values.
     */
    @Volatile
    private var constructorRef: Constructor<TextWidget.EmergencyServiceWidget>? = null

    override fun fromJson(reader: JsonReader): TextWidget.EmergencyServiceWidget {
        // Int slots start at 0 and object slots at null; for an absent property the placeholder is
        // still passed to the defaults constructor, which ignores it because that mask bit stays
        // set.
        var bodyColor_: Int? = 0
        var bodyFontSize: Int? = 0
        // Starts with every bit set; property i clears bit i when read, so set low bits mark
        // absent properties.
        var mask = -1
        reader.beginObject()

        var kind: WidgetKind? = null
        var frame: Rect? = null
        var anchorType: HomeScreenWidget.AnchorType? = null

        var bodyFont: HomeScreenWidget.RobotoTypeface? = null
        var fontAlignment: HomeScreenWidget.FontAlignment? = null
        var headingColor: Int? = 0
        var headingFontSize: Int? = 0
        var headingFont: HomeScreenWidget.RobotoTypeface? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {

                    // An unknown name needs both calls: skipName consumes the key and skipValue
                    // the whole value, even a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    kind = widgetKindAdapter.fromJson(reader)
                    if (kind == null) {
                        // A JSON null for any known property fails with a data exception naming
                        // the Kotlin property and the JSON key, rather than counting as absent.
                        throw Util.unexpectedNull("kind", "kind", reader)
                    }

                    // 0x1.inv() is every bit but bit 0, so the AND clears only kind's bit; a
                    // repeated key clears it again harmlessly and its later value wins.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    frame = frameAdapter.fromJson(reader)
                    if (frame == null) {
                        throw Util.unexpectedNull("frame", "frame", reader)
                    }

                    mask = mask and 0x2.inv()
                }
                2 -> {
                    anchorType = anchorTypeAdapter.fromJson(reader)
                    if (anchorType == null) {
                        throw Util.unexpectedNull("anchorType", "anchorType", reader)
                    }

                    mask = mask and 0x4.inv()
                }
                3 -> {
                    bodyColor_ = colorAdapter.fromJson(reader)
                    if (bodyColor_ == null) {
                        throw Util.unexpectedNull("bodyColor", "bodyColor", reader)
                    }

                    mask = mask and 0x8.inv()
                }
                4 -> {
                    headingFont = robotoTypefaceAdapter.fromJson(reader)
                    if (headingFont == null) {
                        throw Util.unexpectedNull("headingFont", "headingFontAndroid", reader)
                    }

                    mask = mask and 0x10.inv()
                }
                5 -> {
                    fontAlignment = fontAlignmentAdapter.fromJson(reader)
                    if (fontAlignment == null) {
                        throw Util.unexpectedNull("fontAlignment", "fontAlignment", reader)
                    }

                    mask = mask and 0x20.inv()
                }
                6 -> {
                    headingColor = colorAdapter.fromJson(reader)
                    if (headingColor == null) {
                        throw Util.unexpectedNull("headingColor", "headingColor", reader)
                    }

                    mask = mask and 0x40.inv()
                }
                7 -> {
                    headingFontSize = fontSizeAdapter.fromJson(reader)
                    if (headingFontSize == null) {
                        throw Util.unexpectedNull("headingFontSize", "headingFontAndroidSize", reader)
                    }

                    mask = mask and 0x80.inv()
                }
                8 -> {
                    bodyFontSize = fontSizeAdapter.fromJson(reader)
                    if (bodyFontSize == null) {
                        throw Util.unexpectedNull("bodyFontSize", "bodyFontAndroidSize", reader)
                    }

                    mask = mask and 0x100.inv()
                }
                9 -> {
                    bodyFont = robotoTypefaceAdapter.fromJson(reader)
                    if (bodyFont == null) {
                        throw Util.unexpectedNull("bodyFont", "bodyFontAndroid", reader)
                    }

                    mask = mask and 0x200.inv()
                }
            }
        }

        reader.endObject()

        // All ten properties were present: use the primary constructor directly.
        if (mask == 0xfffffc00.toInt()) {

            // Reached only when bits 0 through 9 were all cleared, leaving 0xfffffc00; the casts
            // and !! hold because each branch either stored a non-null value or threw.
            return TextWidget.EmergencyServiceWidget(
                kind as WidgetKind,
                frame as Rect,
                anchorType as HomeScreenWidget.AnchorType,
                bodyColor_!!,
                headingFont as HomeScreenWidget.RobotoTypeface,
                fontAlignment as HomeScreenWidget.FontAlignment,
                headingColor!!,
                headingFontSize!!,
                bodyFontSize!!,
                bodyFont as HomeScreenWidget.RobotoTypeface
            )
        } else {
            // Some properties were missing: use the synthetic defaults constructor with the presence mask.
            val localConstructor: Constructor<TextWidget.EmergencyServiceWidget> = this.constructorRef
                ?: TextWidget.EmergencyServiceWidget::class.java.getDeclaredConstructor(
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
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Arguments follow the declared parameter order, then the mask, whose set bits make
            // Kotlin's defaults constructor use the declared default for those parameters, then
            // null for the marker. Example: with only bodyColor missing the mask is 0xfffffc08, so
            // bit 3 selects bodyColor's default and the placeholder 0 is ignored.
            return localConstructor.newInstance(
                kind,
                frame,
                anchorType,
                bodyColor_,
                headingFont,
                fontAlignment,
                headingColor,
                headingFontSize,
                bodyFontSize,
                bodyFont,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TextWidget.EmergencyServiceWidget?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Writes all ten properties in options order under the same keys, so the output reads
            // back through fromJson with every mask bit cleared and takes the plain constructor
            // path.
            writer.beginObject()

            writer.name("kind")
            widgetKindAdapter.toJson(writer, value.kind)

            writer.name("frame")
            frameAdapter.toJson(writer, value.frame)

            writer.name("anchorType")
            anchorTypeAdapter.toJson(writer, value.anchorType)

            writer.name("bodyColor")
            // Uses the qualified color adapter, as headingColor does, so the written form is
            // whatever that adapter produces for the Int.
            colorAdapter.toJson(writer, value.bodyColor)

            writer.name("headingFontAndroid")
            robotoTypefaceAdapter.toJson(writer, value.headingFont)

            writer.name("fontAlignment")
            fontAlignmentAdapter.toJson(writer, value.fontAlignment)

            writer.name("headingColor")
            colorAdapter.toJson(writer, value.headingColor)

            writer.name("headingFontAndroidSize")
            fontSizeAdapter.toJson(writer, value.headingFontSize)

            writer.name("bodyFontAndroidSize")
            fontSizeAdapter.toJson(writer, value.bodyFontSize)

            writer.name("bodyFontAndroid")
            robotoTypefaceAdapter.toJson(writer, value.bodyFont)

            writer.endObject()
        }
    }

    override fun toString(): String {
        // 55 is only the builder's starting capacity.
        val stringBuilder = StringBuilder(55)
        return stringBuilder.append("GeneratedJsonAdapter(").append("TextWidget.EmergencyServiceWidget")
            .append(')').toString()
    }
}
