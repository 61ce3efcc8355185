/*
 * Hosts an InteractionDetailsFragment for one interaction entry: start packs the entry id and name
 * into the intent, and onCreate reads them back and places the fragment in the details container,
 * but only on a fresh start.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.content.Context
import android.content.Intent
import android.os.Bundle
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity

/**
 * Shows an interaction check on phones, where the check list has no details pane.
 */
class InteractionDetailsActivity : BaseActivity(R.layout.activity_details) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, and replacing it
        // here again would drop its restored state.
        if (savedInstanceState == null) {
            // A missing id extra yields 0L and a missing name yields null, and both reach
            // newInstance unchecked, so callers should go through start.
            val fragment = InteractionDetailsFragment.newInstance(
                intent.getLongExtra(EXTRA_ENTRY_ID, 0L),
                intent.getStringExtra(EXTRA_NAME)
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.details_container, fragment)
                .commit()
        }
    }

    companion object {
        private const val EXTRA_ENTRY_ID = "EXTRA_ENTRY_ID"
        private const val EXTRA_NAME = "EXTRA_NAME"

        fun start(context: Context, interactionEntryDbId: Long, name: String) {
            context.startActivity(
                Intent(context, InteractionDetailsActivity::class.java)
                    .putExtra(EXTRA_ENTRY_ID, interactionEntryDbId)
                    .putExtra(EXTRA_NAME, name)
            )
        }
    }
}
