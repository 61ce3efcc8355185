/*
 * Converts ButtonWidget.NorlatorWidget to and from JSON objects with Moshi. While reading, each
 * key is matched against a fixed name list, and its value is handed to a per-type adapter taken
 * from the Moshi instance at construction. Each property that appears is recorded in a bitmask,
 * and unknown keys are skipped. When all nine properties appear, the primary constructor is called
 * directly. Otherwise the Kotlin default-argument constructor is looked up by reflection, cached,
 * and given the mask so that absent properties take their declared defaults. Writing emits all
 * nine properties in a fixed order through the same adapters.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import android.graphics.Rect
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget.AnchorType
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.ButtonWidget.NorlatorWidget
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToBoolean
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToColorInt
import java.lang.reflect.Constructor

class ButtonWidget_NorlatorWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<NorlatorWidget>() {

  /**
   * The position of each name is the index selectName returns, so the numbered branches in
   * fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kind", "frame", "anchorType",
      "highlightColor", "rounded", "useImageRatio", "imageFrame", "backgroundImage",
      "badgeFrame")

  private val kindAdapter: JsonAdapter<WidgetKind> = moshi.adapter(WidgetKind::class.java,
      emptySet(), "kind")

  private val rectAdapter: JsonAdapter<Rect> = moshi.adapter(Rect::class.java, emptySet(), "frame")

  private val anchorTypeAdapter: JsonAdapter<AnchorType> = moshi.adapter(AnchorType::class.java,
      emptySet(), "anchorType")

  /**
   * The ForceToColorInt and ForceToBoolean qualifiers make Moshi pick adapters registered for
   * those annotations instead of plain Int and Boolean ones; booleanAdapter serves both rounded
   * and useImageRatio, and rectAdapter serves all three frames.
   */
  private val highlightColorAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      setOf(ForceToColorInt()), "highlightColor")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      setOf(ForceToBoolean()), "rounded")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "backgroundImage")

  /**
   * Holds the result of the reflective lookup so it normally runs once per adapter; volatile makes
   * a constructor cached by one thread visible to others, and a race between threads only repeats
   * the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<NorlatorWidget>? = null

  override fun toString(): String {
    return buildString(48) {
      append("GeneratedJsonAdapter(").append("ButtonWidget.NorlatorWidget").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): NorlatorWidget {
    var kind: WidgetKind? = null
    var frame: Rect? = null
    var anchorType: AnchorType? = null
    var highlightColor: Int? = 0
    var rounded: Boolean? = false
    var useImageRatio: Boolean? = false
    var imageFrame: Rect? = null
    var backgroundImage: String? = null
    var badgeFrame: Rect? = null
    // Bit n is cleared when the property at options index n is read, so starting with every bit
    // set means every property is still unread.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are consumed and ignored, so extra JSON fields do not
          // fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          kind = kindAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("kind", "kind", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          frame = rectAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("frame", "frame", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          anchorType = anchorTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("anchorType", "anchorType", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          highlightColor = highlightColorAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("highlightColor", "highlightColor", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          rounded = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rounded", "rounded", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          useImageRatio = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("useImageRatio", "useImageRatio", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          imageFrame = rectAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("imageFrame", "imageFrame", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          // backgroundImage is the one nullable property, so a JSON null is accepted here instead
          // of throwing.
          backgroundImage = stringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          badgeFrame = rectAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("badgeFrame", "badgeFrame", reader)
          mask = mask and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing the nine low bits from -1 leaves exactly 0xfffffe00, which is reached only when
    // every property was present.
    if (mask == 0xfffffe00.toInt()) {
      // Every property was read, so the primary constructor can be called directly.

      @Suppress("UNCHECKED_CAST")
      return NorlatorWidget(
          kind = kind!!,
          frame = frame!!,
          anchorType = anchorType!!,
          highlightColor = highlightColor!!,
          rounded = rounded!!,
          useImageRatio = useImageRatio!!,
          imageFrame = imageFrame!!,
          backgroundImage = backgroundImage,
          badgeFrame = badgeFrame!!
      )
    }
    // Example: if only kind and frame were read, the mask is 0xfffffffc, and bits 2 to 8 tell the
    // default-argument constructor which arguments to replace with declared defaults. The trailing
    // Int and DefaultConstructorMarker parameters are part of that constructor's signature, and
    // null is passed for the marker.
    val localConstructor: Constructor<NorlatorWidget> =
        this.cachedConstructor ?: NorlatorWidget::class.java.getDeclaredConstructor(
        WidgetKind::class.java, Rect::class.java, AnchorType::class.java,
        Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Rect::class.java, String::class.java, Rect::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.cachedConstructor = it }
    return localConstructor.newInstance(
        kind,
        frame,
        anchorType,
        highlightColor,
        rounded,
        useImageRatio,
        imageFrame,
        backgroundImage,
        badgeFrame,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: NorlatorWidget?) {
    // This adapter does not accept null values; callers who need null support wrap it with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and every property, backgroundImage included,
    // is always emitted through its adapter.
    writer.beginObject()
    writer.name("kind")
    kindAdapter.toJson(writer, value.kind)
    writer.name("frame")
    rectAdapter.toJson(writer, value.frame)
    writer.name("anchorType")
    anchorTypeAdapter.toJson(writer, value.anchorType)
    writer.name("highlightColor")
    highlightColorAdapter.toJson(writer, value.highlightColor)
    writer.name("rounded")
    booleanAdapter.toJson(writer, value.rounded)
    writer.name("useImageRatio")
    booleanAdapter.toJson(writer, value.useImageRatio)
    writer.name("imageFrame")
    rectAdapter.toJson(writer, value.imageFrame)
    writer.name("backgroundImage")
    stringAdapter.toJson(writer, value.backgroundImage)
    writer.name("badgeFrame")
    rectAdapter.toJson(writer, value.badgeFrame)
    writer.endObject()
  }
}
