/*
 * Builds the drug list by pairing each stored reminder's item with that reminder's info. The
 * lookups run one at a time, so the list keeps the manager's reminder order.
 */
package app.dayplan

import app.streams.ReminderInfoSingle
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class GetDrugListItemsUseCase @Inject constructor(
    private val getAllRemindersUseCase: GetAllRemindersUseCase,
    private val getReminderInfoUseCase: ReminderInfoSingle
) : IoMainSingle0<List<DrugListItem>> {
    override fun unscheduledStream(): Single<List<DrugListItem>> {
        return getAllRemindersUseCase
            .getAllReminders()
            .flatMapObservable {
                Observable.fromIterable(it)
            }
            .concatMapSingle { reminder ->
                getReminderInfoUseCase.unscheduledStream(reminder).map {
                    // A reminder whose item is null throws NullPointerException here, which fails
                    // the whole Single. Any failed info lookup fails it too.
                    DrugListItem(
                        reminder.item!!,
                        it
                    )
                }
            }
            .toList()
    }

}
