/*
 * Reads and writes IssueListResponse as a JSON object with the keys total, offset, limit and
 * results, using one Int adapter for the three numbers and one List<IssueListElement> adapter for
 * the list, both obtained from Moshi once at construction. fromJson records which keys it saw in a
 * bit mask. When all four keys appear, it calls the primary constructor. Otherwise it passes the
 * mask to a constructor found by reflection and cached. toJson writes all four keys in a fixed
 * order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IssueListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IssueListResponse>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 is total, 1 is offset, 2 is
     * limit and 3 is results.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "offset", "limit",
            "results")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "total")

    private val listOfIssueListElementAdapter: JsonAdapter<List<IssueListElement>> =
            moshi.adapter<List<IssueListElement>>(Types.newParameterizedType(List::class.java,
            IssueListElement::class.java), emptySet(), "results")

    @Volatile
    private var constructorRef: Constructor<IssueListResponse>? = null

    override fun fromJson(reader: JsonReader): IssueListResponse {
        var total: Int = 0
        var offset: Int = 0
        var limit: Int = 0
        var results: List<IssueListElement>? = null
        // Starts with every bit set, and each key read clears its own bit (1, 2, 4 or 8), so a bit
        // still set marks an absent property.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a key that is present throws instead of leaving the value
                    // unset.
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
							reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset",
                            "offset", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit",
                            "limit", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    results = listOfIssueListElementAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("results", "results", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown keys are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four properties were present, so the primary constructor can be used directly
        if (mask0 == -16) {
			return IssueListResponse(
					total = total,
					offset = offset,
					limit = limit,
					results = results!!
			)
		} else {
            // For example, if only total and results are present, the mask is -1 & ~1 & ~8 = -10,
            // not -16, so this path runs with offset and limit flagged as absent.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = IssueListResponse::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The arguments follow the looked-up signature: the four values, then the mask, then
            // null in the marker slot.
            return localConstructor!!.newInstance(total, offset, limit, results, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: IssueListResponse?) {
        // Null is refused here, so nullable values need a wrapping adapter such as nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("results")
        listOfIssueListElementAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(IssueListResponse)"
    }
}
