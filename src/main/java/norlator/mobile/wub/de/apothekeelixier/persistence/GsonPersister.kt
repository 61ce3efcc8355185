/*
 * Maps a field to a string column by writing it as Gson JSON and parsing the column text back on
 * read. ORMLite calls javaToSqlArg when storing, and resultToSqlArg and then sqlArgToJava when
 * loading. The second of these passes its argument through unchanged, so all parsing happens in
 * resultToSqlArg.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType
import com.j256.ormlite.support.DatabaseResults
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.IntervalPolymorphic
import java.lang.reflect.Type

/**
 * Stores a field as JSON text. Subclasses give the [type] of generic fields (lists); used directly it reads
 * the type from the field.
 */
@Keep
open class GsonPersister : StringType(SqlType.STRING, arrayOf()) {

    /**
     * The factory is registered so that IntervalPolymorphic values go through it on both write and
     * read.
     */
    protected val gson: Gson = GsonBuilder().registerTypeAdapterFactory(IntervalPolymorphic.TypeAdapterFactory()).create()

    /**
     * Null makes resultToSqlArg use the field's declared generic type; a subclass overrides this
     * to set the type itself.
     */
    open val type: Type? = null

    /**
     * A null value is passed on as null, not as the JSON text for null.
     */
    override fun javaToSqlArg(fieldType: FieldType, javaObject: Any?): Any? =
        javaObject?.let { gson.toJson(it) }

    /**
     * Gson's fromJson returns null for a null string, so a NULL column loads as null.
     */
    override fun resultToSqlArg(fieldType: FieldType, results: DatabaseResults, columnPos: Int): Any? =
        gson.fromJson<Any>(results.getString(columnPos), type ?: fieldType.field.genericType)

    override fun sqlArgToJava(fieldType: FieldType, sqlArg: Any?, columnPos: Int): Any? = sqlArg

    companion object {
        private val singleton = GsonPersister()

        @JvmStatic
        fun getSingleton() = singleton
    }
}
