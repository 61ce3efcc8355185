/*
 * Represents a drug's details both as an ORMLite table row keyed by pzn and as a Parcelable that
 * can be passed between Android components. Each nested object or list is stored in one column
 * through a Gson-based persister. The computed has/is flags turn nullable or empty fields into
 * plain booleans for callers. A shared all-default instance stands for "no details".
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local

import android.os.Parcelable
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.ApplicationMode
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.DistributionState
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.DosageForm
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.ExtendedIngredient
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.Packaging
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.Product
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.ProductLeaflet
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.SellingState
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.VendorDetails
import norlator.mobile.wub.de.apothekeelixier.persistence.GsonPersister
import norlator.mobile.wub.de.apothekeelixier.persistence.GsonPersisterDosageFormImageInfo
import norlator.mobile.wub.de.apothekeelixier.persistence.GsonPersisterExtendedIngredientList
import norlator.mobile.wub.de.apothekeelixier.persistence.GsonPersisterProductLeafletList
import norlator.mobile.wub.de.apothekeelixier.persistence.GsonPersisterProductList
import norlator.mobile.wub.de.apothekeelixier.persistence.GsonPersisterVendorDetails
import kotlinx.android.parcel.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which ORMLite uses to create rows it reads.
 */
@DatabaseTable(tableName = DrugDetails.TABLE_NAME)
@Parcelize
class DrugDetails(
        @DatabaseField(id = true, columnName = COLUMN_PZN)
        var pzn: String? = null,

        @DatabaseField(persisterClass = GsonPersister::class)
        var dosageForm: DosageForm? = null,

        @DatabaseField(persisterClass = GsonPersister::class)
        var sellingState: SellingState? = null,

        @DatabaseField(persisterClass = GsonPersister::class)
        var packaging: Packaging = Packaging(),

        @DatabaseField(columnName = COLUMN_DISTRIBUTION_STATE, persisterClass = GsonPersister::class)
        var distributionState: DistributionState? = null,

        @DatabaseField(persisterClass = GsonPersisterProductLeafletList::class)
        var productLeaflet: List<ProductLeaflet>? = listOf(),

        @DatabaseField(persisterClass = GsonPersisterExtendedIngredientList::class)
        var otherIngredients: List<ExtendedIngredient> = listOf(),

        @DatabaseField(persisterClass = GsonPersisterExtendedIngredientList::class)
        var additionalEntries: List<ExtendedIngredient> = listOf(),

        @DatabaseField(persisterClass = GsonPersisterExtendedIngredientList::class)
        var activeIngredients: List<ExtendedIngredient> = listOf(),

        @DatabaseField(persisterClass = GsonPersisterProductList::class)
        var productFams: List<Product> = listOf(),

        @DatabaseField(persisterClass = GsonPersisterProductList::class)
        var siblingProductFams: List<Product>? = null,

        @DatabaseField(persisterClass = GsonPersister::class)
        var applicationMode: ApplicationMode? = null,

        @DatabaseField(columnName = COLUMN_DOSAGE_INFO, persisterClass = GsonPersisterDosageFormImageInfo::class)
        var dosageFormImages: List<DosageFormImageInfo>? = null,

        @DatabaseField(columnName = COLUMN_VENDOR_DETAILS, persisterClass = GsonPersisterVendorDetails::class)
        var vendorDetails: VendorDetails = VendorDetails.NO_DETAILS
) : Parcelable {

    // A null selling state gives a null title, and isNullOrBlank is true for null, so the flag is
    // false. A title of only spaces also gives false.
    val hasSellingState: Boolean
        get() = sellingState?.title.isNullOrBlank().not()

    // Only an id of exactly 1 counts. A null state makes the id null, and an id of 2 also gives
    // false.
    val isInDistribution: Boolean
        get() = hasDistributionState && distributionState?.id == 1

    val hasDistributionState: Boolean
        get() = distributionState != null

    // orEmpty makes a null leaflet list behave like an empty one.
    val hasProductLeaflet: Boolean
        get() = productLeaflet.orEmpty().isNotEmpty()

    // A null dosage form or null name becomes "", which is blank, so the result is false.
    val hasDosage: Boolean
        get() = dosageForm?.name.orEmpty().isBlank().not()

    // One ingredient with hasInfo is enough. An empty list gives false.
    val hasOtherIngredients: Boolean
        get() = otherIngredients.any { it.hasInfo }

    val hasActiveIngredients: Boolean
        get() = activeIngredients.any { it.hasInfo }

    // Uses equals against the shared NO_DETAILS value, which is also the field's default.
    val hasVendorInfo: Boolean
        get() = vendorDetails != VendorDetails.NO_DETAILS

    // Distribution state, leaflets and dosage images do not count toward metadata.
    val hasMetaData: Boolean
        get() = hasSellingState || hasDosage || hasVendorInfo || hasActiveIngredients || hasOtherIngredients

    // An empty list or a single family gives false. Two or more families give true.
    val hasMultiplePackages: Boolean
        get() = productFams.size > 1

    // A null list gives false through the elvis operator. Otherwise some entry needs a non-blank
    // heading and hasAnyInfo.
    val hasDosageInfo: Boolean
        get() = dosageFormImages?.any { info -> info.heading.isNotBlank() && info.hasAnyInfo } ?: false

    companion object {
        /**
         * These names are the stored table and column names, so renaming them changes the database
         * schema the annotations map to.
         */
        const val TABLE_NAME = "drug_details"
        const val COLUMN_PZN = "pzn"
        const val COLUMN_DISTRIBUTION_STATE = "distributionState"
        const val COLUMN_DOSAGE_INFO = "dosageInfo"
        const val COLUMN_VENDOR_DETAILS = "vendorDetails"

        /**
         * This is a single shared instance with var fields, so any change to it is seen by every
         * caller that uses NO_DETAILS.
         */
        val NO_DETAILS = DrugDetails()
    }
}
