/*
 * Defines the drug record that ORMLite stores in the "drugs" table through DrugDao, keyed by pzn,
 * and that Android can pass between components as a Parcelable. The details property has no
 * DatabaseField annotation, so it is never read from or written to the table and starts as
 * NO_DETAILS. The packageInfo extension prefers the quantity and unit from details and otherwise
 * falls back to packageSize with packageUnit.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local

import android.os.Parcelable
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import norlator.mobile.wub.de.apothekeelixier.modules.drug.persistence.DrugDao
import kotlinx.android.parcel.Parcelize

/**
 * Data class which represents data of simple version of drug object
 */
@DatabaseTable(tableName = Drug.TABLE_NAME, daoClass = DrugDao::class)
@Parcelize
data class Drug(

    @field:DatabaseField(id = true, columnName = COLUMN_PZN)
    var pzn: String? = null,

    @field:DatabaseField
    var isOrderable: Boolean = false,

    @field:DatabaseField
    var name: String = "",

    @field:DatabaseField
    var chapterIntro: String? = null,

    @field:DatabaseField
    var canonicalFamPzn: String? = null,

    @field:DatabaseField
    var dosageFormNote: String? = null,

    @field:DatabaseField
    var title: String? = null,

    @field:DatabaseField
    var metaDescription: String? = null,

    @field:DatabaseField
    var metaKeywords: String? = null,

    @field:DatabaseField
    var teaser: String? = null,

    @field:DatabaseField
    var divisibility: String? = null,

    @field:DatabaseField
    var packageSize: String? = null,

    @field:DatabaseField
    var packageUnit: String = "",

    @field:DatabaseField
    var standardPackage: String? = null,

    @field:DatabaseField(columnName = Drug.COLUMN_PACKAGE_COUNTABLE)
    var isPackageCountable: Boolean = false,

    @field:DatabaseField
    var interactionCheckSubstances: String? = null,

    var details: DrugDetails = DrugDetails.NO_DETAILS

) : Parcelable {

    /**
     * Turns the text packageSize into a number: null is treated as "0.0", and unparseable text
     * falls to the catch and gives 0.0. For example, "50" gives 50.0, while "50 St" gives 0.0.
     */
    fun getPackageSizeNumericValue(): Double {
        return try {
            val value = this.packageSize ?: "0.0"
            java.lang.Double.parseDouble(value)
        } catch (e: Exception) {
            0.0
        }
    }

    companion object {

        const val TABLE_NAME = "drugs"
        const val COLUMN_PZN = "pzn"
        const val COLUMN_VENDOR_NAME = "vendorName"
        /**
         * The column name differs from the property name isPackageCountable, so queries must use
         * this constant.
         */
        const val COLUMN_PACKAGE_COUNTABLE = "packageIsCountable"

        /**
         * Drug when the search term didn't match a drug
         */
        fun notFound(searchText: CharSequence): Drug {
            // Builds a placeholder that carries only the search text as its name. It has a null
            // pzn and default values everywhere else.
            return Drug().apply {
                name = searchText.toString()
            }
        }
    }

}

/** Returns package information: either package amount and unit (if amount given) or package size and unit */
val Drug.packageInfo: String
    get() = "${details.packaging.quantity ?: ""} ${details.packaging.quantityUnit ?: ""}".takeIf { it.isNotBlank() } ?: "${packageSize ?: ""} $packageUnit".takeIf { it.isNotBlank() } ?: ""
