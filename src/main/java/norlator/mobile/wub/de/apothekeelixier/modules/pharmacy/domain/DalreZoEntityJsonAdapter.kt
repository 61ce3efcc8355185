/*
 * Maps a DalreZoEntity to and from a JSON object with eleven named properties, using Moshi.
 * fromJson accepts the keys in any order and passes each value to the adapter for that property's
 * type. It records in a bitmask which properties were present, then builds the entity directly
 * when all were present. Otherwise it goes through Kotlin's synthetic defaults constructor, so
 * absent properties take their declared defaults. toJson writes every property back in a fixed
 * order, and both directions share the property adapters obtained from Moshi at construction.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DalreZoEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DalreZoEntity>() {
  /**
   * Key order matters: selectName returns the position of the key in this list. That position
   * picks the when branch in fromJson and the mask bit the branch clears, so customerNumber is
   * index 0 and bit 0, and chat is index 10 and bit 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerNumber", "name",
      "contact", "location", "profession", "hasAppSubscription", "pharmacistNames", "openingHours",
      "cooperationId", "appConfig", "chat")

  /**
   * Serves all four String properties: customerNumber, name, profession and cooperationId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerNumber")

  private val contactEntityAdapter: JsonAdapter<DalreZoEntity.ContactEntity> =
      moshi.adapter(DalreZoEntity.ContactEntity::class.java, emptySet(), "contact")

  private val pharmacyLocationEntityAdapter:
      JsonAdapter<DalreZoEntity.PharmacyLocationEntity> =
      moshi.adapter(DalreZoEntity.PharmacyLocationEntity::class.java, emptySet(),
      "location")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasAppSubscription")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "pharmacistNames")

  private val openingHoursEntityAdapter: JsonAdapter<DalreZoEntity.OpeningHoursEntity> =
      moshi.adapter(DalreZoEntity.OpeningHoursEntity::class.java, emptySet(),
      "openingHours")

  private val appConfigEntityAdapter: JsonAdapter<DalreZoEntity.AppConfigEntity> =
      moshi.adapter(DalreZoEntity.AppConfigEntity::class.java, emptySet(), "appConfig")

  private val urlEntityAdapter: JsonAdapter<DalreZoEntity.UrlEntity> =
      moshi.adapter(DalreZoEntity.UrlEntity::class.java, emptySet(), "chat")

  @Volatile
  private var constructorRef: Constructor<DalreZoEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DalreZoEntity)"

  override fun fromJson(reader: JsonReader): DalreZoEntity {
    var customerNumber: String? = null
    var name: String? = null
    var contact: DalreZoEntity.ContactEntity? = null
    var location: DalreZoEntity.PharmacyLocationEntity? = null
    var profession: String? = null
    // Starts as false rather than null because the defaults constructor takes a primitive boolean,
    // and unboxing null there would fail. When the key is absent, this value is ignored in favour
    // of the declared default.
    var hasAppSubscription: Boolean? = false
    var pharmacistNames: List<String>? = null
    var openingHours: DalreZoEntity.OpeningHoursEntity? = null
    var cooperationId: String? = null
    var appConfig: DalreZoEntity.AppConfigEntity? = null
    var chat: DalreZoEntity.UrlEntity? = null
    // Every bit starts set, and each property read clears its own bit, so a bit still set among
    // the low eleven means that property was absent. A duplicate key overwrites the earlier value,
    // and its bit is already clear.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected for every property, so a cleared bit always means a non-null
          // value is held.
          customerNumber = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("customerNumber", "customerNumber", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          contact = contactEntityAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("contact", "contact", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          location = pharmacyLocationEntityAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("location", "location", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          profession = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("profession", "profession", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          hasAppSubscription = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("hasAppSubscription", "hasAppSubscription", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          pharmacistNames = listOfStringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("pharmacistNames", "pharmacistNames", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          openingHours = openingHoursEntityAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("openingHours", "openingHours", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          cooperationId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("cooperationId", "cooperationId", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          appConfig = appConfigEntityAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("appConfig", "appConfig", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          chat = urlEntityAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("chat", "chat", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key and its whole value, nested objects included, are consumed so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffff800 only when bits 0 to 10 are all clear, meaning every property was read,
    // which is what makes the non-null casts below hold.
    if (mask0 == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DalreZoEntity(
          customerNumber = customerNumber as String,
          name = name as String,
          contact = contact as DalreZoEntity.ContactEntity,
          location = location as DalreZoEntity.PharmacyLocationEntity,
          profession = profession as String,
          hasAppSubscription = hasAppSubscription as Boolean,
          pharmacistNames = pharmacistNames as List<String>,
          openingHours = openingHours as DalreZoEntity.OpeningHoursEntity,
          cooperationId = cooperationId as String,
          appConfig = appConfig as DalreZoEntity.AppConfigEntity,
          chat = chat as DalreZoEntity.UrlEntity
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then construct the instance
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DalreZoEntity> = this.constructorRef ?:
          DalreZoEntity::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, DalreZoEntity.ContactEntity::class.java,
          DalreZoEntity.PharmacyLocationEntity::class.java, String::class.java,
          Boolean::class.java, List::class.java, DalreZoEntity.OpeningHoursEntity::class.java,
          String::class.java, DalreZoEntity.AppConfigEntity::class.java,
          DalreZoEntity.UrlEntity::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults. Example: with
      // only customerNumber and name present, mask0 is 0xfffffffc, so bits 2 to 10 are set. Those
      // nine parameters take their defaults, and the nulls passed for them are not used.
      return localConstructor.newInstance(
          customerNumber,
          name,
          contact,
          location,
          profession,
          hasAppSubscription,
          pharmacistNames,
          openingHours,
          cooperationId,
          appConfig,
          chat,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes all eleven properties through the same adapters fromJson uses, so keys and their order
   * are fixed no matter how the input was ordered. A null entity throws instead of producing JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: DalreZoEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerNumber")
    stringAdapter.toJson(writer, value_.customerNumber)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("contact")
    contactEntityAdapter.toJson(writer, value_.contact)
    writer.name("location")
    pharmacyLocationEntityAdapter.toJson(writer, value_.location)
    writer.name("profession")
    stringAdapter.toJson(writer, value_.profession)
    writer.name("hasAppSubscription")
    booleanAdapter.toJson(writer, value_.hasAppSubscription)
    writer.name("pharmacistNames")
    listOfStringAdapter.toJson(writer, value_.pharmacistNames)
    writer.name("openingHours")
    openingHoursEntityAdapter.toJson(writer, value_.openingHours)
    writer.name("cooperationId")
    stringAdapter.toJson(writer, value_.cooperationId)
    writer.name("appConfig")
    appConfigEntityAdapter.toJson(writer, value_.appConfig)
    writer.name("chat")
    urlEntityAdapter.toJson(writer, value_.chat)
    writer.endObject()
  }
}
