/*
 * Converts between JSON text and List<Interval>, both when ORMLite reads a column and for direct
 * callers through the decode and encode helpers; all three use the inherited gson and the lazily
 * built list type.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence

import androidx.annotation.Keep
import com.j256.ormlite.field.FieldType
import com.j256.ormlite.support.DatabaseResults
import com.google.gson.reflect.TypeToken
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Interval
import java.lang.reflect.Type

@Keep
class GsonPersisterIntervalList : GsonPersister() {

    override val type: Type by lazy { object : TypeToken<List<Interval>>() {}.type }

    /**
     * Returns null when data is empty, as Gson does for empty input.
     */
    fun decodeIntervalsFromString(data: String): List<Interval>? =
            gson.fromJson<List<Interval>>(data, type)

    fun encodeIntervalsToString(list: List<Interval>): String? =
            gson.toJson(list)

    override fun resultToSqlArg(fieldType: FieldType, results: DatabaseResults, columnPos: Int): Any? =
            gson.fromJson<Any>(results.getString(columnPos), type)

    companion object {
        private val singleton = GsonPersisterIntervalList()
        @JvmStatic
        fun getSingleton() = singleton
    }
}
