/*
 * Converts NorlatorGalleryWidget to and from a JSON object with nine keys using Moshi. fromJson
 * reads the keys in any order and hands each value to an adapter for its type. It records in a bit
 * mask which keys appeared. Absent keys fall back to the data class defaults through Kotlin's
 * synthetic default-arguments constructor, which is found by reflection once and then cached.
 * toJson writes all nine keys in a fixed order. The position property is never read or written, so
 * after parsing it always holds its default.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets

import android.graphics.Rect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToEpochMillis

import app.ui.style.TransitionType

import java.lang.reflect.Constructor

class NorlatorGalleryWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<NorlatorGalleryWidget>() {
    /**
     * selectName returns the index of a name in this list, so the indexes 0 to 8 in fromJson and
     * the mask bit 1 shl index both depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("frame", "kind", "paths", "type", "displayPageIndicator", "animationTime",
            "showTime", "looping", "tapArea")
    /**
     * Shared by frame and tapArea; booleanAdapter is shared the same way by displayPageIndicator
     * and looping.
     */
    private val frameAdapter: JsonAdapter<Rect> = moshi.adapter(Rect::class.java, emptySet(), "frame")
    private val kindAdapter: JsonAdapter<WidgetKind> = moshi.adapter(WidgetKind::class.java, emptySet(), "kind")
    private val pathsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "paths")
    private val animTypeAdapter: JsonAdapter<TransitionType> = moshi.adapter(TransitionType::class.java, emptySet(), "type")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isDisplayPageIndicator")
    /**
     * Carries the ForceToEpochMillis qualifier, so both animationTime and showTime are read and
     * written through whatever adapter the Moshi instance supplies for that qualifier.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      setOf(ForceToEpochMillis()), "animationTime")

    // Cached synthetic constructor used when some properties fall back to their defaults
    @Volatile
    private var constructorRef: Constructor<NorlatorGalleryWidget>? = null

    /**
     * An explicit JSON null for any known key throws through Util.unexpectedNull. A repeated key
     * overwrites the earlier value, and its mask bit stays cleared.
     */
    override fun fromJson(reader: JsonReader): NorlatorGalleryWidget {
        var frame: Rect? = null
        var kind: WidgetKind? = null
        var paths: List<String>? = null
        var animType: TransitionType? = null
        // These start non-null because the reflective constructor call unboxes them into primitive
        // parameters, where null would fail. When their key is absent, these placeholder values
        // are ignored.
        var displayPageIndicator: Boolean? = false
        var animationTime: Long? = 0
        var showTime: Long? = 0
        var looping: Boolean? = false
        var tapArea: Rect? = null
        // All bits start set, and each key read clears bit 1 shl index, for example 0x20 for
        // animationTime. Bit 9, which belongs to position, is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names, including "position", give -1, and both their name and value are
            // skipped.
            when (reader.selectName(options)) {
                0 -> {
                    frame = frameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frame", "frame",
                            reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    kind = kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    paths = pathsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paths", "paths",
                            reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    animType = animTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    displayPageIndicator = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDisplayPageIndicator", "displayPageIndicator", reader)
                    mask0 = mask0 and (0x10.inv())
                }
                5 -> {
                    animationTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("animationTime", "animationTime", reader)
                    mask0 = mask0 and (0x20.inv())
                }
                6 -> {
                    showTime = longAdapter.fromJson(reader) ?:throw Util.unexpectedNull("showTime", "showTime", reader)
                    mask0 = mask0 and (0x40.inv())
                }
                7 -> {
                    looping = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLooping", "looping", reader)
                    mask0 = mask0 and (0x80.inv())
                }
                8 -> {
                    tapArea = frameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tapArea", "tapArea", reader)
                    mask0 = mask0 and  (0x100.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFE00 means bits 0 to 8 are all cleared, so every key appeared and position takes
        // its default through the ordinary constructor. With only "paths" and "looping" present,
        // the mask is 0xFFFFFF7B, so the reflective path is taken.
        return if (mask0 == 0xFFFFFE00.toInt()) {
            // No defaults, all parameters are present
            NorlatorGalleryWidget(frame as Rect, kind as WidgetKind, paths as List<String>, animType as TransitionType, displayPageIndicator!!,
                    animationTime!!, showTime!!, looping!!, tapArea as Rect)
        } else {
            // Some parameters are missing; the synthetic constructor applies their defaults
            val localConstructor: Constructor<NorlatorGalleryWidget> = this.constructorRef
                    ?: NorlatorGalleryWidget::class.java.getDeclaredConstructor(Rect::class.java,
                            WidgetKind::class.java, List::class.java, TransitionType::class.java,
                            Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Rect::class.java,
                            NorlatorPosition::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each set mask bit makes the constructor use that parameter's default. So the null
            // passed for position and the placeholders for absent keys are ignored. The trailing
            // null fills the marker parameter.
            localConstructor.newInstance(frame, kind, paths, animType, displayPageIndicator,
                    animationTime, showTime, looping, tapArea, null, mask0, null)
        }
    }

    /**
     * Writes the values through the same adapters that fromJson reads with, in the order of
     * options.
     */
    override fun toJson(writer: JsonWriter, value_: NorlatorGalleryWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("frame")
        frameAdapter.toJson(writer, value_.frame)
        writer.name("kind")
        kindAdapter.toJson(writer, value_.kind)
        writer.name("paths")
        pathsAdapter.toJson(writer, value_.paths)
        writer.name("type")
        animTypeAdapter.toJson(writer, value_.type)
        writer.name("displayPageIndicator")
        booleanAdapter.toJson(writer, value_.isDisplayPageIndicator)
        writer.name("animationTime")
        longAdapter.toJson(writer, value_.animationTime)
        writer.name("showTime")
        longAdapter.toJson(writer, value_.showTime)
        writer.name("looping")
        booleanAdapter.toJson(writer, value_.isLooping)
        writer.name("tapArea")
        frameAdapter.toJson(writer, value_.tapArea)
        writer.endObject()
    }

    /**
     * Yields "GeneratedJsonAdapter(NorlatorGalleryWidget)"; 42 is only the builder's initial
     * capacity.
     */
    override fun toString(): String {
        return StringBuilder(42).append("GeneratedJsonAdapter(").append("NorlatorGalleryWidget").append(')').toString()
    }
}
