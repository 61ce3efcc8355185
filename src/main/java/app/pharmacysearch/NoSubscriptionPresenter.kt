/*
 * Starts the pharmacy search screen from the activity context. The device type picks the tablet or
 * phone activity class.
 */
package app.pharmacysearch

import android.content.Context
import android.content.Intent
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchActivity
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchActivityL
import javax.inject.Inject

/**
 * Opens the pharmacy search, so the user can choose a pharmacy with an app subscription.
 */
class NoSubscriptionPresenter @Inject constructor(
    @ForActivity private val context: Context,
    private val deviceType: DeviceType
) {
    /**
     * Each call builds a new explicit intent, and the target class is read from the getter below
     * at that moment.
     */
    fun open() = context.startActivity(Intent(context, activity))

    /**
     * Tablets get PharmacySearchActivityL; all other devices get PharmacySearchActivity.
     */
    private val activity get() =
        if (deviceType.isTablet) PharmacySearchActivityL::class.java else PharmacySearchActivity::class.java
}
