/*
 * Restores a single VendorDetails object, not a list, from a JSON text column for ORMLite, via the
 * inherited gson.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence

import androidx.annotation.Keep
import com.j256.ormlite.field.FieldType
import com.j256.ormlite.support.DatabaseResults
import com.google.gson.reflect.TypeToken
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.VendorDetails
import java.lang.reflect.Type

@Keep
class GsonPersisterVendorDetails : GsonPersister() {

    /**
     * Built eagerly during construction, unlike the lazy list types in the other persisters; the
     * singleton is created when the companion initializes.
     */
    override val type: Type = object : TypeToken<VendorDetails>() {}.type

    override fun resultToSqlArg(fieldType: FieldType, results: DatabaseResults, columnPos: Int): Any? =
            gson.fromJson(results.getString(columnPos), type)

    companion object {
        private val singleton = GsonPersisterVendorDetails()
        @JvmStatic
        fun getSingleton() = singleton
    }
}
