/*
 * Moves saved drug packages and interaction groups from a legacy SQLite database file into the
 * current stores. Each migrate method first checks that the file exists. It then reads the rows
 * when the stream is subscribed, and resolves each PZN through DrugManager one at a time with
 * concat operators, so row order is kept. The migrate methods finish with a Boolean that compares
 * the number of results to the number of rows read. clearRepositories empties the target stores,
 * and deleteOldDatabase removes the legacy file.
 */
package app.drug.interaction

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.annotation.WorkerThread
import app.torvania.support.Logger
import app.ui.helpers.logDebugWithThrowable
import app.ui.helpers.logErrorWithThrowable
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.persistence.LocalDrugStore
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.business.InteractionManager
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.persistence.InteractionEntryStore
import norlator.mobile.wub.de.apothekeelixier.persistence.PersistenceException
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.net.UnknownHostException
import javax.inject.Inject

@ApplicationScope
class OldDatabaseMigrator @Inject constructor(
    @ForApplication val context: Context,
    internal val interactionRepository: InteractionEntryStore,
    private val itemRepository: LocalDrugStore,
    private val interactionManager: InteractionManager,
    val drugManager: DrugManager
) {
    /**
     * The path is resolved only on first access, and every later check, open or delete reuses the
     * same File.
     */
    private val databaseFile: File by lazy {
        context.getDatabasePath("WubApothekenAppDatabaseReloaded.db")
    }

    fun oldDatabaseExists(): Boolean = databaseFile.exists()

    /**
     * Used by migrateDrugs2. An UnknownHostException stays an error and ends the drug run. Any
     * other lookup failure is logged and becomes Drug.notFound for that PZN, so the remaining
     * packages still run.
     */
    private fun drugOrNotFound(pzng: String): Single<Drug> {
        return drugManager.getDrug(pzng).onErrorResumeNext{
            logErrorWithThrowable("Migration failed for pzn $pzng", it)
            when (it) {
                is UnknownHostException -> Single.error(it)
                else -> Single.just(Drug.notFound(pzng))
            }
        }
    }

    fun migrateDrugs2() : Single<Boolean> {

        // The check runs when the method is called, before any Single exists, so the caller gets
        // the exception directly and not through onError.
        if (!oldDatabaseExists()) {
            throw IllegalArgumentException("Attempt to migrateDrugs when there is no old avo DB present!")
        }

        // fromCallable delays the file read until subscription. concatMapSingle then looks up one
        // PZN at a time in table order.
        return Single.fromCallable(::readDrugPackages)
            .flatMap { drugPackages ->
                Observable.fromIterable(drugPackages)
                    .concatMapSingle { drugOrNotFound(it) }
                    .map { Item(drug = it).apply { favorite = true } }
                    .concatMap(ItemUpdateLambda(this))
                    // wait for all
                    .toList()
                    .doOnSuccess(MigrationResultLogger(drugPackages))
                    .map(MigrationCountMatcher(drugPackages))
            }

    }

    private fun readDrugPackages(): List<String> {
        var result = emptyList<String>()
        // Both use blocks close the cursor and the database even when reading throws. The
        // exception then reaches fromCallable and is emitted as an error.
        SQLiteDatabase.openDatabase(databaseFile.absolutePath, null,0).use { database ->
            database.rawQuery("SELECT * FROM drugpackages",null).use {
                result = readPznList(it)
            }
        }

        return result
    }

    private fun readPznList(cursor: Cursor): List<String> {
        val pzns = mutableListOf<String>()

        val count = cursor.count
        // The guard is required because the do-while reads a row before it tests moveToNext, and
        // an empty cursor has no first row to read.
        if(count>0) {
            cursor.moveToFirst()

            do {
                val pzn = cursor.getString(cursor.getColumnIndex("pzn"))
                pzns.add(pzn)
            } while(cursor.moveToNext())
        }

        return pzns
    }

    fun migrateInteractions2() : Single<Boolean> {

        // As in migrateDrugs2, a missing file throws at call time, before the stream is built.
        if (!oldDatabaseExists()) {
            throw IllegalArgumentException("Attempt to migrateInteractions when there is no old avo DB present!")
        }

        // remembered while reading, compared with the number of migrated entries at the end
        var interactionsMigrationDataList: List<InteractionsMigrationData> = emptyList()
        // The parsed groups are both captured as the expected total and emitted. concatMapIterable
        // then feeds them one by one to migratedInteractionEntries.
        return Observable.fromCallable {
            SQLiteDatabase.openDatabase(databaseFile.absolutePath, null,0).use { database ->
                val migrationData = database.rawQuery("SELECT * FROM wwcdrugs INNER JOIN wwccs on wwccs._id_wwc == wwcdrugs.wwcdrugwwcid ORDER BY wwcdrugwwcid",null).use {
                    readInteractionGroups(it)
                }
                interactionsMigrationDataList = migrationData
                migrationData
            }
        }
            .concatMapIterable{ it }
            .concatMap{migratedInteractionEntries(it)}
            .concatMapSingle{ interaction ->
                interactionManager.updateInteractionsData(interaction).map(InteractionSaveLambda(interaction, this))
            }
            .toList()
            .map{
                logInteractionsFinished(it, interactionsMigrationDataList)
                // Each group yields one entry and one save, so the counts match only if every
                // group made it through. For example, 3 groups read but 2 entries returned gives
                // false.
                it.size == interactionsMigrationDataList.size
            }
    }

    private fun logInteractionsFinished(
        entries: List<InteractionEntry>,
        migrationData: List<InteractionsMigrationData>
    ) {
        Logger.warn("migrateInteractions finished, migrated= ${entries.size} of ${migrationData.size}")
    }

    /**
     * Resolves every PZN of one group, in order, into a list of Items for InteractionEntryBuilder.
     * Because itemForPzn never emits an error, a failed PZN appears as Item.NULL_ITEM and does not
     * end the group.
     */
    private fun migratedInteractionEntries(migrationData: InteractionsMigrationData): Observable<InteractionEntry> {
        return Observable.fromIterable(migrationData.drugPzns)
            .concatMap { itemForPzn(it).toObservable() }
            .toList()
            .map(InteractionEntryBuilder(migrationData))
            .toObservable()
    }

    /**
     * Rows from the join come one per drug, with the group id repeated. The two maps fold them
     * into one InteractionsMigrationData per group. For example, rows (7,A,x), (7,B,x), (9,C,y)
     * give [A,B] named x and [C] named y. The output order follows HashMap iteration, not the SQL
     * ORDER BY.
     */
    private fun readInteractionGroups(cursor: Cursor): List<InteractionsMigrationData> {

        val interactionsMigrationDataList = mutableListOf<InteractionsMigrationData>()
        val count = cursor.count

        if(count>0) {
            val interactionGroupIdToMedsIdsMapping: HashMap<String, MutableList<String>> =
                    HashMap()
            val interactionGroupIdToGroupNameMapping: HashMap<String, String> = HashMap()

            cursor.moveToFirst()
            do {
                val groupId = cursor.getString(cursor.getColumnIndex("wwcdrugwwcid"))
                val medId = cursor.getString(cursor.getColumnIndex("wwcdrugpzn"))
                val name = cursor.getString(cursor.getColumnIndex("wwc_name"))
                // Every row of a group carries the group name, so the last value read is the one
                // kept.
                interactionGroupIdToGroupNameMapping[groupId] = name

                // The first row of a group creates its list, and later rows append to it, which
                // keeps the cursor order within the group.
                var ids: MutableList<String>? = interactionGroupIdToMedsIdsMapping[groupId]
                if (ids == null) {
                    ids = mutableListOf()
                    interactionGroupIdToMedsIdsMapping[groupId] = ids
                }
                ids.add(medId)
            } while (cursor.moveToNext())

            for (groupId in interactionGroupIdToMedsIdsMapping.keys) {
                // Both !! are safe to assume here because the same loop iteration writes each
                // groupId into both maps.
                val ids = interactionGroupIdToMedsIdsMapping[groupId]!!
                val name = interactionGroupIdToGroupNameMapping[groupId]!!
                interactionsMigrationDataList.add(
                    InteractionsMigrationData(
                        ids,
                        name
                    )
                )
            }
        }
        return interactionsMigrationDataList
    }

    /**
     * Any failure becomes Item.NULL_ITEM. This covers an UnknownHostException passed on by
     * drugByPzn as well as a failed updateItem.
     */
    private fun itemForPzn(pzng: String): Single<Item> {
        val drugFetch = drugByPzn(pzng)
        return drugFetch
            .flatMap { drugResponse -> drugManager.updateItem(Item().apply { drug = drugResponse }) }
            .onErrorResumeNext{
                logErrorWithThrowable("Migration failed for pzn $pzng defaulting to ${Item.NULL_ITEM}", it)
                Single.just(Item.NULL_ITEM)
            }
    }

    private fun drugByPzn(pzng: String): Single<Drug> {
        // Same fallback as drugOrNotFound, but logged at debug level. Its UnknownHostException is
        // then absorbed by itemForPzn.
        return drugManager.getDrug(pzng).onErrorResumeNext{
            logDebugWithThrowable("Migration failed for pzn $pzng", it)
            when (it) {
                is UnknownHostException -> Single.error(it)
                else -> Single.just(Drug.notFound(pzng))
            }
        }
    }

    @Throws(PersistenceException::class)
    @WorkerThread
    fun clearRepositories() {
        // Interaction entries are deleted first. If this call throws a PersistenceException,
        // deleteAllItems is never reached and the items stay in place.
        interactionRepository.deleteAll()
        itemRepository.deleteAllItems()
    }

    fun deleteOldDatabase() {

        if (!oldDatabaseExists()) {
            throw IllegalArgumentException("Attempt to deleteOldAvoDbFile when the database file is not present!")
        }

        // A false result from delete is neither logged nor reported, and the method returns
        // normally either way.
        if (databaseFile.delete()) {
            Logger.warn("Successfully deleted old avo DB!")
        }
    }

    companion object {
    }

}
