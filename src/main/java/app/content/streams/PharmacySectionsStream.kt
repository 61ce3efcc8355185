/*
 * Builds the knowledge sections offered for the current pharmacy from its app configuration. News
 * and magazines depend only on their own config flags. Herbs, adviser, glossary and laboratory
 * also need the app to be non-universal. The list is then sorted with SectionOrderComparator, so
 * its order follows the KnowledgeSection declaration rather than the order of the add calls.
 */
package app.content.streams

import di.services.IsAppUniversalUseCase
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.isAdviceEnabled
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.isGlossaryEnabled
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.isHealingPlantsEnabled
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.isLaboFindingsEnabled
import io.reactivex.Single
import javax.inject.Inject
import app.knowledge.KnowledgeSection
import app.streams.GetCurrentPharmacyUseCase

class PharmacySectionsStream @Inject constructor(
    private val currentPharmacyUseCase: GetCurrentPharmacyUseCase,
    private val isAppUniversalUseCase: IsAppUniversalUseCase
) : IoMainSingle0<List<KnowledgeSection>> {

    override fun unscheduledStream(): Single<List<KnowledgeSection>> {
        return currentPharmacyUseCase.observePharmacy().map { dalreZo ->
            val config = dalreZo.appConfig
            // isUniversal is asked once for each emitted pharmacy and reused for all four checks
            // below.
            val isUniversal = isAppUniversalUseCase.isUniversal()

            buildList {
                if (config.news.enabled) add(KnowledgeSection.NEWS)
                if (config.printMagazines.previewEnabled) add(KnowledgeSection.MAGAZINES)

                // For example, in a universal app with every flag enabled, the list holds only
                // NEWS and MAGAZINES.
                if (!isUniversal && config.isHealingPlantsEnabled) {
                    add(KnowledgeSection.HERBS)
                }
                if (!isUniversal && config.isAdviceEnabled) {
                    add(KnowledgeSection.ADVISER)
                }
                if (!isUniversal && config.isGlossaryEnabled) {
                    add(KnowledgeSection.GLOSSARY)
                }
                if (!isUniversal && config.isLaboFindingsEnabled) {
                    add(KnowledgeSection.LABORATORY)
                }

                // The sort works in place on the list being built, so the returned list is already
                // ordered. With all flags off, the list is empty.
                sortWith(SectionOrderComparator)
            }
        }
    }
}
