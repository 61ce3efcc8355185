/*
 * Reads and writes one day of opening hours as a JSON object with the keys "day" and "openTimes".
 * "openTimes" holds a list of time slots, decoded by the list adapter Moshi builds for
 * TimeSlotEntity. A two-bit mask tracks which keys were read: a full read uses the ordinary
 * constructor, and a partial read goes through the cached synthetic default-argument constructor.
 * toJson writes both keys, including a null day.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DalreZoEntity_OpeningHoursEntity_OpeningHoursDayEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DalreZoEntity.OpeningHoursEntity.OpeningHoursDayEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("day", "openTimes")

  private val nullableDayOfWeekEntityAdapter: JsonAdapter<DayOfWeekEntity?> =
      moshi.adapter(DayOfWeekEntity::class.java, emptySet(), "day")

  /**
   * The property is named slots but its JSON key is "openTimes"; error messages report both names.
   */
  private val listOfTimeSlotEntityAdapter: JsonAdapter<List<DalreZoEntity.OpeningHoursEntity.TimeSlotEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DalreZoEntity.OpeningHoursEntity.TimeSlotEntity::class.java), emptySet(), "slots")

  @Volatile
  private var constructorRef:
      Constructor<DalreZoEntity.OpeningHoursEntity.OpeningHoursDayEntity>? = null

  override fun toString(): String = buildString(84) {
      append("GeneratedJsonAdapter(")
      append("DalreZoEntity.OpeningHoursEntity.OpeningHoursDayEntity")
      append(')')
    }

  override fun fromJson(reader: JsonReader):
      DalreZoEntity.OpeningHoursEntity.OpeningHoursDayEntity {
    // Starts null, so an object without "day" passes a placeholder to the default-argument
    // constructor, and the mask tells the constructor to ignore it.
    var day: DayOfWeekEntity? = null
    var slots: List<DalreZoEntity.OpeningHoursEntity.TimeSlotEntity>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is accepted here and still clears bit 0, so {"day": null} gives
          // a null day, not the declared default.
          day = nullableDayOfWeekEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Unlike "day", a null list here is an error; an empty array is accepted as an empty
          // list.
          slots = listOfTimeSlotEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slots",
              "openTimes", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"openTimes": []} leaves bit 0 set, giving mask 0xfffffffe, so this test fails and
    // the reflective path fills in the default for day.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DalreZoEntity.OpeningHoursEntity.OpeningHoursDayEntity(
          day = day,
          slots = slots!!
      )
    }
    // The constructor is looked up once and stored; if two calls run first at the same time, each
    // may do the lookup, which only costs time.
    val localConstructor = this.constructorRef ?:
        DalreZoEntity.OpeningHoursEntity.OpeningHoursDayEntity::class.java.getDeclaredConstructor(DayOfWeekEntity::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
        day,
        slots,
        mask0,
        null
    )
  }

  override
  fun toJson(writer: JsonWriter,
      value_: DalreZoEntity.OpeningHoursEntity.OpeningHoursDayEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    nullableDayOfWeekEntityAdapter.toJson(writer, value_.day)
    writer.name("openTimes")
    listOfTimeSlotEntityAdapter.toJson(writer, value_.slots)
    writer.endObject()
  }
}
