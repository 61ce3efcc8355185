/*
 * Appends a reminders-updated result with the deleted and updated counts from the preferences,
 * when the preferences report that the user is informed about the reminders update.
 */
package app.messages

import app.torvania.support.AppPreferences
import app.homescreen3.OperationResult
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import io.reactivex.Single
import java.util.Deque
import javax.inject.Inject

class RemindersMessageUseCase @Inject constructor(
    private val appPreferences: AppPreferences
) : IoMainSingle<Deque<OperationResult>, Deque<OperationResult>> {

    override fun unscheduledStream(param: Deque<OperationResult>): Single<Deque<OperationResult>> =
        Single.fromCallable {
            // Nothing is read from the preferences until subscription, because the block runs
            // inside fromCallable.
            if (appPreferences.isInformedAboutRemindersUpdate()) {
                param.add(
                    OperationResult.RemindersUpdated(
                        appPreferences.getRemindersDeletedCount(),
                        appPreferences.getRemindersUpdatedCount()
                    )
                )
            }
            param
        }
}
