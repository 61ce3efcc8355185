/*
 * Converts a ChatButtonWidget to and from a JSON object with eight named properties, handing each
 * value to a Moshi adapter fetched once when the adapter is built. Reading matches names against a
 * prebuilt options list and clears one bit per property seen in an inverted mask. It then calls
 * the primary constructor, or, when any property was absent, a reflective constructor that takes
 * the mask so the class can supply its own defaults. Writing emits all eight properties in a fixed
 * order, and the cached reflective constructor is the only state kept between calls.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import android.graphics.Rect
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget.AnchorType
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.ButtonWidget.ChatButtonWidget
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToBoolean
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToColorInt
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi JSON adapter for [ChatButtonWidget].
 */
public class ButtonWidget_ChatButtonWidgetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatButtonWidget>() {
  /**
   * The position of each name is the index selectName returns, from kind at 0 to backgroundImage
   * at 7, and index n clears bit 1 shl n in the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kind",
      "imageFrame", "frame", "useImageRatio", "highlightColor", "rounded", "anchorType",
      "backgroundImage")

  private val kindAdapter: JsonAdapter<WidgetKind> = moshi.adapter(WidgetKind::class.java, emptySet(),
      "kind")

  private val rectAdapter: JsonAdapter<Rect> = moshi.adapter(Rect::class.java, emptySet(), "imageFrame")

  /**
   * The ForceToBoolean qualifier makes Moshi choose the adapter registered for that annotation,
   * and this one instance reads and writes both useImageRatio and rounded.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, setOf(ForceToBoolean()), "useImageRatio")

  /**
   * The ForceToColorInt qualifier selects the adapter registered for that annotation instead of
   * the plain Int adapter.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, setOf(ForceToColorInt()), "highlightColor")

  private val anchorTypeAdapter: JsonAdapter<AnchorType> =
      moshi.adapter(AnchorType::class.java, emptySet(), "anchorType")

  /**
   * Typed as nullable, so an explicit JSON null for backgroundImage is accepted rather than
   * rejected.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "backgroundImage")

  /**
   * Volatile so a constructor looked up on one thread is visible to others; if two threads race,
   * each looks it up and the later write wins, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<ChatButtonWidget>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ButtonWidget.ChatButtonWidget").append(')') }

  override fun fromJson(reader: JsonReader): ChatButtonWidget {
    var kind: WidgetKind? = null
    var imageFrame: Rect? = null
    var frame: Rect? = null
    // These starting values only fill constructor slots; when the property is absent its mask bit
    // stays set and the constructor uses its default instead.
    var useImageRatio: Boolean? = false
    var highlightColor: Int? = 0
    var rounded: Boolean? = false
    var anchorType: AnchorType? = null
    var backgroundImage: String? = null
    // All 32 bits start set; only the low eight are ever cleared, one per property read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Names not in the options list are dropped together with their values, so extra JSON
          // fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-null property throws a JsonDataException naming the property and
          // the reader's path.
          kind = kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind",
              "kind", reader)

          // $mask is inverted
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          imageFrame = rectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageFrame",
              "imageFrame", reader)

          // $mask is inverted
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          frame = rectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frame", "frame",
              reader)

          // $mask is inverted
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          useImageRatio = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useImageRatio",
              "useImageRatio", reader)

          // $mask is inverted
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          highlightColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("highlightColor",
              "highlightColor", reader)

          // $mask is inverted
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          rounded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rounded",
              "rounded", reader)

          // $mask is inverted
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          anchorType = anchorTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anchorType",
              "anchorType", reader)

          // $mask is inverted
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          // No null check here, matching the nullable adapter.
          backgroundImage = stringAdapter.fromJson(reader)

          // $mask is inverted
          mask0 = mask0 and 0x80.inv()
        }
      }
    }
    reader.endObject()
    // All eight properties were present, so the primary constructor can be used directly
    return if (mask0 == 0xffffff00.toInt()) {
        ChatButtonWidget(
          kind = kind!!,
          imageFrame = imageFrame!!,
          frame = frame!!,
          useImageRatio = useImageRatio!!,
          highlightColor = highlightColor!!,
          rounded = rounded!!,
          anchorType = anchorType!!,
          backgroundImage = backgroundImage
      )
    } else {
      // Matches Kotlin's default-arguments constructor: the eight parameters, then an int mask and
      // a DefaultConstructorMarker.
      val localConstructor: Constructor<ChatButtonWidget> = constructorRef ?:
          ChatButtonWidget::class.java.getDeclaredConstructor(WidgetKind::class.java,
          Rect::class.java, Rect::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, AnchorType::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
        // Each mask bit still set makes the constructor ignore the passed value and use that
        // parameter's declared default.
        localConstructor.newInstance(
          kind,
          imageFrame,
          frame,
          useImageRatio,
          highlightColor,
          rounded,
          anchorType,
          backgroundImage,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ChatButtonWidget?) {
    if (value == null)
        // A null value is only accepted when this adapter is wrapped with nullSafe().
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("kind")
    kindAdapter.toJson(writer, value.kind)
    writer.name("imageFrame")
    rectAdapter.toJson(writer, value.imageFrame)
    writer.name("frame")
    rectAdapter.toJson(writer, value.frame)
    writer.name("useImageRatio")
    booleanAdapter.toJson(writer, value.useImageRatio)
    writer.name("highlightColor")
    intAdapter.toJson(writer, value.highlightColor)
    writer.name("rounded")
    booleanAdapter.toJson(writer, value.rounded)
    writer.name("anchorType")
    anchorTypeAdapter.toJson(writer, value.anchorType)
    writer.name("backgroundImage")
    stringAdapter.toJson(writer, value.backgroundImage)
    writer.endObject()
  }
}
