/*
 * Starts the pharmacy search help screen from the injected context. The activity class depends on
 * the device: tablets get the landscape variant, and every other device gets the standard one.
 */
package app.pharmacy

import android.content.Context
import android.content.Intent
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearchhelp.PharmacySearchHelpActivity
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearchhelp.PharmacySearchHelpActivityLand
import javax.inject.Inject

class PharmacySearchNavigator @Inject constructor(@ForActivity private val context: Context,
                                                  private val deviceType: DeviceType) {

    fun openPharmacySearchHelp() = context.startActivity(Intent(context, activity))

    /**
     * The getter is evaluated again on each call, so the choice follows deviceType.isTablet at the
     * moment openPharmacySearchHelp runs.
     */
    private val activity get() =
        if (deviceType.isTablet) PharmacySearchHelpActivityLand::class.java else PharmacySearchHelpActivity::class.java
}
