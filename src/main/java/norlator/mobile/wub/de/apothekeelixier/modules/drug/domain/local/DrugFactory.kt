/*
 * Maps API drug records into local Drug objects, either one at a time or as a whole paged search
 * result. createResultsFrom copies the paging fields and sends each result through createDrugFrom.
 * createDrugFrom fills the constructor, then sets the package fields, the details and the
 * interaction-check text in one apply block. interactionsCheck builds that text from the active
 * ingredient list alone.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.ExtendedDrug
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.PagedSearchResult
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.Packaging
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.VendorDetails

import kotlin.jvm.JvmStatic

object DrugFactory {

    /**
     * Converts a [ExtendedDrug]  into the locale [Drug] implementatuion
     *
     * @param extendedDrug to convert
     * @return converted [Drug]
     */
    @JvmStatic
    fun createDrugFrom(extendedDrug: ExtendedDrug): Drug {
        // A null name becomes an empty string; the other fields pass through as they are.
        return Drug(
            extendedDrug.pzn,
            extendedDrug.isOrderable,
            extendedDrug.name ?: "",
            extendedDrug.chapterIntro,
            extendedDrug.canonicalFamPzn,
            extendedDrug.dosageFormNote,
            extendedDrug.title,
            extendedDrug.metaDescription,
            extendedDrug.metaKeywords,
            extendedDrug.teaser,
            extendedDrug.divisibility
        ).apply {
            // Without packaging, these package fields keep the values Drug already has.
            extendedDrug.packaging?.let {
                packageUnit = it.quantityUnit ?: ""
                standardPackage = it.standardPackage ?: ""
                packageSize = it.quantity ?: ""
                isPackageCountable = it.isCountable
            }
            // details still gets a Packaging when the API sent none, and the shared NO_DETAILS
            // vendor object when vendorDetails is null.
            details = DrugDetails(
                extendedDrug.pzn,
                extendedDrug.dosageForm,
                extendedDrug.sellingState,
                extendedDrug.packaging ?: Packaging(),
                extendedDrug.distributionState,
                extendedDrug.productLeaflet,
                extendedDrug.otherIngredients,
                extendedDrug.additionalEntries,
                extendedDrug.activeIngredients,
                extendedDrug.productFams,
                extendedDrug.siblingProductFams,
                extendedDrug.applicationMode,
                extendedDrug.dosageFormImages,
                extendedDrug.vendorDetails?.let { VendorDetails(it) } ?: VendorDetails.NO_DETAILS
            )
            interactionCheckSubstances = interactionsCheck(extendedDrug)
        }
    }

    /**
     * Converts a [PagedSearchResult] of [ExtendedDrug] into the locale [Drug] implementatuion
     *
     * @param extendedResult to convert
     * @return converted results
     */
    fun createResultsFrom(extendedResult: PagedSearchResult<ExtendedDrug>): PagedSearchResult<Drug> {
        val result = PagedSearchResult<Drug>()
        result.limit = extendedResult.limit
        result.maxResults = extendedResult.maxResults
        result.offset = extendedResult.offset
        // The order of the results is kept.
        result.results = extendedResult.results.map { extendedDrug -> createDrugFrom(extendedDrug) }
        return result
    }

    /**
     * Joins with commas the names of ingredients whose excipientId is null. After each name it
     * appends " (=name)" from the first entry whose excipientId equals that ingredient's idAndHAS.
     * Example: A with idAndHAS 5 and no excipientId, plus B with excipientId 5, gives "A (=B)"; B
     * itself is not listed. A null idAndHAS is treated as -1, so it only matches an excipientId of
     * -1.
     */
    private fun interactionsCheck(ed: ExtendedDrug): String {
        val sb = StringBuilder()
        // Stays true until the first name is appended, so no comma leads the text.
        var nm = true
        ed.activeIngredients.forEach { (idAndHAS, _, _, excipientId, excipientName) ->
            if (excipientId == null) {
                sb.append(if (nm) "" else ", ").append(excipientName)
                for ((_, _, _, excipientId, excipientName) in ed.activeIngredients) {
                    val eid = idAndHAS ?: -1
                    if (excipientId != null && eid == excipientId) {
                        sb.append(" (=")
                        sb.append(excipientName)
                        sb.append(")")
                        break
                    }
                }
                nm = false
            }
        }
        return sb.toString()
    }
}
