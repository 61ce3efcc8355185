package app.dataimport

import app.preorder.UserDataSource
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainFlowable0
import norlator.mobile.wub.de.apothekeelixier.dagger.ImportEvent
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User
import javax.inject.Inject

/**
 * Emits the user data again each time a backup has been imported (the import event of
 * `DbBackupManager.importBackup`), so that screens showing it can refresh.
 */
class DataImportedUseCase @Inject constructor(
    @ImportEvent private val importEvents: PublishProcessor<Boolean>,
    private val userDataSource: UserDataSource
) : IoMainFlowable0<User> {

    /**
     * False events are dropped. concatMapSingle loads the user data for one import at a time, in
     * order, so a later load never overtakes an earlier one.
     */
    override fun unscheduledStream(): Flowable<User> =
        importEvents
            .filter { imported -> imported }
            .concatMapSingle { userDataSource.unscheduledStream() }
}
