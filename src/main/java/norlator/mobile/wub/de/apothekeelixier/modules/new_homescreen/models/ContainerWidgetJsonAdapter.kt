/*
 * Converts ContainerWidget to and from a JSON object with the keys kind, frame, anchorType, offers
 * and news, using value adapters taken from the given Moshi. fromJson matches keys by their index
 * in options, skips unknown keys and rejects explicit JSON nulls. It also clears one mask bit for
 * each key it reads. If all five keys were present it calls the constructor directly; otherwise it
 * passes the mask to the Kotlin defaults constructor, which it looks up by reflection and caches.
 * toJson writes all five keys in that same order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import android.graphics.Rect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget

import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [ContainerWidget] with Moshi.
 */
@Suppress("unused")
class ContainerWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<ContainerWidget>() {

    /**
     * The capacity of 37 is the exact result length: 21 characters for the prefix with its
     * bracket, 15 for the class name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ContainerWidget").append(')')
    }

    /**
     * Filled by the first fromJson call that lacks a key. It is volatile so that a constructor
     * stored by one thread is visible to others, and a race only stores an equivalent constructor.
     */
    @Volatile
    private var constructor: Constructor<ContainerWidget>? = null

    /**
     * The order here fixes the indices selectName returns (kind 0 up to news 4), which the when
     * branches below depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kind", "frame", "anchorType", "offers", "news")

    private val kindAdapter: JsonAdapter<WidgetKind> =
        moshi.adapter(WidgetKind::class.java, emptySet(), "kind")

    private val frameAdapter: JsonAdapter<Rect> =
        moshi.adapter(Rect::class.java, emptySet(), "frame")

    private val anchorTypeAdapter: JsonAdapter<HomeScreenWidget.AnchorType> =
        moshi.adapter(HomeScreenWidget.AnchorType::class.java, emptySet(), "anchorType")

    /**
     * This single ForceToBooleanImpl-qualified adapter is used for news as well as offers.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!,
            setOf(ForceToBooleanImpl()), "offers")

    override fun fromJson(reader: JsonReader): ContainerWidget {
        var kind: WidgetKind? = null
        var frame: Rect? = null
        var anchorType: HomeScreenWidget.AnchorType? = null
        var offers: Boolean? = false
        var news: Boolean? = false
        // All bits start set, and each branch clears its own bit (kind 0x1 up to news 0x10). After
        // the loop, any low bit still set marks a key that was absent from the JSON.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    kind = kindAdapter.fromJson(reader)
                    if (kind == null) {
                        // An explicit JSON null fails here, but an absent key leaves the variable
                        // null and its bit set.
                        throw Util.unexpectedNull("kind", "kind", reader)
                    }
                    mask = mask and 0x0000001.inv()
                }
                1 -> {
                    frame = frameAdapter.fromJson(reader)
                    if (frame == null) {
                        throw Util.unexpectedNull("frame", "frame", reader)
                    }
                    mask = mask and 0x0000002.inv()
                }
                2 -> {
                    anchorType = anchorTypeAdapter.fromJson(reader)
                    if (anchorType == null) {
                        throw Util.unexpectedNull("anchorType", "anchorType", reader)
                    }
                    mask = mask and 0x0000004.inv()
                }
                3 -> {
                    offers = booleanAdapter.fromJson(reader)
                    if (offers == null) {
                        throw Util.unexpectedNull("offers", "offers", reader)
                    }
                    mask = mask and 0x0000008.inv()
                }
                4 -> {
                    news = booleanAdapter.fromJson(reader)
                    if (news == null) {
                        throw Util.unexpectedNull("news", "news", reader)
                    }
                    mask = mask and 0x0000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has exactly the low five bits cleared, which means every key was read. For
        // example, JSON without news leaves 0x10 set, so the mask is 0xfffffff0 and the reflective
        // branch runs.
        @Suppress("LocalVariableName")
        return if (mask == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            ContainerWidget(
                kind = kind!!,
                frame = frame!!,
                anchorType = anchorType!!,
                offers = offers!!,
                news = news!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<ContainerWidget> = this.constructor
                ?: ContainerWidget::class.java.getDeclaredConstructor(WidgetKind::class.java, Rect::class.java, HomeScreenWidget.AnchorType::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }
            // The mask and the null marker follow the Kotlin defaults-constructor convention: each
            // set bit replaces that argument with its declared default, so the initial false
            // placeholders are dropped.
            localConstructor.newInstance(
            kind,
            frame,
            anchorType,
            offers,
            news
            , mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ContainerWidget?) {
        // Null is rejected rather than written; the nullSafe wrapper named in the message allows
        // it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kind")
        kindAdapter.toJson(writer, value.kind)
        writer.name("frame")
        frameAdapter.toJson(writer, value.frame)
        writer.name("anchorType")
        anchorTypeAdapter.toJson(writer, value.anchorType)
        writer.name("offers")
        booleanAdapter.toJson(writer, value.offers)
        writer.name("news")
        booleanAdapter.toJson(writer, value.news)
        writer.endObject()
    }
}
