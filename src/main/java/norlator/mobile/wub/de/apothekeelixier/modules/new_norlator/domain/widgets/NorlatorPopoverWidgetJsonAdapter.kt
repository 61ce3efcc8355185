/*
 * Converts NorlatorPopoverWidget to and from a JSON object with eight named properties. fromJson
 * reads the properties in any order into local variables and records which ones appeared in a bit
 * mask. It then builds the widget in one of two ways. If all eight were present, it calls the
 * plain constructor. Otherwise it uses a reflective default-argument constructor, cached in a
 * volatile field. toJson writes the same eight names back and leaves out the position.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets

import android.graphics.Rect
import app.ui.style.BackgroundColor as CloseButtonColor
import app.ui.style.OverlayColor as HitTestColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import java.lang.reflect.Constructor

class NorlatorPopoverWidgetJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NorlatorPopoverWidget>() {
    /**
     * Each index here matches a branch of the when in fromJson, and bit i of the mask belongs to
     * the name at index i, so reordering this list without changing both breaks parsing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("frame",
            "kind",
            "path",
            "popoverFrame",
            "hitTestColor",
            "displaysCloseButton",
            "zoomable",
            "closeButtonColor")

    /**
     * This adapter is used for both frame and popoverFrame, since both are Rect values.
     */
    private val frameAdapter: JsonAdapter<Rect> = moshi.adapter(Rect::class.java, emptySet(),
            "frame")
    private val kindAdapter: JsonAdapter<WidgetKind> = moshi.adapter(WidgetKind::class.java,
            emptySet(), "kind")
    private val pathAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "path")
    private val hitTestColorAdapter: JsonAdapter<HitTestColor> = moshi.adapter(HitTestColor::class.java,
            emptySet(), "hitTestColor")
    /**
     * One Boolean adapter serves both displaysCloseButton and zoomable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isDisplaysCloseButton")
    private val closeButtonColorAdapter: JsonAdapter<CloseButtonColor> = moshi.adapter(CloseButtonColor::class.java,
            emptySet(), "closeButtonColor")

    /**
     * This caches the default-argument constructor, which is looked up only on the first
     * incomplete object. Reflection returns an equivalent constructor each time, so two threads
     * racing here only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NorlatorPopoverWidget>? = null
    /**
     * The reader must be positioned at the start of an object. A property that is present but
     * holds JSON null throws through Util.unexpectedNull instead of falling back to a default.
     */
    override fun fromJson(reader: JsonReader): NorlatorPopoverWidget {
        var frame: Rect? = null
        var kind: WidgetKind? = null
        var path: String? = null
        var popoverFrame: Rect? = null
        var hitTestColor: HitTestColor? = null
        // These start as false only as placeholders. If the key is missing, its mask bit stays
        // set, so the constructor ignores this value.
        var displaysCloseButton: Boolean? = false
        var zoomable: Boolean? = false
        var closeButtonColor: CloseButtonColor? = null
        // Every bit starts set, and each property found clears its own bit, so any bit still set
        // means that argument gets its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    frame = frameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("frame", "frame", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    kind = kindAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("kind", "kind", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    path = pathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
                            reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    popoverFrame = frameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("popoverFrame", "popoverFrame", reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    hitTestColor = hitTestColorAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hitTestColor", "hitTestColor", reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    displaysCloseButton = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isDisplaysCloseButton", "displaysCloseButton", reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    zoomable = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isZoomable", "zoomable", reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    closeButtonColor = closeButtonColorAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("closeButtonColor", "closeButtonColor", reader)
                    mask = mask and (1 shl 7).inv()
                }
                -1 -> {
                    // Unknown names are skipped together with their values, so extra JSON
                    // properties do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eight JSON properties were present; only the position keeps its default.
        if (mask == 0xffffff00.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return NorlatorPopoverWidget(
                    frame!!,
                    kind!!,
                    path!!,
                    popoverFrame!!,
                    hitTestColor!!,
                    displaysCloseButton!!,
                    zoomable!!,
                    closeButtonColor!!
            )
        }
        // This is reached when at least one of the eight names was missing. For example, an object
        // without path leaves bit 2 set, so the mask is 0xffffff04 instead of 0xffffff00.
        val localConstructor: Constructor<NorlatorPopoverWidget> = constructorRef
                ?: NorlatorPopoverWidget::class.java.getDeclaredConstructor(Rect::class.java,
                        WidgetKind::class.java, String::class.java, Rect::class.java,
                        HitTestColor::class.java, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, CloseButtonColor::class.java,
                        NorlatorPosition::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
        // The Int argument is the mask that tells the synthetic constructor which arguments to
        // replace with defaults. Bit 8 is never cleared, so position always takes its default and
        // is passed here as null. The final null fills the marker slot.
        return localConstructor.newInstance(frame,
                kind,
                path,
                popoverFrame,
                hitTestColor,
                displaysCloseButton,
                zoomable,
                closeButtonColor,
                null,
                mask,
                null)
    }

    /**
     * Every property is written unconditionally, so reading this output back reaches the plain
     * constructor. Position is not written, so it comes back as its default.
     */
    override fun toJson(writer: JsonWriter, value_: NorlatorPopoverWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("frame")
        frameAdapter.toJson(writer, value_.frame)
        writer.name("kind")
        kindAdapter.toJson(writer, value_.kind)
        writer.name("path")
        pathAdapter.toJson(writer, value_.path)
        writer.name("popoverFrame")
        frameAdapter.toJson(writer, value_.popoverFrame)
        writer.name("hitTestColor")
        hitTestColorAdapter.toJson(writer, value_.hitTestColor)
        writer.name("displaysCloseButton")
        booleanAdapter.toJson(writer, value_.isDisplaysCloseButton)
        writer.name("zoomable")
        booleanAdapter.toJson(writer, value_.isZoomable)
        writer.name("closeButtonColor")
        closeButtonColorAdapter.toJson(writer, value_.closeButtonColor)
        writer.endObject()
    }

    /**
     * 42 is only the builder's initial capacity hint.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NorlatorPopoverWidget").append(')')
    }
}
