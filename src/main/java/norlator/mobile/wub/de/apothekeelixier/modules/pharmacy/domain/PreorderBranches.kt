/*
 * Holds whether preordering is enabled and which branches are offered, as a parcelable value that
 * can be built from the entity type.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PreorderBranches(
    val enabled: Boolean,
    val branches: List<PreorderBranch>?
) : Parcelable {

    /**
     * Copies each entity branch's name and customer number in order, so branches built here is
     * never null, only possibly empty.
     */
    constructor(entity: DalreZoEntity.PerorderBranchesEntity) : this(
        enabled = entity.enabled,
        branches = entity.branches.map { PreorderBranch(name = it.name, customerNumber = it.customerNumber) }
    )

    @Keep
    @Parcelize
    data class PreorderBranch(
        val name: String,
        val customerNumber: String
    ) : Parcelable
}
