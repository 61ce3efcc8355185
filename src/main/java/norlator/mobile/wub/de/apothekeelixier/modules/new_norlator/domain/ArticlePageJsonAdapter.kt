/*
 * Converts between a JSON object with the keys widgets, thumbnail and backgroundColor and an
 * ArticlePage, handing each value to an adapter obtained from the Moshi instance at construction.
 * fromJson records which keys appeared in a bit mask. When all three appeared it calls the plain
 * constructor, otherwise a reflected constructor that is looked up once and cached in
 * constructorRef. toJson always writes all three keys in a fixed order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget

import java.lang.reflect.Constructor

class ArticlePageJsonAdapter(moshi: Moshi) : JsonAdapter<ArticlePage>() {

    /**
     * selectName returns the index in this list, so the order here must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("widgets","thumbnail","backgroundColor")

    private val widgetsAdapter : JsonAdapter<List<NorlatorScreenWidget>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NorlatorScreenWidget::class.java),
            emptySet(),"widgets")

    private val thumbnailAdapter : JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),"thumbnail")

    private val backgroundColorAdapter : JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),"backgroundColor")


    override fun fromJson(reader: JsonReader): ArticlePage {
        // All bits start set, and each field read clears its own bit (widgets bit 0, thumbnail bit
        // 1, backgroundColor bit 2); reading only widgets and backgroundColor leaves 0xfffffffa.
        var mask = 0xffffffff.toInt()
        var widgets: List<NorlatorScreenWidget>? = null
        var thumbnail: String? = null
        var backgroundColor: Int? = 0


        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their value; a repeated key is read again
            // and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of being stored.
                    widgets = widgetsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("widgets", "widgets", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    thumbnail = thumbnailAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 ->{
                    backgroundColor = backgroundColorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                    mask = mask and 0xfffffffb.toInt()
                }

            }
        }
        reader.endObject()
        // The plain constructor runs only when all three low bits were cleared; any missing key
        // sends the mask to the reflected constructor instead.
        return if (mask == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            ArticlePage(
                widgets = widgets as List<NorlatorScreenWidget>,
                thumbnail = thumbnail as String,
                backgroundColor = backgroundColor!!
            )
        } else {
            // Resolved on first need and stored in the volatile field; concurrent first calls may
            // each resolve it, but they store the same constructor.
            @Suppress("UNCHECKED_CAST")
            val constructorRef = this.constructorRef ?:
            ArticlePage::class.java.getDeclaredConstructor(List::class.java, String::class.java,Int::class.javaPrimitiveType,String::class.java,Int::class.javaPrimitiveType, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Fields that never appeared keep their starting values here, and the mask goes along
            // with them.
            constructorRef.newInstance(widgets,thumbnail,backgroundColor,null, 0, 0, mask, null)

        }
    }

    override fun toJson(writer: JsonWriter, value: ArticlePage?) {
        // Null is rejected, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Keys are written even when the lists or strings are empty, so the output always has
        // exactly these three names.
        writer.name("widgets")
        widgetsAdapter.toJson(writer,value.widgets)

        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer,value.thumbnail)

        writer.name("backgroundColor")
        backgroundColorAdapter.toJson(writer,value.backgroundColor)

        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ArticlePage").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<ArticlePage>? = null
}
