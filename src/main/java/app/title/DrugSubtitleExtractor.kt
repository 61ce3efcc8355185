package app.title

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.packageInfo
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PznFormatter
import javax.inject.Inject

/**
 * Extracts package info, vendor details, and pzn and combines them (excluding empty values) separated by a `|`.
 */
class DrugSubtitleExtractor @Inject constructor(private val pznFormatter: PznFormatter) : (Drug) -> String {

    /**
     * Null or blank parts are dropped before joining, so there are no doubled or trailing
     * separators. With an empty vendor name, "20 St" and the formatted PZN give "20 St | <pzn>".
     * If all three are empty, the result is "".
     */
    override fun invoke(drug: Drug): String {
        return listOf(
            drug.packageInfo,
            drug.details.vendorDetails.name,
            drug.pzn?.run(pznFormatter::formatPzn) ?: ""
        )
            .filter { it.isNullOrBlank() == false }
            .joinToString(separator = " | ")
    }
}
