/*
 * Refreshes every stored drug item from the server, then repairs the local database. Items whose
 * drug is reported as not found become free text naming their old PZN, and their interactions and
 * reminders are removed. After that, interaction results are recalculated for every remaining
 * interaction entry. migrate runs these steps in this order inside one Completable on
 * subscription, using blocking calls throughout. All writes go through the injected ORMLite DAOs,
 * with item and drug rows saved together by saveItem.
 */
package app.migration

import android.content.Context
import app.network.toApiStatusCode
import com.j256.ormlite.dao.Dao
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionItem
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.endpoints.InteractionService
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder
import norlator.mobile.wub.de.apothekeelixier.utils.retrofit.ApiStatusCode
import io.reactivex.Completable
import java.sql.SQLException
import javax.inject.Inject

@ActivityScope
class ItemMigrator @Inject constructor(private val mItemDao: Dao<Item, Long>,
                                       private val mDrugDao: Dao<Drug, String>,
                                       private val mReminderDao: Dao<Reminder, Long>,
                                       private val mDrugManager: DrugManager,
                                       private val mInteractionEntryDao: Dao<InteractionEntry, Long>,
                                       private val mInteractionItemDao: Dao<InteractionItem, Long>,
                                       private val mInteractionService: InteractionService,
                                       @ForActivity private val context: Context
) {

    @Throws(SQLException::class)
    private fun convertDrugItemsToFreetext(items: MutableList<Item>) {

        // After the type is set to FREETEXT, saveItem writes only the item row and no drug row.
        items.forEach { item ->
            mDrugDao.delete(item.drug)
            item.itemType = Item.ItemType.FREETEXT
            saveItem(item)
        }
    }

    @Throws(SQLException::class)
    private fun removeInteractionsFor(itemList: MutableList<Item>) {
        // The entry list is read once. The nested loops compare every interaction item with every
        // missing item, so the cost grows with entries times links times missing items.
        mInteractionEntryDao.queryForAll()?.let {
            itemList.forEach { item ->
                it.forEach { entry ->
                    entry.items.forEach { interactionItem ->
                        if (interactionItem.item!!._id == item._id) {
                            // The matching link row is deleted, then dropped from the entry's
                            // in-memory collection before the entry is saved again.
                            mInteractionItemDao.delete(interactionItem)
                            (entry.items as MutableCollection<InteractionItem>).remove(interactionItem)
                            mInteractionEntryDao.createOrUpdate(entry)
                        }
                    }
                    // An entry left with no items is deleted. This check runs for every entry once
                    // per missing item, not only after a removal.
                    if (entry.items.isEmpty()) {
                        mInteractionEntryDao.delete(entry)
                    }
                }
            }
        }
    }

    @Throws(SQLException::class)
    private fun removeRemindersFor(itemList: MutableList<Item>) {
        mReminderDao.queryForAll()?.let {
            itemList.forEach { item ->
                it.forEach { reminder ->
                    if (reminder.item!!._id == item._id) {
                        mReminderDao.delete(reminder)
                    }
                }
            }
        }
    }

    @Throws(SQLException::class)
    private fun cleanUpMissingItems(missingItems: MutableList<Item>) {
        // Nothing is touched when every drug was refreshed. Otherwise interactions are removed
        // first, then reminders, and finally the items become free text.
        if (missingItems.isNotEmpty()) {
            removeInteractionsFor(missingItems)
            removeRemindersFor(missingItems)
            convertDrugItemsToFreetext(missingItems)
        }
    }

    /**
     * Nothing runs until subscription, and the callable's 0 result is discarded by Completable. A
     * failure in any step errors the Completable, but this method does not undo writes made by
     * earlier steps.
     */
    fun migrate(): Completable {
        return Completable.fromCallable {
            val deletedItems = refreshDrugItems()
            cleanUpMissingItems(deletedItems)
            updateInteractions()
            0
        }
    }

    @Throws(SQLException::class)
    private fun saveItem(item: Item) {
        // For DRUG items the drug row is written before the item row; other item types write only
        // the item row.
        if (item.itemType == Item.ItemType.DRUG) {
            mDrugDao.createOrUpdate(item.drug)
        }
        mItemDao.createOrUpdate(item)

    }

    /**
     * Try to refresh the stored drug items from the server
     * @return List of items whose drug was not found anymore, with a freetext naming the PZN
     *
     * @throws SQLException
     */
    @Throws(SQLException::class)
    private fun refreshDrugItems(): MutableList<Item> {
        val notFoundItems = mutableListOf<Item>()
        // Only items stored with itemType DRUG are refreshed. Each one is fetched by its PZN with
        // a blocking call, so there is one request per item, in sequence.
        mItemDao.queryForEq("itemType", Item.ItemType.DRUG).forEach { item ->
            try {
                item.drug = mDrugManager.getDrug(item.drug!!.pzn).blockingGet()
                saveItem(item)
            } catch (th: Throwable) {
                // A not-found response keeps the item but gives it an empty Drug and a free text
                // formatted with the old PZN. The item is not saved here; cleanUpMissingItems
                // saves it later.
                if (th.toApiStatusCode() == ApiStatusCode.NOT_FOUND) {
                    val pzn = item.drug!!.pzn
                    item.drug = Drug()
                    item.freetext = context.getString(R.string.migration_freetext_pzn, pzn)
                    notFoundItems.add(item)
                } else {
                    // Any other error aborts the loop and with it the migration. Items refreshed
                    // before the failure stay saved.
                    throw th
                }
            }
        }
        return notFoundItems
    }

    /**
     * Calculate interactions for all existing entries and update database.
     *
     * @throws SQLException
     */
    @Throws(SQLException::class)
    private fun updateInteractions() {

        // For each entry, the PZNs of its items are collected in item order. The interactions for
        // the whole list are then fetched with a blocking call, stored on the entry and saved.
        mInteractionEntryDao.queryForAll().forEach { interactionEntry ->
            val items = mutableListOf<String>()
            interactionEntry.items.forEach {
                // Every linked item must have a drug with a PZN; a null at any level throws and
                // stops the migration.
                items.add(it.item!!.drug!!.pzn!!)
                mInteractionService.getInteractions(items)
            }
            interactionEntry.interaction = mInteractionService.getInteractions(items).blockingGet()
            mInteractionEntryDao.createOrUpdate(interactionEntry)
        }
    }

}
