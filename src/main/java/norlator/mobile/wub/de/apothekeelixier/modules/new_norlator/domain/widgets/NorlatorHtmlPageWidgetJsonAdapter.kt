/*
 * Converts NorlatorHtmlPageWidget to and from a JSON object with five keys. fromJson looks up each
 * key's index in options, decodes the value with the adapter for its type, and clears that key's
 * bit in a mask. When all five keys were read, it calls the constructor directly. Otherwise it
 * reflectively calls the defaults constructor, cached in constructorRef, and passes the mask so
 * that unread fields take their declared defaults. toJson always writes all five keys, and
 * position is never read or written.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets

import android.graphics.Rect
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NorlatorHtmlPageWidgetJsonAdapter(moshi: Moshi) :
        JsonAdapter<NorlatorHtmlPageWidget>() {

    /**
     * The order here sets the indexes that selectName returns (frame 0 through
     * disableUserInteraction 4). The when branches and mask bits in fromJson depend on this order,
     * so they must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("frame", "kind", "path",
            "reloadOnEveryShow", "disableUserInteraction")

    private val frameAdapter: JsonAdapter<Rect> = moshi.adapter(Rect::class.java, emptySet(), "frame")

    private val kindAdapter: JsonAdapter<WidgetKind> = moshi.adapter(WidgetKind::class.java,
            emptySet(), "kind")

    private val pathAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "path")

    /**
     * One Boolean adapter is shared by both flag fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isReloadOnEveryShow")

    @Volatile
    private var constructorRef: Constructor<NorlatorHtmlPageWidget>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(NorlatorHtmlPageWidget)"
    }

    override fun fromJson(reader: JsonReader): NorlatorHtmlPageWidget {
        var frame: Rect? = null
        var kind: WidgetKind? = null
        var path: String? = null
        var isReloadOnEveryShow = false
        var isDisableUserInteraction = false
        // Starts with all 32 bits set, and reading field i clears bit i. If all five keys are
        // read, the low five bits are zero, which gives 0xffffffe0.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null for any field throws instead of falling back to that
                    // field's default.
                    frame = frameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frame",
                            "frame", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    kind = kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind",
                            reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    path = pathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
                            reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    isReloadOnEveryShow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isReloadOnEveryShow", "reloadOnEveryShow", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    isDisableUserInteraction = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isDisableUserInteraction", "disableUserInteraction", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only "path" clears just bit 2, so the mask is 0xfffffffb. That
        // does not match, so the defaults constructor runs, and frame, kind and both flags use
        // their defaults.
        return if (mask == 0xffffffe0.toInt()) {
            // All parameters specified, instantiate
            NorlatorHtmlPageWidget(
                    frame = frame!!,
                    kind = kind!!,
                    path = path!!,
                    isReloadOnEveryShow = isReloadOnEveryShow,
                    isDisableUserInteraction = isDisableUserInteraction)
        } else {
            // Some parameters are missing, find the defaults constructor
            val localConstructor = constructorRef
            val constructor: Constructor<NorlatorHtmlPageWidget>
            if (localConstructor == null) {
                // The parameter types are the six properties in order, followed by the int mask
                // and the marker. Any change to the data class constructor must be mirrored here.
                constructor = NorlatorHtmlPageWidget::class.java.getDeclaredConstructor(Rect::class.java,
                        WidgetKind::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, NorlatorPosition::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            // Call the constructor; the mask marks the parameters that take their defaults
            val instance = constructor.newInstance(
                    frame,
                    kind,
                    path,
                    isReloadOnEveryShow,
                    isDisableUserInteraction,
                    null,
                    mask,
                    null)
            // The nulls passed for unread frame, kind or path are not used, because their mask
            // bits are still set. Bit 5 stays set in every case, so position always gets NONE.
            instance
        }
    }

    /**
     * Keys are written in the same order as options, and even default values are written. Because
     * position is omitted, a round trip through JSON resets it to NONE.
     */
    override fun toJson(writer: JsonWriter, value_: NorlatorHtmlPageWidget?) {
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
        writer.name("reloadOnEveryShow")
        booleanAdapter.toJson(writer, value_.isReloadOnEveryShow)
        writer.name("disableUserInteraction")
        booleanAdapter.toJson(writer, value_.isDisableUserInteraction)
        writer.endObject()
    }
}
