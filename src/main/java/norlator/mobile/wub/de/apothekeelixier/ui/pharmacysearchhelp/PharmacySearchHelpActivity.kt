/*
 * Sets up the help screen's toolbar with an up arrow and a title. Tapping the up arrow closes the
 * screen, and every other menu item goes to the base class.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearchhelp

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity

/**
 * Explains how to find a pharmacy in the pharmacy search (opened from its help menu item).
 */
open class PharmacySearchHelpActivity : BaseActivity(R.layout.activity_pharmacy_search_help) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.pharmacySearchHelpToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.pharmacy_search_help_title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow arrives as android.R.id.home, and returning true marks it handled so the
        // base class does not act on it as well.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
