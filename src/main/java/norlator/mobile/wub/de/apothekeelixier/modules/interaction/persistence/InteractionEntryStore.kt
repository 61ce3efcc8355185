/*
 * Wraps an injected ORMLite DAO for InteractionEntry rows with insert, query, update and delete
 * calls, each marked to run off the main thread. The store keeps no state of its own besides the
 * DAO, and the ApplicationScope annotation makes Dagger share one instance within that component.
 * Failures from the DAO are rethrown as PersistenceException, so callers handle a single checked
 * error type. Most methods wrap any Exception, but deleteAll wraps only SQLException.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.interaction.persistence

import androidx.annotation.WorkerThread

import app.torvania.support.Logger

import com.j256.ormlite.dao.Dao

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import norlator.mobile.wub.de.apothekeelixier.persistence.PersistenceException

import java.sql.SQLException

import javax.inject.Inject

@ApplicationScope
class InteractionEntryStore @Inject constructor(
    private val interactionEntryDao: Dao<InteractionEntry, Long>
) {
    @WorkerThread
    @Throws(PersistenceException::class)
    fun insert(interactionEntry: InteractionEntry): Int {
        return try {
            // ORMLite create returns the number of rows inserted, which is passed through as the
            // result.
            interactionEntryDao.create(interactionEntry)
        } catch (error: Exception) {
            throw PersistenceException(error)
        }
    }

    /**
     * Deletes all interactions entries
     *
     * @return true if all items are deleted, false otherwise.
     */
    @WorkerThread
    @Throws(PersistenceException::class)
    fun deleteAll(): Boolean {
        return try {
            // All rows are loaded first so the count can be compared with what delete reports. For
            // example, 5 queried and 5 deleted returns true, while 5 queried and 4 deleted returns
            // false.
            val interactionsToDelete = interactionEntryDao.queryForAll()
            val itemsToDelete = interactionsToDelete.size

            val numItemsDeleted = interactionEntryDao.delete(interactionsToDelete)

            Logger.warn(
                "deleteAllInteractionEntries done (itemsToDelete= "
                    + itemsToDelete
                    + ", deletedItemsCount= "
                    + numItemsDeleted
                    + ")"
            )
            numItemsDeleted == itemsToDelete
        } catch (error: SQLException) {
            throw PersistenceException(error)
        }
    }

    /**
     * Delete an interaction entry by id
     */
    @WorkerThread
    @Throws(PersistenceException::class)
    fun deleteById(id: Long) {
        try {
            // The count of deleted rows is discarded, so an id with no matching row passes without
            // error.
            interactionEntryDao.deleteById(id)
        } catch (error: Exception) {
            throw PersistenceException(error)
        }
    }

    /**
     * Retrieves all saved interaction entries
     */
    @WorkerThread
    @Throws(PersistenceException::class)
    fun getAll(): List<InteractionEntry> {
        return try {
            interactionEntryDao.queryForAll()
        } catch (error: java.lang.Exception) {
            throw PersistenceException(error)
        }
    }

    /**
     * Retrieves the interaction entry with the specified id
     *
     * @param id the id of the entry
     */
    @WorkerThread
    @Throws(PersistenceException::class)
    fun getById(id: Long): InteractionEntry {
        return try {
            interactionEntryDao.queryForId(id)
        } catch (error: Exception) {
            throw PersistenceException(
                error
            )
        }
    }

    /**
     * Updates a specific interaction entry.
     *
     * @return the number of updated rows
     */
    @WorkerThread
    @Throws(PersistenceException::class)
    fun update(interactionEntry: InteractionEntry): Int {
        return try {
            // ORMLite matches the row by the entry's id field, so the result is 0 when no row has
            // that id.
            interactionEntryDao.update(interactionEntry)
        } catch (error: Exception) {
            throw PersistenceException(
                error
            )
        }
    }
}
