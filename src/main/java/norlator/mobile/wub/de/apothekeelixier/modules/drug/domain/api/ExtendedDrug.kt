/*
 * Holds one drug's full detail record for Gson mapping: packaging, dosage form, sale and
 * distribution states, ingredient lists, related product families, vendor data, page metadata and
 * dosage-form images.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DosageFormImageInfo

@Keep
data class ExtendedDrug(
    // drug details
    val pzn: String? = null,
    val packaging: Packaging? = null,
    val isOrderable: Boolean = false,
    val name: String? = null,
    val dosageForm: DosageForm? = null,
    val sellingState: SellingState? = null,
    val distributionState: DistributionState? = null,

    val productLeaflet: List<ProductLeaflet> = listOf(),
    val otherIngredients: List<ExtendedIngredient> = listOf(),
    val additionalEntries: List<ExtendedIngredient> = listOf(),
    val activeIngredients: List<ExtendedIngredient> = listOf(),
    val vendor: List<String> = listOf(),
    val productFams: List<Product> = listOf(),
    val vendorName: String? = null,
    val chapterIntro: String? = null,
    val canonicalFamPzn: String? = null,
    val dosageFormNote: String? = null,

    val title: String? = null,
    val metaDescription: String? = null,
    val metaKeywords: String? = null,
    val applicationMode: ApplicationMode? = null,
    val siblingProductFams: List<Product> = listOf(),

    val teaser: String? = null,
    val divisibility: String? = null,

    val dosageFormImages: List<DosageFormImageInfo> = listOf(),

    @SerializedName("vendorDetails") val vendorDetails: VendorDetailsEntity? = null
)
