/*
 * Converts DynamicTextsResponse to and from JSON objects with three string keys. Reading matches
 * each key against a fixed options list and records in a bit mask which fields appeared. It then
 * calls either the primary constructor or a reflective default-argument constructor, so absent
 * fields take their declared defaults. Writing always emits all three keys.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.dynamictexts.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DynamicTextsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DynamicTextsResponse>() {
  /**
   * The index order here (0, 1, 2) must match the when branches in fromJson; offerExpired is the
   * JSON name of offerEnd.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationExplanation", "priceInformation",
      "offerExpired")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationExplanation")

  /**
   * Default-argument constructor, looked up when first needed and then reused; volatile makes the
   * stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<DynamicTextsResponse>? = null

  override fun fromJson(reader: JsonReader): DynamicTextsResponse {
    var reservationExplanation: String? = null
    var priceInformation: String? = null
    var offerEnd: String? = null

    // All bits start set, and each field read clears its own bit (0, 1, 2), so a bit still set
    // marks a field to default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Keys outside the options list are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          reservationExplanation = this.stringAdapter.fromJson(reader)
          // An explicit JSON null throws here instead of falling back to the default.
          if (reservationExplanation == null) throw Util.unexpectedNull("reservationExplanation",
              "reservationExplanation", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          priceInformation = this.stringAdapter.fromJson(reader)
          if (priceInformation == null) throw Util.unexpectedNull("priceInformation",
              "priceInformation", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          offerEnd = this.stringAdapter.fromJson(reader)
          if (offerEnd == null) throw Util.unexpectedNull("offerEnd", "offerExpired", reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()

    // The mask equals -8 only when all three bits were cleared, meaning every field was present.
    return if (mask == 0xfffffff8.toInt()) {
      DynamicTextsResponse(
          reservationExplanation as String,
          priceInformation as String,
          offerEnd as String
      )
    } else {
      val localConstructor: Constructor<DynamicTextsResponse> = this.constructorRef ?:
      DynamicTextsResponse::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER 
      ).also { this.constructorRef = it }
      // Example: if only priceInformation was read, the mask is 0xfffffffd, so
      // reservationExplanation and offerEnd become empty strings; the trailing null fills the
      // marker parameter.
      localConstructor.newInstance(
          reservationExplanation,
          priceInformation,
          offerEnd,
          mask,
          null 
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DynamicTextsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("reservationExplanation")
    this.stringAdapter.toJson(writer, value.reservationExplanation)
    writer.name("priceInformation")
    this.stringAdapter.toJson(writer, value.priceInformation)
    writer.name("offerExpired")
    this.stringAdapter.toJson(writer, value.offerEnd)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("DynamicTextsResponse").append(')')
  }
}
