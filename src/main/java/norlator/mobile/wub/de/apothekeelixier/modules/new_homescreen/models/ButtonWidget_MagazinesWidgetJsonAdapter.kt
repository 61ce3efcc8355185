/*
 * Reads and writes ButtonWidget.MagazinesWidget as a JSON object with eight named properties, and
 * hands each value to a Moshi adapter fetched once in the constructor. fromJson matches names
 * against a prebuilt options table and rejects explicit nulls for every property except
 * backgroundImage. It also records which properties appeared by clearing bits in a mask. When all
 * eight appeared it calls the primary constructor directly; otherwise it passes the mask to
 * Kotlin's defaults constructor, which it finds by reflection and caches in a volatile field.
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

class ButtonWidget_MagazinesWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonWidget.MagazinesWidget>() {
    /**
     * The index order here is the number selectName returns, so it must stay in step with the when
     * branches and the mask bits in fromJson: "kind" is 0 and bit 0, and "backgroundImage" is 7
     * and bit 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kind",
            "frame",
            "anchorType",
            "highlightColor",
            "rounded",
            "useImageRatio",
            "imageFrame",
            "backgroundImage")

    private val kindAdapter: JsonAdapter<WidgetKind> = moshi.adapter(WidgetKind::class.java, emptySet(), "kind")

    private val frameAdapter: JsonAdapter<Rect> = moshi.adapter(Rect::class.java, emptySet(), "frame")

    private val anchorTypeAdapter: JsonAdapter<HomeScreenWidget.AnchorType> = moshi.adapter(HomeScreenWidget.AnchorType::class.java,
            emptySet(), "anchorType")

    /**
     * The ForceToColorInt qualifier makes Moshi look up an adapter registered for that annotation
     * instead of the plain Int adapter. roundedAdapter does the same with ForceToBoolean, and it
     * also reads and writes useImageRatio.
     */
    private val highlightColorAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            setOf(ForceToColorIntImpl()), "highlightColor")

    private val roundedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            setOf(ForceToBooleanImpl()), "rounded")

    private val backgroundImageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "backgroundImage")

    /**
     * fromJson caches this lazily. It is volatile so a constructor stored by one thread is seen by
     * others, and concurrent first calls only repeat the same reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ButtonWidget.MagazinesWidget>? = null

    override fun toString(): String = StringBuilder(50).append("GeneratedJsonAdapter(").append("ButtonWidget.MagazinesWidget").append(')').toString()

    override fun fromJson(reader: JsonReader): ButtonWidget.MagazinesWidget {
        var kind: WidgetKind? = null
        var frame: Rect? = null
        var anchorType: HomeScreenWidget.AnchorType? = null
        // The initial false and 0 are only placeholders, handed to the defaults constructor when
        // the key is absent; the mask bit stays set in that case, so the declared default is used
        // instead.
        var useImageRatio: Boolean? = false
        var backgroundImage: String? = null
        var highlightColor: Int? = 0
        var rounded: Boolean = false
        var imageFrame: Rect? = null
        // All bits start set, and reading a property clears its own bit, so a set bit among the
        // low eight marks an absent property. A repeated key clears the same bit again and its
        // last value wins.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are consumed together with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    kind = kindAdapter.fromJson(reader)
                    if (kind == null) {
                        throw Util.unexpectedNull("kind", "kind", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    frame = frameAdapter.fromJson(reader)
                    if (frame == null) {
                        throw Util.unexpectedNull("frame", "frame", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    anchorType = anchorTypeAdapter.fromJson(reader)
                    if (anchorType == null) {
                        throw Util.unexpectedNull("anchorType", "anchorType", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    highlightColor = highlightColorAdapter.fromJson(reader)
                    if (highlightColor == null) {
                        throw Util.unexpectedNull("highlightColor", "highlightColor", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    rounded = roundedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rounded", "rounded", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    useImageRatio = roundedAdapter.fromJson(reader)
                    if (useImageRatio == null) {
                        throw Util.unexpectedNull("useImageRatio", "useImageRatio", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    imageFrame = frameAdapter.fromJson(reader)
                    if (imageFrame == null) {
                        throw Util.unexpectedNull("imageFrame", "imageFrame", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                // This is the only property where an explicit null is accepted and still counts as
                // present.
                7 -> {
                    backgroundImage = backgroundImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // -256 is 0xFFFFFF00, meaning bits 0 to 7 are all cleared and every key was seen, so the
        // null checks above guarantee the !! calls below succeed. If only backgroundImage is
        // missing, bit 7 remains set, mask0 is -128, and the else branch runs.
        if (mask0 == -256) {

            return ButtonWidget.MagazinesWidget(kind!!, frame!!, anchorType!!, highlightColor!!, rounded,
                    useImageRatio!!, imageFrame!!, backgroundImage)
        } else {
            // Some properties were absent: let the synthetic defaults constructor fill them in from the mask
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The signature is the eight property types followed by the Int mask and the
                // DefaultConstructorMarker that Kotlin appends to a constructor with default
                // arguments. It must match the class's parameter order exactly, or
                // getDeclaredConstructor throws NoSuchMethodException.
                constructorRef = ButtonWidget.MagazinesWidget::class.java.getDeclaredConstructor(
                        WidgetKind::class.java,
                        Rect::class.java,
                        HomeScreenWidget.AnchorType::class.java,
                        Integer.TYPE,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Rect::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // The trailing null fills the marker slot. For each defaulted parameter whose mask bit
            // is set, the constructor ignores the value passed here and uses the declared default.
            return constructorRef!!.newInstance(kind, frame, anchorType, highlightColor, rounded,
                    useImageRatio, imageFrame, backgroundImage, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ButtonWidget.MagazinesWidget?) {
        // A null value is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe() handles null before this method runs.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes all eight names on each call, in the same order as the options table, each
        // followed by its adapter's output.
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
        roundedAdapter.toJson(writer, value_.rounded)
        writer.name("useImageRatio")
        roundedAdapter.toJson(writer, value_.useImageRatio)
        writer.name("imageFrame")
        frameAdapter.toJson(writer, value_.imageFrame)
        writer.name("backgroundImage")
        backgroundImageAdapter.toJson(writer, value_.backgroundImage)
        writer.endObject()
    }
}
