/*
 * Reads and writes NorlatorAnimationWidget as a JSON object with six named fields, passing each
 * value to an adapter taken from the given Moshi instance. fromJson tracks which fields appeared
 * in a bit mask and rejects explicit nulls. It builds the widget with the normal constructor when
 * all six appeared, or else with a reflective defaults constructor that fills in the rest. toJson
 * writes the six fields in a fixed order and never writes position.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets

import android.graphics.Rect
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import app.ui.style.SlideDirection as AnimationDirection
import app.ui.style.RepeatMode as AnimationMode

class NorlatorAnimationWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NorlatorAnimationWidget>() {
    /**
     * The order of these names sets the indices returned by selectName, so reordering them would
     * break the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("frame", "kind", "path",
        "mode", "direction", "animationTime")

    private val frameAdapter: JsonAdapter<Rect> = moshi.adapter(Rect::class.java,
        emptySet(), "frame")

    private val kindAdapter: JsonAdapter<WidgetKind> = moshi.adapter(WidgetKind::class.java,
        emptySet(), "kind")

    private val pathAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "path")

    private val modeAdapter: JsonAdapter<AnimationMode> = moshi.adapter(AnimationMode::class.java,
        emptySet(), "mode")

    private val directionAdapter: JsonAdapter<AnimationDirection> =
        moshi.adapter(AnimationDirection::class.java, emptySet(), "direction")

    private val animationTimeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "animationTime")

    /**
     * Looked up on the first parse that lacks a field and reused afterwards; volatile so a value
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<NorlatorAnimationWidget>? = null

    override fun fromJson(reader: JsonReader): NorlatorAnimationWidget {
        // Each of the low six bits stands for a field not yet read; a set bit tells the defaults
        // constructor to use that parameter's default.
        var mask0 = -1
        var frame: Rect? = null
        var kind: WidgetKind? = null
        var path: String? = null
        var mode: AnimationMode? = null
        var direction: AnimationDirection? = null
        var animationTime: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the field's index in options, or -1 for an unlisted name, whose
            // name and value are skipped so unknown keys are ignored.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    frame = this.frameAdapter.fromJson(reader)
                    if (frame == null) {
                        // A key present with a JSON null fails here instead of falling back to the
                        // default.
                        throw Util.unexpectedNull("frame", "frame", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    kind = this.kindAdapter.fromJson(reader)
                    if (kind == null) {
                        throw Util.unexpectedNull("kind", "kind", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    path = this.pathAdapter.fromJson(reader)
                    if (path == null) {
                        throw Util.unexpectedNull("path", "path", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    mode = this.modeAdapter.fromJson(reader)
                    if (mode == null) {
                        throw Util.unexpectedNull("mode", "mode", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    direction = this.directionAdapter.fromJson(reader)
                    if (direction == null) {
                        throw Util.unexpectedNull("direction", "direction", reader)
                    }
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    animationTime = this.animationTimeAdapter.fromJson(reader)
                    if (animationTime == null) {
                        throw Util.unexpectedNull("animationTime", "animationTime", reader)
                    }
                    mask0 = mask0 and 32.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // -64 is -1 with bits 0 to 5 cleared, meaning all six fields were read; position then
        // takes its default in the normal constructor.
        if (mask0 == -64) {
            return NorlatorAnimationWidget(
                frame = frame!!,
                kind = kind!!,
                path = path!!,
                mode = mode!!,
                direction = direction!!,
                animationTime = animationTime!!
            )
        }
        // Some field was missing: with only frame and path, mask0 = -1 and not 1 and not 4 = -6,
        // leaving the bits for kind, mode, direction, animationTime and position set.
        var localConstructor: Constructor<NorlatorAnimationWidget>? = this.constructorRef
        if (localConstructor == null) {
            // The seven properties, then the mask and a marker, match the Kotlin defaults
            // constructor; this list must follow any change to the data class's properties.
            localConstructor = NorlatorAnimationWidget::class.java.getDeclaredConstructor(
                Rect::class.java, WidgetKind::class.java, String::class.java,
                AnimationMode::class.java, AnimationDirection::class.java,
                Int::class.javaPrimitiveType, NorlatorPosition::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Null goes in for unread fields and for position; their set mask bits make the
        // constructor use the defaults instead.
        return localConstructor!!.newInstance(
            frame,
            kind,
            path,
            mode,
            direction,
            animationTime,
            null, // NorlatorPosition.NONE
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: NorlatorAnimationWidget?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        // Every field is written even when it holds its default, so reading the output back
        // restores all fields except position, which returns as NONE.
        writer.beginObject()
        writer.name("frame")
        this.frameAdapter.toJson(writer, value_.frame)
        writer.name("kind")
        this.kindAdapter.toJson(writer, value_.kind)
        writer.name("path")
        this.pathAdapter.toJson(writer, value_.path)
        writer.name("mode")
        this.modeAdapter.toJson(writer, value_.mode)
        writer.name("direction")
        this.directionAdapter.toJson(writer, value_.direction)
        writer.name("animationTime")
        this.animationTimeAdapter.toJson(writer, value_.animationTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NorlatorAnimationWidget").append(')')
    }
}
