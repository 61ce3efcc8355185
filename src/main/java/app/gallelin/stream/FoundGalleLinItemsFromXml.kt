/*
 * Turns raw medication XML into one FoundMedicationPlanItems value. The XML is parsed into a
 * ScheduleList, and each schedule is loaded as items and wrapped. The merger then folds the
 * wrapped results together, starting from an empty value.
 */
package app.gallelin.stream

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.ar.models.FoundMedicationPlanItems
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Parses out [FoundMedicationPlanItems] from the medication XML.
 */
class FoundGalleLinItemsFromXml @Inject constructor(
        private val deserializeXmlUseCase: XmlScheduleParser,
        private val scheduleToItemUseCase: ScheduleItemsLoader,
        private val foundMedPlansReductor: GalleLinItemsMerger
) : IoMainSingle<FoundMedicationPlanItems, String> {

    override fun unscheduledStream(rawXml: String): Single<FoundMedicationPlanItems> {
        // A null medPlans list yields no schedules, so reduce emits only the empty seed; any parse
        // or load error fails the whole Single.
        return deserializeXmlUseCase
                .unscheduledStream(rawXml)
                .flatMapObservable { scheduleList ->
                    Observable.fromIterable(scheduleList.medPlans.orEmpty())
                }
                // concatMapSingle keeps the schedules in their original order
                .concatMapSingle { schedule ->
                    scheduleToItemUseCase.unscheduledStream(schedule)
                            .map(FoundMedicationPlanItems::fromItems)
                }
                .reduce(FoundMedicationPlanItems.getEmpty(), foundMedPlansReductor)
    }
}
