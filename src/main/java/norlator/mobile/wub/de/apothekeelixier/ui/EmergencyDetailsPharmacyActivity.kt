/*
 * Opens a screen that hosts EmergencyDalreZoFragment for the pharmacy passed in the intent.
 * Callers go through start, which builds that intent, so the extra key stays private.
 */
package norlator.mobile.wub.de.apothekeelixier.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity
import pelmelin.EmergencyDalreZoFragment

/**
 * Shows the details of one emergency-duty pharmacy in its own screen.
 */
class EmergencyDetailsPharmacyActivity : BaseActivity(R.layout.activity_details) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on the first creation, because after recreation the fragment
        // manager restores it itself. Replacing it again would rebuild it from the intent.
        if (savedInstanceState == null) {
            // The !! throws if the activity was launched without the extra, for example not
            // through start.
            val pharmacy = intent.getParcelableExtra<EmergencyPharmacy>(EXTRA_EMERGENCY_PHARMACY)!!
            supportFragmentManager.beginTransaction()
                .replace(R.id.details_container, EmergencyDalreZoFragment.newInstance(pharmacy))
                .commit()
        }
    }

    companion object {
        private const val EXTRA_EMERGENCY_PHARMACY = "EXTRA_EMERGENCY_PHARMACY"

        fun start(context: Context, pharmacy: EmergencyPharmacy) {
            context.startActivity(
                Intent(context, EmergencyDetailsPharmacyActivity::class.java).putExtra(EXTRA_EMERGENCY_PHARMACY, pharmacy)
            )
        }
    }
}
