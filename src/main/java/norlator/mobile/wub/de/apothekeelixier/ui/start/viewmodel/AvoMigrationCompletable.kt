/*
 * Wraps a legacy user migration in a Completable whose action runs when subscribed.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.start.viewmodel

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0

import io.reactivex.Completable

import app.di4.LegacyUserMigrator

import javax.inject.Inject

class AvoMigrationCompletable @Inject constructor(
    private val migration: LegacyUserMigrator
) : IoMainCompletable0 {
    override fun unscheduledStream(): Completable = Completable.fromAction {
        // When no legacy user exists, the stream completes without doing anything.
        if (migration.hasLegacyUser()) {
            migration.migrateLegacyUser()
        }
    }
}
