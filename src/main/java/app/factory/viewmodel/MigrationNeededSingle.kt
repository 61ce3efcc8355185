/*
 * Emits isAvoDataMigrated as read at subscription time; StartScreenQueueFactory prepends Cancelled
 * to its queue when this emits true.
 */
package app.factory.viewmodel

import app.drug.interaction.AvoDataMigrator
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import javax.inject.Inject

class MigrationNeededSingle @Inject constructor(
    private val avoMigrationManager: AvoDataMigrator,
) : IoMainSingle0<Boolean> {

    override fun unscheduledStream(): Single<Boolean> {
        return Single.fromCallable { avoMigrationManager.isAvoDataMigrated }
    }
}
