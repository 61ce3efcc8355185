/*
 * Migrates data from an old database into repositories as one Completable chain, and deletes the
 * old database only after every step succeeds. migrateAvoData first clears the repositories. It
 * then runs the interaction migration and, keeping its Boolean result, the drug migration.
 */
package app.drug.interaction

import app.torvania.support.Logger
import app.ui.helpers.logDebug
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import io.reactivex.Completable
import javax.inject.Inject

@ApplicationScope
class AvoDataMigrator @Inject constructor(
	private val avoMigrationRepo: OldDatabaseMigrator
) {

	private fun deleteOldAvODb() {
		Logger.warn("deleting old db!!")
		avoMigrationRepo.deleteOldDatabase()
	}

	private fun revertAvoDataMigration() {
		Logger.warn("revertAvoDataMigration!")
		avoMigrationRepo.clearRepositories()
	}

	fun deleteOldDatabaseCompletable(): Completable = Completable.fromCallable {
		deleteOldAvODb()
	}

	val isAvoDataMigrated get(): Boolean = avoMigrationRepo.oldDatabaseExists()

	fun migrateAvoData(): Completable {
		logDebug("Migration the from old AvO database started")
		return Completable.fromCallable {
			// Clearing before migrating means each run, including a retry after a failure, starts
			// from cleared repositories.
			revertAvoDataMigration()
		}
			.andThen(avoMigrationRepo.migrateInteractions2())
			.flatMapCompletable {
				val interactionsMigrated = it
				avoMigrationRepo.migrateDrugs2().flatMapCompletable {
					val drugsMigrated = it
					if (interactionsMigrated && drugsMigrated)
						deleteOldDatabaseCompletable()
					else {
						// If either flag is false, for example interactions true and drugs false,
						// the chain fails with this error and the old database is kept.
						Completable.error(Throwable("Could not migrate the data!\nInteractions Migrated=$interactionsMigrated\nDrugsMigrated=$drugsMigrated"))
					}
				}
			}
	}
}
