/*
 * Wraps the version check of the @CyvoVik-qualified DatabaseHelper in a Completable that runs it
 * on each subscription, not at construction.
 */
package app.factory.viewmodel

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.CyvoVik
import norlator.mobile.wub.de.apothekeelixier.persistence.DatabaseHelper
import io.reactivex.Completable
import javax.inject.Inject

class CyvoVikUpdateCompletable @Inject constructor(
    @CyvoVik private var drugDatabaseOpenHelper: DatabaseHelper
) : IoMainCompletable0 {

    override fun unscheduledStream(): Completable {
        // Any exception from checkVersion reaches subscribers as onError.
        return Completable.fromCallable {
            drugDatabaseOpenHelper.checkVersion()
        }
    }
}
