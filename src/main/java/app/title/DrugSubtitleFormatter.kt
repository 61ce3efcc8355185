/*
 * Builds a drug subtitle. For drugs with multiple packages it shows a localized multiple-packages
 * text, placed under the vendor name when that name is not blank; for other drugs it falls back to
 * DrugSubtitleExtractor.
 */
package app.title

import android.content.Context
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import javax.inject.Inject

/**
 * Extracts subtitle for a drug differently than [DrugSubtitleExtractor] based on if the drug appears
 * in multiple packages or not.
 */
class DrugSubtitleFormatter @Inject constructor(
    private val subtitleExtractor: DrugSubtitleExtractor,
    @ForActivity private val context: Context
) {

    fun getSubtitle(drug: Drug): String {
        return when {
            // Order matters: this vendor-plus-text case must be checked before the bare
            // multiple-packages case, which would otherwise match first and drop the vendor name.
            drug.details.vendorDetails.name.isNotBlank() && drug.details.hasMultiplePackages -> listOf(
                drug.details.vendorDetails.name,
                getMultiplePackagesText()
            ).joinToString(separator = "\n")
            drug.details.hasMultiplePackages -> getMultiplePackagesText()
            else -> subtitleExtractor(drug)
        }
    }

    private fun getMultiplePackagesText() = context.getString(R.string.drug_multiple_packages)
}
