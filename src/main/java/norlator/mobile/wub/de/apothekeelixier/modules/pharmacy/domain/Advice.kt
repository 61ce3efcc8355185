/*
 * Holds five feature flags that Gson reads from JSON under the given keys. Android passes it
 * between components as a Parcelable, and it can be built by Gson or from a
 * DalreZoEntity.LibraryEntity.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Advice(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("adviceEnabled") val adviceEnabled: Boolean,
    @SerializedName("glossaryEnabled") val glossaryEnabled: Boolean,
    @SerializedName("healingPlantsEnabled") val healingPlantsEnabled: Boolean,
    @SerializedName("laboratoryValuesEnabled") val laboratoryValuesEnabled: Boolean
) : Parcelable {

    /**
     * Copies each of the five flags from the library entity field for field, with no defaults and
     * no conversion.
     */
    constructor(entity: DalreZoEntity.LibraryEntity) : this(
        enabled = entity.enabled,
        adviceEnabled = entity.adviceEnabled,
        glossaryEnabled = entity.glossaryEnabled,
        healingPlantsEnabled = entity.healingPlantsEnabled,
        laboratoryValuesEnabled = entity.laboratoryValuesEnabled
    )
}
