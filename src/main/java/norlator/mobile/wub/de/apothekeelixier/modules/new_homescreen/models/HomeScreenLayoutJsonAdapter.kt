/*
 * Reads and writes HomeScreenLayout as a JSON object with backgroundImage and widgets, using
 * String and List<NewHomeScreenWidget> adapters from the given Moshi. fromJson uses the same
 * bit-mask scheme as ContainerWidgetJsonAdapter: each key it reads clears one bit. If either key
 * was absent, the cached Kotlin defaults constructor supplies that value. toJson always writes
 * both keys.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [HomeScreenLayout] with Moshi.
 */
@Suppress("unused")
class HomeScreenLayoutJsonAdapter(moshi: Moshi) : JsonAdapter<HomeScreenLayout>() {

    /**
     * 38 matches the output length: a 21-character prefix, 16 characters for the class name and 1
     * for the bracket.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("HomeScreenLayout").append(')')
    }

    @Volatile
    private var constructor: Constructor<HomeScreenLayout>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("backgroundImage", "widgets")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundImage")

    private val widgetsAdapter: JsonAdapter<List<NewHomeScreenWidget>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, NewHomeScreenWidget::class.java), emptySet(), "widgets")

    override fun fromJson(reader: JsonReader): HomeScreenLayout {
        var backgroundImage: String? = null
        var widgets: List<NewHomeScreenWidget>? = null
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check because backgroundImage is nullable, so an explicit
                    // JSON null is accepted and still counts as read.
                    backgroundImage = stringAdapter.fromJson(reader)

                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    widgets = widgetsAdapter.fromJson(reader)

                    // widgets is non-nullable, so an explicit null is rejected, while a missing
                    // key falls back to the default.
                    if (widgets == null) {
                        throw Util.unexpectedNull("widgets",
                            "widgets", reader)
                    }

                    mask = mask and 0x00000002.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc means both bits are cleared. For example, JSON with only backgroundImage
        // leaves bit 0x2 set, giving 0xfffffffe, so the defaults constructor supplies emptyList()
        // for widgets.
        @Suppress("LocalVariableName")
        return if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            HomeScreenLayout(
                backgroundImage = backgroundImage,
                widgets = widgets!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<HomeScreenLayout> = this.constructor
                ?: HomeScreenLayout::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stored so that the reflective lookup runs only on the first incomplete object.
                this.constructor = it
            }
            localConstructor.newInstance(backgroundImage, widgets, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: HomeScreenLayout?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundImage")
        stringAdapter.toJson(writer, value.backgroundImage)
        writer.name("widgets")
        widgetsAdapter.toJson(writer, value.widgets)
        writer.endObject()
    }
}
