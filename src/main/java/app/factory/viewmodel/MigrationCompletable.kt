/*
 * Returns the AvoDataMigrator's deleteOldDatabaseCompletable unchanged, adding no work or
 * scheduling of its own in unscheduledStream.
 */
package app.factory.viewmodel

import app.drug.interaction.AvoDataMigrator
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import io.reactivex.Completable
import javax.inject.Inject

class MigrationCompletable @Inject constructor(
    private val avoMigrationManager: AvoDataMigrator,
) : IoMainCompletable0 {

    override fun unscheduledStream(): Completable {
        return avoMigrationManager.deleteOldDatabaseCompletable()
    }
}
