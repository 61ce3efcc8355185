/*
 * Converts ArticleTeaser objects to and from JSON objects keyed id, type, title, overhead and
 * image, handing each value to a Moshi adapter for its type. fromJson reads keys in any order into
 * locals and records in a bit mask which of id, overhead and image were present. It then builds
 * the object through the primary constructor if all three appeared, or otherwise through Kotlin's
 * synthetic defaults constructor, found by reflection and cached. type and title have no such
 * fallback and must appear.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleTeaserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleTeaser>() {
    /**
     * Looked up reflectively on first fallback use and reused afterwards; threads racing on the
     * first call each repeat the same lookup and assignment.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleTeaser>? = null

    /**
     * The index of each name here (0 to 4) is what the when in fromJson switches on, so reordering
     * names requires renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title",
        "overhead", "image")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")
    private val articleTypesAdapter: JsonAdapter<ArticleTypes> =
        moshi.adapter(ArticleTypes::class.java, emptySet(), "type")
    private val creditedImageAdapter: JsonAdapter<CreditedImage> =
        moshi.adapter(CreditedImage::class.java, emptySet(), "image")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ArticleTeaser").append(')')
    }

    override fun fromJson(reader: JsonReader): ArticleTeaser {
        var id: String? = null
        var type: ArticleTypes? = null
        var title: String? = null
        var overhead: String? = null
        var image: CreditedImage? = null

        reader.beginObject()
        // Bits of properties with default values are cleared once they were read
        var mask0 = -1
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected, whereas an absent key leaves the default
                    // to the constructor.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> type = articleTypesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> {
                    overhead = stringAdapter.fromJson(reader)
                    if (overhead == null) {
                        throw Util.unexpectedNull("overhead", "overhead", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    image = creditedImageAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()

        // All defaulted properties were present, so the primary constructor can be used
        if (mask0 == 0xffffffe6.toInt()) {
            // The casts hold because bits 0, 3 and 4 being clear means id, overhead and image were
            // each read non-null.
            return ArticleTeaser(
                id = id as String,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                overhead = overhead as String,
                image = image as CreditedImage
            )
        }
        // Example: with overhead missing, mask0 ends as 0xffffffee with bit 3 still set, so the
        // synthetic constructor substitutes overhead's default; the trailing Int passes that mask.
        val localConstructorRef = constructorRef ?: (ArticleTeaser::class.java
            .getDeclaredConstructor(String::class.java, ArticleTypes::class.java,
                String::class.java, String::class.java, CreditedImage::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { constructorRef = this })
        return localConstructorRef.newInstance(
            id,
            type ?: throw Util.missingProperty("type", "type", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            overhead,
            image,
            mask0,
            null // DefaultConstructorMarker
        )
    }

    /**
     * Throws instead of writing JSON null; nullable values need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleTeaser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        articleTypesAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("overhead")
        stringAdapter.toJson(writer, value_.overhead)
        writer.name("image")
        creditedImageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
