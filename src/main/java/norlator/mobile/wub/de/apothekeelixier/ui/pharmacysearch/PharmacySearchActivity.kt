package norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.melrerel.MelreRelFragment
import app.ui.helpers.handleBackPressed
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.ToolbarBaseActivity

/**
 * The search for a pharmacy (list and map), where the user chooses the pharmacy of the app; choosing one
 * starts the app anew with it.
 */
open class PharmacySearchActivity : ToolbarBaseActivity(R.layout.activity_pharmacy_search) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.pharmacySearchToolbar))
        setTitle(R.string.pharmacy_change_title)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.mainViewFragmentsContainer, MelreRelFragment.newInstance())
                .commit()
        }
    }

    override fun onBackPressed() {
        // The fragments get the back press first; the activity closes only when they do not handle
        // it.
        if (supportFragmentManager.handleBackPressed()) return
        super.onBackPressed()
    }
}
