/*
 * Converts ButtonWidget.LinkWidget to and from a JSON object with nine named properties using
 * Moshi. Each property's adapter is fetched from the Moshi instance once, in the constructor, and
 * reused by fromJson and toJson. fromJson accepts names in any order and records which ones
 * appeared in a bit mask. When every name appeared it calls the plain constructor; otherwise it
 * uses a cached reflective constructor that fills in defaults.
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
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToBoolean
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToColorInt
import java.lang.reflect.Constructor

@Suppress("unused", "NestedLambdaShadowedImplicitParameter")
class ButtonWidget_LinkWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ButtonWidget.LinkWidget>() {
  /**
   * Order matters here: selectName returns the index in this list, and the when branches 0 to 8 in
   * fromJson map those indexes to properties, so any added or reordered name needs a matching
   * branch change.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kind",
      "frame", "anchorType", "highlightColor", "rounded", "useImageRatio", "imageFrame",
      "backgroundImage", "link")

  private val kindAdapter: JsonAdapter<WidgetKind> = moshi.adapter(WidgetKind::class.java,
      emptySet(), "kind")

  private val frameAdapter: JsonAdapter<Rect> = moshi.adapter(Rect::class.java, emptySet(), "frame")

  private val anchorTypeAdapter: JsonAdapter<HomeScreenWidget.AnchorType> =
      moshi.adapter(HomeScreenWidget.AnchorType::class.java, emptySet(), "anchorType")

  private val highlightColorAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      setOf(ForceToColorInt()), "highlightColor")

  /**
   * Shared by rounded and useImageRatio, which are both read with the ForceToBoolean qualifier;
   * frameAdapter likewise serves both frame and imageFrame.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      setOf(ForceToBoolean()), "rounded")

  /**
   * Declared nullable, so fromJson accepts a JSON null for backgroundImage without the
   * unexpectedNull check that the other properties get.
   */
  private val backgroundImageAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "backgroundImage")

  private val linkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "link")

  // Cached synthetic constructor that applies default values for absent properties.
  @Volatile
  private var constructorRef: Constructor<ButtonWidget.LinkWidget>? = null

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): ButtonWidget.LinkWidget {
    var kind: WidgetKind? = null
    var frame: Rect? = null
    var anchorType: HomeScreenWidget.AnchorType? = null
    // If highlightColor, rounded or useImageRatio never appear, their mask bits stay set and the
    // constructor takes the class defaults, so these initial values do not reach the object.
    var highlightColor: Int? = 0
    var rounded: Boolean? = false
    var useImageRatio: Boolean? = false
    var imageFrame: Rect? = null
    var backgroundImage: String? = null
    var link: String? = null

    reader.beginObject()
    // Starts with all bits set. Each property read clears its own bit, from kind at bit 0 to link
    // at bit 8, so a bit still set means that property was absent.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null property fails here with a JsonDataException that
          // names the property and the reader path.
          kind = kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind",
              reader)
          mask = mask and 0x00000001.inv()
        }

        1 -> {
          frame = frameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frame", "frame",
              reader)
          mask = mask and 0x00000002.inv()
        }

        2 -> {
          anchorType = anchorTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anchorType",
              "anchorType", reader)
          mask = mask and 0x00000004.inv()
        }

        3 -> {
          highlightColor = highlightColorAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("highlightColor", "highlightColor", reader)
          mask = mask and 0x00000008.inv()
        }

        4 -> {
          rounded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rounded",
              "rounded", reader)
          mask = mask and 0x00000010.inv()
        }

        5 -> {
          useImageRatio = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("useImageRatio", "useImageRatio", reader)
          mask = mask and 0x00000020.inv()
        }

        6 -> {
          imageFrame = frameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageFrame",
              "imageFrame", reader)
          mask = mask and 0x00000040.inv()
        }

        7 -> {
          backgroundImage = backgroundImageAdapter.fromJson(reader)
          mask = mask and 0x00000080.inv()
        }

        8 -> {
          link = linkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
          mask = mask and 0x00000100.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All nine low bits cleared means every property appeared. Example: with only kind, frame,
    // anchorType and link present, bits 0, 1, 2 and 8 are cleared, giving 0xfffffef8. The else
    // branch then runs, and bits 3 to 7 make highlightColor through backgroundImage take their
    // defaults.
    if (mask == 0xfffffe00.toInt()) {
      // All properties were present, so the primary constructor can be used directly.
      @Suppress("RemoveRedundantCallsOfConversionMethods")
      return ButtonWidget.LinkWidget(
        kind = kind as WidgetKind,
        frame = frame as Rect,
        anchorType = anchorType as HomeScreenWidget.AnchorType,
        highlightColor = highlightColor as Int,
        rounded = rounded as Boolean,
        useImageRatio = useImageRatio as Boolean,
        imageFrame = imageFrame as Rect,
        backgroundImage = backgroundImage,
        link = link as String
      )
    } else {
      // The lookup takes the nine property types plus an Int mask and the marker type. @Volatile
      // makes a stored reference visible to other threads; if two threads race, each does the
      // lookup and stores its own result.
      val localConstructor: Constructor<ButtonWidget.LinkWidget> = this.constructorRef ?:
          ButtonWidget.LinkWidget::class.java.getDeclaredConstructor(WidgetKind::class.java,
          Rect::class.java, HomeScreenWidget.AnchorType::class.java, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Rect::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults, and the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          kind,
          frame,
          anchorType,
          highlightColor,
          rounded,
          useImageRatio,
          imageFrame,
          backgroundImage,
          link,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ButtonWidget.LinkWidget?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Properties are written in the same order as the options list, each through the same adapter
    // fromJson uses for it, so the qualifier adapters apply in both directions.
    writer.beginObject()
    writer.name("kind")
    kindAdapter.toJson(writer, value.kind)
    writer.name("frame")
    frameAdapter.toJson(writer, value.frame)
    writer.name("anchorType")
    anchorTypeAdapter.toJson(writer, value.anchorType)
    writer.name("highlightColor")
    highlightColorAdapter.toJson(writer, value.highlightColor)
    writer.name("rounded")
    booleanAdapter.toJson(writer, value.rounded)
    writer.name("useImageRatio")
    booleanAdapter.toJson(writer, value.useImageRatio)
    writer.name("imageFrame")
    frameAdapter.toJson(writer, value.imageFrame)
    writer.name("backgroundImage")
    backgroundImageAdapter.toJson(writer, value.backgroundImage)
    writer.name("link")
    linkAdapter.toJson(writer, value.link)
    writer.endObject()
  }

  override fun toString(): String {
    // 45 is only the initial builder capacity; the resulting text is the same for every instance.
    return buildString(45) {
      append("GeneratedJsonAdapter(").append("ButtonWidget.LinkWidget").append(')')
    }
  }
}
