/*
 * Converts NorlatorAudioWidget to and from JSON objects with Moshi, using one delegate adapter per
 * key taken from the given Moshi. fromJson matches keys by index, delegates each value and records
 * which keys appeared. It then builds the widget directly, or through a cached reflective
 * constructor that fills in the defaults. toJson writes all five keys and leaves position out.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets

import android.graphics.Rect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import app.ui.style.TextColor
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class NorlatorAudioWidgetJsonAdapter(
   moshi: Moshi
) : JsonAdapter<NorlatorAudioWidget>() {
   /**
    * selectName returns indexes in this order: frame 0, kind 1, path 2, color 3, autoplay 4. The
    * when branches and mask bits below depend on it.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("frame", "kind", "path", "color", "autoplay")

   private val frameAdapter: JsonAdapter<Rect> = moshi.adapter(Rect::class.java,
       emptySet(),
       "frame")


   private val kindAdapter: JsonAdapter<WidgetKind> = moshi.adapter(WidgetKind::class.java,
       emptySet(),
       "kind")


   private val pathAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "path")


   private val colorAdapter: JsonAdapter<TextColor> = moshi.adapter(TextColor::class.java,
       emptySet(),
       "color")


   private val autoplayAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!,
          emptySet(),
          "isAutoplay")


   /**
    * A race between threads only repeats the constructor lookup, since each thread stores the same
    * constructor.
    */
   @Volatile
   private var constructorRef: Constructor<NorlatorAudioWidget>? = null

   override fun fromJson(reader: JsonReader): NorlatorAudioWidget {
      var frame: Rect? = null
      var kind: WidgetKind? = null
      var path: String? = null
      var color: TextColor? = null
      // Starts as false, not null, so the reflective call can always unbox it; the mask still
      // decides whether the default wins.
      var isAutoplay: Boolean? = false
      // Each cleared bit marks a property read from JSON; the others take the constructor defaults.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown keys are skipped with their values, so extra fields do not fail parsing.
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               // An explicit JSON null throws instead of falling back to the default.
               frame = frameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frame", "frame", reader)
               // Clears bit 0; the other branches clear bits 1 to 4 the same way.
               mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
               kind = kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind", reader)
               mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
               path = pathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
               mask0 = mask0 and 0xfffffffb.toInt()
            }
            3 -> {
               color = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
               mask0 = mask0 and 0xfffffff7.toInt()
            }
            4 -> {
               isAutoplay = autoplayAdapter.fromJson(reader)
                   ?: throw Util.unexpectedNull("isAutoplay", "autoplay", reader)
               mask0 = mask0 and 0xffffffef.toInt()
            }
         }
      }
      reader.endObject()
      // This value means the low five bits are cleared, so all keys were seen. For example, JSON
      // without color leaves bit 3 set, so mask0 is 0xffffffe8 and the reflective path runs.
      if (mask0 == 0xffffffe0.toInt()) {
         return NorlatorAudioWidget(
         frame = frame!!,
         kind = kind!!,
         path = path!!,
         color = color!!,
         isAutoplay = isAutoplay!!)
      }
      var localConstructor = constructorRef
      if (localConstructor == null) {
         // Takes the properties in order, then the Int mask and the marker type.
         localConstructor = NorlatorAudioWidget::class.java.getDeclaredConstructor(Rect::class.java,
         WidgetKind::class.java, String::class.java, TextColor::class.java,
         Boolean::class.javaPrimitiveType!!, NorlatorPosition::class.java, Int::class.javaPrimitiveType!!,
         Util.DEFAULT_CONSTRUCTOR_MARKER)
         this.constructorRef = localConstructor
      }
      // position goes in as null, but its bit 5 is never cleared, so it takes its default.
      return localConstructor!!.newInstance(frame, kind, path, color, isAutoplay,
      null, mask0, null)
   }

   override fun toJson(writer: JsonWriter, value_: NorlatorAudioWidget?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Keys are always written in this fixed order, with no position.
      writer.beginObject()
      writer.name("frame")
      frameAdapter.toJson(writer, value_.frame)
      writer.name("kind")
      kindAdapter.toJson(writer, value_.kind)
      writer.name("path")
      pathAdapter.toJson(writer, value_.path)
      writer.name("color")
      colorAdapter.toJson(writer, value_.color)
      writer.name("autoplay")
      autoplayAdapter.toJson(writer, value_.isAutoplay)
      writer.endObject()
   }

    override fun toString(): String = buildString(40) {
         append("GeneratedJsonAdapter(").append("NorlatorAudioWidget").append(')')
      }
      }
