/*
 * Records the stock on hand for one drug, keyed by PZN, as an ORMLite row that can also be passed
 * between Android components as a Parcelable. Changes to the amount go through incrementAmount,
 * which logs each change.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.druginventory.domain

import app.torvania.support.Logger
import android.os.Parcelable
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import kotlinx.android.parcel.Parcelize
import kotlin.math.max

@DatabaseTable(tableName = DrugInventoryItem.TABLE_NAME)
@Parcelize
data class DrugInventoryItem(
		@DatabaseField(id = true, columnName = DrugInventoryItem.COLUMN_PZN)
		var pzn: String? = null,
		@DatabaseField
		var availableAmount: Double = 0.0): Parcelable{

	constructor(pzn: String): this(pzn, 0.0)

	fun incrementAmount(amount: Double){
		val oldAmount = availableAmount
		// A negative amount subtracts, and the result is floored at zero: 2.0 + (-5.0) stores 0.0,
		// not -3.0.
		val newAmount = max(oldAmount + amount, 0.0)
		Logger.warn("Inventory updated: PZN=$pzn amount=$amount ($oldAmount -> $newAmount)")
		availableAmount = newAmount
	}

	companion object{
		const val TABLE_NAME = "druginventoryitem"

		const val COLUMN_PZN = "pzn"

		/**
		 * A single shared instance with a null pzn and an amount of 0.0.
		 */
		val NULL = DrugInventoryItem()
	}
}
