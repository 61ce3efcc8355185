/*
 * Hosts ReminderDetailsFragment for one Item that start passes as a parcelable extra; onCreate
 * adds the fragment only on a fresh start.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity

/**
 * Shows the reminder details of an item on phones, where the reminder list has no details pane.
 */
class ReminderDetailsActivity : BaseActivity(R.layout.activity_details) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the restored fragment already sits in the container.
        if (savedInstanceState == null) {
            // Throws when the intent lacks the item, so only start should launch this screen.
            val item = intent.getParcelableExtra<Item>(EXTRA_ITEM)!!
            supportFragmentManager.beginTransaction()
                .replace(R.id.details_container, ReminderDetailsFragment.newInstance(item))
                .commit()
        }
    }

    companion object {
        private const val EXTRA_ITEM = "EXTRA_ITEM"

        fun start(context: Context, item: Item) {
            context.startActivity(Intent(context, ReminderDetailsActivity::class.java).putExtra(EXTRA_ITEM, item))
        }
    }
}
