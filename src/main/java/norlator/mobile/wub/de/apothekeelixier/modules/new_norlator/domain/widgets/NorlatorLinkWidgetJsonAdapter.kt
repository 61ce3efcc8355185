/*
 * Converts NorlatorLinkWidget to and from JSON objects with the keys frame, kind and path, handing
 * each value to the Moshi adapter for its type. fromJson records which keys it saw in a bitmask.
 * When all three keys appear, it calls the constructor directly; otherwise it builds the widget
 * through the Kotlin default-arguments constructor, which it finds by reflection once and then
 * caches. toJson always writes all three keys, and position is neither written nor read.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets

import android.graphics.Rect
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class NorlatorLinkWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<NorlatorLinkWidget>() {
    /**
     * The key order fixes the indexes that selectName returns, and the when branches 0, 1 and 2
     * rely on them, so changing one means changing the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("frame", "kind", "path")
    private val rectAdapter: JsonAdapter<Rect> = moshi.adapter(Rect::class.java, emptySet(), "frame")
    private val widgetKindAdapter: JsonAdapter<WidgetKind> = moshi.adapter(WidgetKind::class.java, emptySet(), "kind")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "path")

    @Volatile
    private var constructorRef: Constructor<NorlatorLinkWidget>? = null

    override fun fromJson(reader: JsonReader): NorlatorLinkWidget {
        var rect: Rect? = null
        var kind: WidgetKind? = null
        var path: String? = null
        // Each cleared bit marks a parameter that was read from the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null fails here instead of falling back to
                    // the default.
                    rect = rectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frame", "frame",
                            reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    kind = widgetKindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind",
                            "kind", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
                            reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2 and 4 from -1 gives -8, so this branch runs only when frame, kind and
        // path were all read; position is then left to its default.
        return if (mask == -8) {
            NorlatorLinkWidget(
                frame = rect as Rect,
                kind = kind as WidgetKind,
                path = path as String
            )
        } else {
            // The synthetic default-arguments constructor fills in every parameter whose bit is still set
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<NorlatorLinkWidget> = this.constructorRef
                    ?: NorlatorLinkWidget::class.java.getDeclaredConstructor(Rect::class.java,
                    WidgetKind::class.java, String::class.java, NorlatorPosition::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // Example: if only path is present, -1 with bit 4 cleared is -5, so frame, kind and
            // position keep their bits and the nulls passed in those slots become emptyRect, LINK
            // and NONE; the last argument fills the marker slot.
            constructor.newInstance(rect, kind, path, null, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NorlatorLinkWidget?) {
        // Null values must be wrapped with nullSafe(), which handles null before this method is
        // reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("frame")
        rectAdapter.toJson(writer, value_.frame)
        writer.name("kind")
        widgetKindAdapter.toJson(writer, value_.kind)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) { append("GeneratedJsonAdapter(").append("NorlatorLinkWidget").append(')') }
    }
}
