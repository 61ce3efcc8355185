/*
 * Opens the app's SQLite database through ORMLite, builds every entity table when the database is
 * first created, and steps older schemas forward through the migrations helper. DbManager walks
 * the companion's table list when it clears and copies data. A new entity class must be added
 * there to be created and included in backups.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugDetails
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Photo
import norlator.mobile.wub.de.apothekeelixier.modules.druginventory.domain.DrugInventoryItem
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionItem
import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.domain.LeafletHistory
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import app.torvania.support.Logger

import java.sql.SQLException

class DatabaseHelper constructor(
        @ForApplication context: Context,
        private val upgradeHelper: DatabaseMigrations,
        databaseName: String,
        databaseVersion: Int
) : OrmLiteSqliteOpenHelper(context, databaseName, null, databaseVersion) {

    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        try {
            // Tables are created in array order; an SQLException on any of them is logged and
            // rethrown as RuntimeException, so opening the database fails instead of continuing.
            for (c in DatabaseHelper.tables) {
                Logger.warn("Create table: " + c.simpleName)
                TableUtils.createTable(connectionSource, c)
            }
        } catch (e: SQLException) {
            Logger.warn("Exception while creating DB structure")
            throw RuntimeException(e)
        }
    }

    override fun onUpgrade(database: SQLiteDatabase, connectionSource: ConnectionSource,
                           oldVersion: Int, newVersion: Int) {
        // The checks are independent ifs, not else branches, so every step above the stored
        // version runs in ascending order; for example oldVersion 105 runs the 106, 107, 108 and
        // 109 steps. newVersion is not consulted, so a new schema version needs its own check
        // appended here.
        if (oldVersion < 100) upgradeHelper.migrateTo100(database, connectionSource)
        if (oldVersion < 101) upgradeHelper.addItemOrder(database, connectionSource)
        if (oldVersion < 102) upgradeHelper.addDrugDetailsDistributionState(database, connectionSource)
        if (oldVersion < 103) upgradeHelper.migrateReminderIntervals(database, connectionSource)
        if (oldVersion < 104) upgradeHelper.addDrugVendorName(database)
        if (oldVersion < 105) upgradeHelper.addOrderSubstitute(database)
        if (oldVersion < 106) upgradeHelper.createLeafletHistoryTable(connectionSource)
        if (oldVersion < 107) upgradeHelper.addDrugDetailsDosageInfo(database)
        if (oldVersion < 108) upgradeHelper.runMigrationTo108(database)
        if (oldVersion < 109) upgradeHelper.runMigrationTo109(database)
    }

    /**
     * Reading the version forces the writable database open, which is when SQLiteOpenHelper runs
     * onCreate or onUpgrade; the value itself is discarded.
     */
    fun checkVersion() {
        writableDatabase.version
    }

    companion object {
        /**
         * The order here sets the order of table creation, clearing and copying.
         */
        val tables = arrayOf(
                Drug::class.java,
                DrugDetails::class.java,
                Item::class.java,
                Photo::class.java,
                Order::class.java,
                Cart::class.java,
                Reminder::class.java,
                InteractionEntry::class.java,
                InteractionItem::class.java,
                IssueDescriptor::class.java,
                DrugInventoryItem::class.java,
                LeafletHistory::class.java
        )
    }
}
