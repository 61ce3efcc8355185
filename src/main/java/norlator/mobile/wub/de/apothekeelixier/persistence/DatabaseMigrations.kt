/*
 * Runs one-off schema and data upgrades on the app's SQLite database, one step per method, using
 * raw SQL on the SQLiteDatabase or ORMLite's TableUtils and DAOs on the ConnectionSource. Only
 * migrateReminderIntervals and migrateTo100 carry real logic: the first rewrites stored reminder
 * interval lists through ReminderConverter and records the outcome in AppPreferences, the second
 * restructures the drug and item tables. The remaining steps add a column or table, or hand the
 * database to an injected migration object.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.torvania.support.AppPreferences
import app.torvania.support.Logger
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.DaoManager
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugDetails
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionItem
import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.domain.LeafletHistory
import migrations.NullifyCustomerNumberMigration
import migrations.VendorDetailsMigration
import javax.inject.Inject

@ApplicationScope
class DatabaseMigrations @Inject constructor(
    migrateTo108: NullifyCustomerNumberMigration,
    migrateTo109: VendorDetailsMigration
) {

    /**
     * Field-injected rather than passed to the constructor; migrateReminderIntervals and
     * migrateTo100 both read it, so calling them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appPreferences: AppPreferences

    private val drugsTable = "drugs"
    private val drugPackagesTable = "item_drug_packages"
    private val drugPackageColumn = "drugPackage"
    private val pznColumn = "pzn"
    private val drugPackageItemType = "DRUG_PACKAGE"
    private val remindersTable = "reminders"
    private val idColumn = "_id"
    private val intervalListColumn = "intervalList"

    private val migrationTo108 = migrateTo108
    private val migrationTo109 = migrateTo109

    /**
     * Loads every reminder row and lets a ReminderConverter judge each interval list, then deletes
     * the rows it cannot convert and rewrites the converted ones, all in one transaction; rows
     * that are neither keep their stored list.
     */
    fun migrateReminderIntervals(database: SQLiteDatabase, connectionSource: ConnectionSource) {

        val query = "SELECT $idColumn, $intervalListColumn FROM $remindersTable"

        database.rawQuery(query, null).use { cursor ->
            database.beginTransaction()

            try {
                // All rows are read before any delete or update. Building a ReminderConverter
                // already decodes the stored string, so a decode failure throws inside the try and
                // the whole transaction is rolled back.
                val reminderConverters = mutableListOf<ReminderConverter>()

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val intervalListEncoded = cursor.getString(1)
                    reminderConverters.add(ReminderConverter(id, intervalListEncoded))
                }

                reminderConverters.forEach(ReminderConverter::convertIntervals)

                val unconvertibleReminders =
                    reminderConverters.filter(ReminderConverter::isUnconvertible)
                        .map(ReminderConverter::getReminderId)

                unconvertibleReminders.forEach { id ->
                    database.delete(remindersTable, "$idColumn = ?", arrayOf(id.toString()))
                }

                val convertedIntervals = reminderConverters.filter(ReminderConverter::isConverted)
                    .map { reminderConverter ->
                        reminderConverter.getReminderId() to ContentValues().apply {
                            put(intervalListColumn, reminderConverter.encodeIntervals())
                        }
                    }

                convertedIntervals.forEach { (id, contentValues) ->
                    database.update(remindersTable, contentValues, "$idColumn = ?", arrayOf(id.toString()))
                }

                // With 3 converted and 1 deleted reminder the counts are 3 and 1 and the informed
                // flag becomes true; with 0 and 0 the flag is false.
                with(appPreferences) {
                    setRemindersUpdatedCount(convertedIntervals.size)
                    setRemindersDeletedCount(unconvertibleReminders.size)
                    setInformedAboutRemindersUpdate(convertedIntervals.size + unconvertibleReminders.size > 0)
                }

                // Without this call endTransaction rolls everything back, which is what happens
                // when any step above throws.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * Replaces the drug-package table with the drugs and drug_details tables and moves item
     * references over. It strips leading zeros from PZN values and trims interaction items,
     * logging any failure and rethrowing it as RuntimeException.
     */
    fun migrateTo100(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        //change DB structure to v100

        appPreferences.setNeedsApiV2Migration(true)
        try {
            database.execSQL("DROP TABLE $drugsTable")
            TableUtils.createTable(connectionSource, Drug::class.java)
            TableUtils.createTable(connectionSource, DrugDetails::class.java)
            // PZNs are copied into the new drugs table before item_drug_packages is dropped in the
            // next statement; swapping the two would lose them.
            database.execSQL("INSERT INTO $drugsTable($pznColumn)  SELECT $pznColumn FROM $drugPackagesTable")
            database.execSQL("DROP TABLE $drugPackagesTable")
            database.execSQL("ALTER TABLE items ADD COLUMN drug VARCHAR")
            // Copies drugPackage into the new drug column before the following statement blanks
            // drugPackage, so these two updates must keep this order.
            database.execSQL("UPDATE items SET drug = $drugPackageColumn")
            database.execSQL("UPDATE items SET $drugPackageColumn = ''")
            database.execSQL("UPDATE items SET itemType = '" + Item.ItemType.DRUG + "' WHERE itemType = '" + drugPackageItemType + "'")
            database.execSQL("UPDATE interactions SET interaction = '{}'")
            // ltrim removes only leading '0' characters, so '00123' becomes '123'; it is applied
            // to all four PZN columns below so their values still match each other.
            database.execSQL("UPDATE drugs SET pzn = ltrim(pzn, '0')")
            database.execSQL("UPDATE drug_details SET pzn = ltrim(pzn, '0')")
            database.execSQL("UPDATE druginventoryitem SET pzn = ltrim(pzn, '0')")
            database.execSQL("UPDATE items SET drug = ltrim(drug, '0')")
            //keep at most 15 items per interaction entry
            val interactionDao: Dao<InteractionItem, *> =
                DaoManager.createDao(connectionSource, InteractionItem::class.java)

            // Rows arrive sorted by entry id, then item id, so a counter that restarts whenever
            // the entry id changes numbers each entry's items in id order. For an entry with 17
            // items, the 16th and 17th are deleted.
            var prevInteractionId = -1L
            var countForInteractionId = 0
            for (item in interactionDao.queryBuilder().orderBy("_entry_id", true)
                .orderBy("_id", true).query()) {
                val interactionId = item.interactionEntry?.dbId
                if (interactionId != prevInteractionId) {
                    prevInteractionId = interactionId!!
                    countForInteractionId = 0
                }
                ++countForInteractionId
                if (countForInteractionId > 15) {
                    Logger.warn("Delete item with ID: " + item.dbId!!)
                    interactionDao.delete(item)
                }
            }
        } catch (e: Exception) {
            Logger.verboseWithException("Exception while upgrading DB structure to v.100", e)
            throw RuntimeException(e)
        }
    }

    /**
     * Each column addition is a plain ALTER TABLE, and SQLite rejects adding a column that already
     * exists, so each may run only once on a given database.
     */
    fun addItemOrder(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        database.execSQL("ALTER TABLE items ADD COLUMN itemOrder INTEGER")
    }

    fun addDrugDetailsDistributionState(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        database.execSQL("ALTER TABLE drug_details ADD COLUMN distributionState TEXT")
    }

    fun addDrugVendorName(database: SQLiteDatabase) {
        database.execSQL("ALTER TABLE drugs ADD COLUMN vendorName TEXT")
    }

    fun addOrderSubstitute(database: SQLiteDatabase) {
        database.execSQL("ALTER TABLE orders ADD COLUMN substitute INTEGER")
    }

    fun createLeafletHistoryTable(connectionSource: ConnectionSource) {
        TableUtils.createTable(connectionSource, LeafletHistory::class.java)
    }

    fun addDrugDetailsDosageInfo(database: SQLiteDatabase) {
        database.execSQL("ALTER TABLE drug_details ADD COLUMN dosageInfo TEXT")
    }

    /**
     * The injected migration objects are invoked directly with the database.
     */
    fun runMigrationTo108(database: SQLiteDatabase) {
        migrationTo108(database)
    }

    fun runMigrationTo109(database: SQLiteDatabase) {
        migrationTo109(database)
    }
}
