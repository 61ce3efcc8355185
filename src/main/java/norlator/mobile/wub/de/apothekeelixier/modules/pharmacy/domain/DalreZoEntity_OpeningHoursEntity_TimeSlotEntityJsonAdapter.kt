/*
 * Maps a time slot to a JSON object whose "start" and "end" strings become the open and close
 * properties. Neither property has a default, so the adapter uses no mask and no reflective
 * constructor. Both keys must be present and non-null, or fromJson throws.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DalreZoEntity_OpeningHoursEntity_TimeSlotEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DalreZoEntity.OpeningHoursEntity.TimeSlotEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "open")

  override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(")
      append("DalreZoEntity.OpeningHoursEntity.TimeSlotEntity")
      append(')')
    }

  override
  fun fromJson(reader: JsonReader):
      DalreZoEntity.OpeningHoursEntity.TimeSlotEntity {
    // Both locals stay null until their key is read, and that is how a missing key is detected
    // after the loop.
    var open_: String? = null
    var close: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws at once, naming the property and the "start" key; if a key repeats,
          // the last value is kept.
          open_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("open_", "start",
              reader)
        }
        1 -> {
          close = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("close", "end",
              reader)
        }
      }
    }
    reader.endObject()
    // Example: {"start": "x"} reaches this point with close still null, so it throws a
    // missing-property error for "end".
    return DalreZoEntity.OpeningHoursEntity.TimeSlotEntity(
        open = open_ ?: throw Util.missingProperty("open_", "start", reader),
        close = close ?: throw Util.missingProperty("close", "end", reader)
    )
  }

  override
  fun toJson(writer: JsonWriter,
      value_: DalreZoEntity.OpeningHoursEntity.TimeSlotEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    // The strings are written as stored; neither direction checks their format.
    stringAdapter.toJson(writer, value_.open)
    writer.name("end")
    stringAdapter.toJson(writer, value_.close)
    writer.endObject()
  }
}
