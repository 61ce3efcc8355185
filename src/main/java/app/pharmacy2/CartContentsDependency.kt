package app.pharmacy2

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.cooperation.CooperationThemeRepository
import app.homescreen.HomeScreenStyleRepository
import app.torvania.support.ParseUtils
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import javax.inject.Inject

/**
 * The colour of the user's pharmacy for the current activity: the cooperation's colour, else the colour of
 * the pharmacy's home screen style; the app's own colour while no pharmacy is chosen yet.
 */
@ActivityScope
class CartContentsDependency @Inject constructor(
    private val pharmacyManager: PharmacyManager,
    private val homeScreenStyleRepository: HomeScreenStyleRepository,
    private val activity: AppCompatActivity,
    private val deviceType: DeviceType,
    private val cooperationThemeRepository: CooperationThemeRepository,
    private val isPharmacySearch: PharmacySearchActivityPredicate
) {

    /**
     * Read again on every access, so a change of pharmacy or theme shows on the next read. Inside
     * the pharmacy search this is always the app's colour.
     */
    val pharmacyColor: Int
        get() = if (isPharmacySearch(activity)) defaultColor() else pharmacyThemeColor() ?: defaultColor()

    /**
     * The cooperation's primary colour comes first. The home screen style is used when there is no
     * cached pharmacy or no cooperation colour. Null only when neither gives a colour.
     */
    private fun pharmacyThemeColor(): Int? =
        pharmacyManager.getCachedPharmacy()
            ?.let { cooperationThemeRepository.getTheme(it.customerNumber)?.primaryColor }
            ?: homeScreenStyleRepository.getOrLoadHomeScreen().pharmacyColorString?.let { ParseUtils.parseColor(it) }

    private fun defaultColor(): Int = ContextCompat.getColor(activity, R.color.widget_primary)
}
