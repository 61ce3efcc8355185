/*
 * Hands back the AvoDataMigrator's migrateAvoData Completable unchanged, adding no scheduling, so
 * callers choose the threads.
 */
package app.factory.viewmodel

import app.drug.interaction.AvoDataMigrator
import io.reactivex.Completable
import javax.inject.Inject

class AvoMigrationRunner @Inject constructor(
    private val avoMigrationManager: AvoDataMigrator,
) {
    fun runMigration(): Completable {
        return avoMigrationManager.migrateAvoData()
    }
}
