/*
 * Supplies the main ORMLite database and the backup database as Dagger bindings told apart by
 * qualifiers. One DatabaseHelper per application scope owns the main connection source, and the
 * transaction manager and every DAO are built on that source. The backup database shares the
 * version number and migrations but gets a fresh helper on each injection.
 */
package cyvovik.providers

import android.content.Context
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.DaoManager
import com.j256.ormlite.misc.TransactionManager
import com.j256.ormlite.support.ConnectionSource
import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.BackupDb
import norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.BackupDbName
import norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.CyvoVik
import norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.CyvoVikName
import norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.CyvoVikVersion
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugDetails
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Photo
import norlator.mobile.wub.de.apothekeelixier.modules.druginventory.domain.DrugInventoryItem
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionItem
import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.domain.LeafletHistory
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import norlator.mobile.wub.de.apothekeelixier.persistence.DatabaseHelper
import norlator.mobile.wub.de.apothekeelixier.persistence.DatabaseMigrations

/**
 * The app's ORMLite database: its name and version, the open helper, the connection source, the
 * backup database that [norlator.mobile.wub.de.apothekeelixier.persistence.DbManager] copies to and from,
 * and the DAOs of the tables in [DatabaseHelper.tables].
 */
@Module
class CyvoVikModule {

    /**
     * The main database file name, used only by the scoped helper below.
     */
    @Provides
    @CyvoVikName
    fun provideCyvoVikName(): String = "elixier.db"

    // DatabaseHelper.onUpgrade migrates up to version 109
    @Provides
    @CyvoVikVersion
    fun provideCyvoVikVersion(): Int = 109

    /**
     * The backup file has its own name but uses the same version as the main database, so both are
     * opened at one schema version.
     */
    @Provides
    @BackupDbName
    fun provideBackupDbName(): String = "elixier_backup.db"

    /**
     * ApplicationScope keeps a single helper, and so a single main connection source, for the
     * whole application component.
     */
    @Provides
    @ApplicationScope
    @CyvoVik
    fun provideDatabaseHelper(
        @ForApplication context: Context,
        migrations: DatabaseMigrations,
        @CyvoVikName name: String,
        @CyvoVikVersion version: Int
    ): DatabaseHelper = DatabaseHelper(context, migrations, name, version)

    /**
     * Unscoped, but it reads the source from the one scoped helper instead of opening a new
     * database.
     */
    @Provides
    @CyvoVik
    fun provideConnectionSource(@CyvoVik databaseHelper: DatabaseHelper): ConnectionSource =
        databaseHelper.connectionSource

    /** A new connection to the backup database each time; its user closes it. Older backups are migrated on opening. */
    @Provides
    @BackupDb
    fun provideBackupDb(
        @ForApplication context: Context,
        migrations: DatabaseMigrations,
        @BackupDbName name: String,
        @CyvoVikVersion version: Int
    ): ConnectionSource = DatabaseHelper(context, migrations, name, version).connectionSource

    /**
     * A new TransactionManager each injection, always wrapping the main connection and never the
     * backup one.
     */
    @Provides
    @CyvoVik
    fun transactionManager(@CyvoVik connectionSource: ConnectionSource): TransactionManager =
        TransactionManager(connectionSource)

    /**
     * Each DAO's second type argument is its entity's id type: String for Drug, DrugDetails,
     * IssueDescriptor and DrugInventoryItem, Long for all the rest; every DAO uses the main
     * connection.
     */
    @Provides
    fun drugDao(@CyvoVik connectionSource: ConnectionSource): Dao<Drug, String> =
        DaoManager.createDao(connectionSource, Drug::class.java)

    @Provides
    fun drugDetailsDao(@CyvoVik connectionSource: ConnectionSource): Dao<DrugDetails, String> =
        DaoManager.createDao(connectionSource, DrugDetails::class.java)

    @Provides
    fun itemDao(@CyvoVik connectionSource: ConnectionSource): Dao<Item, Long> =
        DaoManager.createDao(connectionSource, Item::class.java)

    @Provides
    fun photoDao(@CyvoVik connectionSource: ConnectionSource): Dao<Photo, Long> =
        DaoManager.createDao(connectionSource, Photo::class.java)

    @Provides
    fun orderDao(@CyvoVik connectionSource: ConnectionSource): Dao<Order, Long> =
        DaoManager.createDao(connectionSource, Order::class.java)

    @Provides
    fun cartDao(@CyvoVik connectionSource: ConnectionSource): Dao<Cart, Long> =
        DaoManager.createDao(connectionSource, Cart::class.java)

    @Provides
    fun reminderDao(@CyvoVik connectionSource: ConnectionSource): Dao<Reminder, Long> =
        DaoManager.createDao(connectionSource, Reminder::class.java)

    @Provides
    fun interactionEntryDao(@CyvoVik connectionSource: ConnectionSource): Dao<InteractionEntry, Long> =
        DaoManager.createDao(connectionSource, InteractionEntry::class.java)

    @Provides
    fun interactionItemDao(@CyvoVik connectionSource: ConnectionSource): Dao<InteractionItem, Long> =
        DaoManager.createDao(connectionSource, InteractionItem::class.java)

    @Provides
    fun issueDescriptorDao(@CyvoVik connectionSource: ConnectionSource): Dao<IssueDescriptor, String> =
        DaoManager.createDao(connectionSource, IssueDescriptor::class.java)

    @Provides
    fun drugInventoryDao(@CyvoVik connectionSource: ConnectionSource): Dao<DrugInventoryItem, String> =
        DaoManager.createDao(connectionSource, DrugInventoryItem::class.java)

    @Provides
    fun leafletHistoryDao(@CyvoVik connectionSource: ConnectionSource): Dao<LeafletHistory, Long> =
        DaoManager.createDao(connectionSource, LeafletHistory::class.java)
}
