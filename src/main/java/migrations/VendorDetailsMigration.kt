/*
 * Adds a vendorDetails text column to drug_details and fills it for each existing row. The row's
 * vendor column is read as a JSON string list, its first entries are folded into a VendorDetails
 * value, and that value is stored back as JSON, keyed by pzn. The schema change must run before
 * the updates, because they write to the new column.
 */
package migrations

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.VendorDetails
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.IntervalPolymorphic
import norlator.mobile.wub.de.apothekeelixier.persistence.migrations.OrmLiteMigration
import javax.inject.Inject

class VendorDetailsMigration @Inject constructor() : OrmLiteMigration {

    private val gson = GsonBuilder()
            .registerTypeAdapterFactory(IntervalPolymorphic.TypeAdapterFactory())
            .create()

    override fun invoke(sqLiteDatabase: SQLiteDatabase) {
        val ddlStatement = "ALTER TABLE drug_details ADD COLUMN vendorDetails VARCHAR"
        sqLiteDatabase.execSQL(ddlStatement)

        sqLiteDatabase
                .query(
                        "drug_details", arrayOf("pzn", "vendor"),
                        "", emptyArray(), "",
                        "", ""
                )
                .forEachRow {
                    val pzn = it.getString(0)
                    val vendors = parseStringList(it.getString(1) ?: "")
                    // The first three vendors of the old list go into the respective fields
                    val vendorDetails = vendors.foldIndexed(VendorDetails.NO_DETAILS) { index, details, vendor ->
                        when (index) {
                            0 -> details.copy(name = vendor)
                            1 -> details.copy(city = vendor)
                            2 -> details.copy(url = vendor)
                            else -> details
                        }
                    }
                    val vendorDetailsJson = gson.toJson(vendorDetails)

                    val values = ContentValues().apply { put("vendorDetails", vendorDetailsJson) }
                    sqLiteDatabase.update("drug_details", values, "pzn=?", arrayOf(pzn))
                }
    }

    /**
     * The cursor starts before the first row, so moveToNext both advances it and ends the loop
     * after the last row.
     */
    private fun Cursor.forEachRow(lambda: (Cursor) -> Any) {
        while (moveToNext()) {
            lambda(this)
        }
    }

    private fun parseStringList(str: String): List<String> {
        val typeToken = object : TypeToken<List<String>>() {}.type
        // Any parse error gives an empty list, so that row keeps NO_DETAILS.
        return try {
            gson.fromJson(str, typeToken)
        } catch (e: Exception) {
            emptyList()
        }
    }
}
