/*
 * Turns JSON objects into `NorlatorImageScreenWidget` values and back with Moshi. `fromJson`
 * matches each key to an index, reads it with a per-type adapter and clears one bit of a mask for
 * each key it finds. If all nine keys were present, it calls the constructor directly. Otherwise
 * it uses Kotlin's synthetic default-argument constructor, which fills every field whose bit is
 * still set, including `position`. `toJson` always writes the nine properties in a fixed order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets

import android.graphics.Point
import android.graphics.Rect
import app.ui.style.AnchorPosition
import app.ui.style.SideSelection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import java.lang.reflect.Constructor

public class NorlatorImageScreenWidgetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NorlatorImageScreenWidget>() {
  /**
   * `selectName` returns the index of the key in this list, so this order must match the `when`
   * branches in `fromJson` and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("frame", "kind", "path",
      "scrollable", "zoomable", "offset", "centerPoint", "pinImage", "anchorType")

  private val frameAdapter: JsonAdapter<Rect> = moshi.adapter(Rect::class.java, emptySet(), "frame")

  private val kindAdapter: JsonAdapter<WidgetKind> = moshi.adapter(WidgetKind::class.java,
      emptySet(), "kind")

  private val pathAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "path")

  /**
   * `scrollable` and `zoomable` share this one adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isScrollable")

  private val offsetAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "offset")

  private val centerPointAdapter: JsonAdapter<Point> = moshi.adapter(Point::class.java, emptySet(),
      "centerPoint")

  private val pinImageAdapter: JsonAdapter<SideSelection> = moshi.adapter(SideSelection::class.java,
      emptySet(), "pinImage")

  private val anchorTypeAdapter: JsonAdapter<AnchorPosition> =
      moshi.adapter(AnchorPosition::class.java, emptySet(), "anchorType")

  @Volatile
  private var constructorRef: Constructor<NorlatorImageScreenWidget>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"NorlatorImageScreenWidget"})"

  override fun fromJson(reader: JsonReader): NorlatorImageScreenWidget {
    var frame: Rect? = null
    var kind: WidgetKind? = null
    var path: String? = null
    // Starting values are placeholders only: a field whose key is missing keeps its mask bit set,
    // so the constructor ignores the passed value and uses the class default.
    var isScrollable: Boolean? = false
    var isZoomable: Boolean? = false
    var offset: Int? = 0
    var centerPoint: Point? = null
    var pinImage: SideSelection? = null
    var anchorType: AnchorPosition? = null
    // Bit i stands for option index i. It starts as all ones, and each key found clears its bit.
    // For example, JSON with only "kind" and "path" leaves -1 & ~0x2 & ~0x4 = 0xFFFFFFF9.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected with a `JsonDataException` naming both the Kotlin
          // property and the JSON key. It does not fall back to the default.
          frame = frameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frame", "frame",
              reader)
          mask0 = mask0 and 0x000001.inv()
        }
        1 -> {
          kind = kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind",
              reader)
          mask0 = mask0 and 0x000002.inv()
        }
        2 -> {
          path = pathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
              reader)
          mask0 = mask0 and 0x000004.inv()
        }
        3 -> {
          isScrollable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isScrollable",
              "scrollable", reader)
          mask0 = mask0 and 0x000008.inv()
        }
        4 -> {
          isZoomable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isZoomable",
              "zoomable", reader)
          mask0 = mask0 and 0x000010.inv()
        }
        5 -> {
          offset = offsetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
              reader)
          mask0 = mask0 and 0x000020.inv()
        }
        6 -> {
          centerPoint = centerPointAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("centerPoint", "centerPoint", reader)
          mask0 = mask0 and 0x000040.inv()
        }
        7 -> {
          pinImage = pinImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinImage",
              "pinImage", reader)
          mask0 = mask0 and 0x000080.inv()
        }
        8 -> {
          anchorType = anchorTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("anchorType", "anchorType", reader)
          mask0 = mask0 and 0x000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 means bits 0 to 8 are cleared, so all nine keys were read. Bit 9, for `position`,
    // always stays set.
    if (mask0 == 0xfffffe00.toInt()) {
      // All JSON properties were present; only the transient position takes its default.
      return NorlatorImageScreenWidget(
        frame as Rect,
        kind as WidgetKind,
        path as String,
        isScrollable!!,
        isZoomable!!,
        offset!!,
        centerPoint as Point,
        pinImage as SideSelection,
        anchorType as AnchorPosition
      )
    } else {
      // The lookup uses the synthetic constructor's signature: the ten properties, then an `Int`
      // bitmask, then the default-constructor marker. Changing the properties in the data class
      // changes this signature.
      val localConstructor: Constructor<NorlatorImageScreenWidget> = this.constructorRef ?:
          NorlatorImageScreenWidget::class.java.getDeclaredConstructor(Rect::class.java,
          WidgetKind::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Point::class.java,
          SideSelection::class.java, AnchorPosition::class.java, NorlatorPosition::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // `null` is passed for `position` and for the marker. Because bit 9 of `mask0` is set,
      // `position` becomes `NorlatorPosition.NONE`, and so does any other unset field.
      return localConstructor.newInstance(
          frame,
          kind,
          path,
          isScrollable,
          isZoomable,
          offset,
          centerPoint,
          pinImage,
          anchorType,
          null,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is refused. Nullable widgets need this adapter wrapped with `nullSafe()`.
   */
  override fun toJson(writer: JsonWriter, value_: NorlatorImageScreenWidget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine keys are always written, default values included. `position` is left out, so
    // reading this output back always reaches the direct-constructor path in `fromJson`.
    writer.beginObject()
    writer.name("frame")
    frameAdapter.toJson(writer, value_.frame)
    writer.name("kind")
    kindAdapter.toJson(writer, value_.kind)
    writer.name("path")
    pathAdapter.toJson(writer, value_.path)
    writer.name("scrollable")
    booleanAdapter.toJson(writer, value_.isScrollable)
    writer.name("zoomable")
    booleanAdapter.toJson(writer, value_.isZoomable)
    writer.name("offset")
    offsetAdapter.toJson(writer, value_.offset)
    writer.name("centerPoint")
    centerPointAdapter.toJson(writer, value_.centerPoint)
    writer.name("pinImage")
    pinImageAdapter.toJson(writer, value_.pinImage)
    writer.name("anchorType")
    anchorTypeAdapter.toJson(writer, value_.anchorType)
    writer.endObject()
  }
}
