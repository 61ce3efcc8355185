/*
 * Holds parcelable splash settings: an enabled flag and an optional image list.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SplashScreen(
        val enabled: Boolean,
        val screens: List<SplashImage>?
) : Parcelable {
    @Keep
    @Parcelize
    data class SplashImage(
            val version: Int,
            val url: String,
            val width: Int,
            val height: Int
    ) : Parcelable

    /**
     * False when screens is null or empty, even if enabled is true.
     */
    val isEnabled: Boolean
        get() = this.enabled && screens != null && screens.isNotEmpty()

}
