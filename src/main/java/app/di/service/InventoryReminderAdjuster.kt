/*
 * Applies a batch of reminder notifications to drug inventory and returns the drugs that are
 * running low. adjust streams the reminders through LegacyReminderFilter and subtracts each dosage
 * from inventory. It pairs each updated inventory entry with its drug item and keeps only the
 * pairs that LowStockFilter accepts. withNow and withTest return new copies instead of changing
 * this instance, and withNow must be applied before adjust.
 */
package app.di.service

import org.threeten.bp.ZonedDateTime
import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.druginventory.domain.DrugInventoryItem
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.ReminderNotificationData
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class InventoryReminderAdjuster(
		drugInventoryManager: DrugInventoryManager,
		drugManager: DrugManager,
		packageSizesFilter: LowStockFilter,
		now: ZonedDateTime?,
		isTest: Boolean
) {

	/**
	 * This is the injection entry point. It leaves now null, so an injected instance cannot run
	 * adjust until withNow supplies a time.
	 */
	@Inject
	constructor(
			drugInventoryManager: DrugInventoryManager,
			drugManager: DrugManager,
			packageSizesFilter: LowStockFilter
	) : this(drugInventoryManager, drugManager, packageSizesFilter, isTest = false, now = null)

	private val drugInventoryManager = drugInventoryManager
	private val drugManager = drugManager
	private val packageSizesFilter = packageSizesFilter

	private val now: ZonedDateTime? = now

	private val isTest = isTest

	fun adjust(reminderList: List<ReminderNotificationData>): Single<List<Pair<Item, DrugInventoryItem>>> {
		// The exception is thrown when adjust is called, not as an error of the returned Single.
		if (this.now == null) {
			throw IllegalStateException("Now should be set via wither")
		}
		// concatMapSingle waits for each decrement before starting the next, so updates run one at
		// a time and results keep the order of reminderList.
		return Flowable.fromIterable(reminderList)
				.filter(LegacyReminderFilter(isTest, now!!))
				.concatMapSingle { reminderData: ReminderNotificationData -> decrementDosage(reminderData) }
				.filter(packageSizesFilter)
				.toList()
	}

	private fun decrementDosage(o: ReminderNotificationData):
			Single<Pair<Item, DrugInventoryItem>> {
		// pzn and dosage must be non-null, because the !! operators throw NullPointerException
		// otherwise.
		return drugInventoryManager
				.decrementInventory(o.pzn!!, o.dosage!!)
				.flatMap { drugInventoryItem ->
					drugManager.getItemByPzn(o.pzn).map { item -> Pair(item, drugInventoryItem) }
				}
	}

	fun withTest(isTest: Boolean): InventoryReminderAdjuster {
		return InventoryReminderAdjuster(
				this.drugInventoryManager,
				this.drugManager,
				this.packageSizesFilter,
				this.now,
				isTest
		)
	}

	fun withNow(now: ZonedDateTime): InventoryReminderAdjuster {
		return InventoryReminderAdjuster(
			drugInventoryManager = this.drugInventoryManager,
			drugManager = this.drugManager,
			packageSizesFilter =  this.packageSizesFilter,
			now = now,
			isTest = this.isTest
		)
	}
}
