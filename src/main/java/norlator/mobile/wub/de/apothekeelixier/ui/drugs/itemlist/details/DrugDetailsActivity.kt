/*
 * Hosts the details of one ItemDetailsView on phones: createIntent packs the item and the
 * free-text flag, start launches it from a fragment, and onCreate hands both to
 * DetailsFragmentLauncher, which puts the matching details fragment into the details container
 * without animation.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.fragment.transition.NoAnimations
import app.title.DetailsFragmentLauncher
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity

/**
 * Shows the details of a drug, a note or a photo on phones, where the list has no details pane.
 */
class DrugDetailsActivity : BaseActivity(R.layout.activity_details) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start; after recreation the fragment manager restores the details
        // fragment.
        if (savedInstanceState == null) {
            // The item extra is required, and an intent built without it makes this throw. A
            // missing free-text flag defaults to true.
            val item = intent.getParcelableExtra<ItemDetailsView>(EXTRA_ITEM)!!
            DetailsFragmentLauncher(supportFragmentManager, R.id.details_container, NoAnimations)
                .showItemDetails(item, drugAllowFreetextEdit = intent.getBooleanExtra(EXTRA_ALLOW_FREETEXT, true))
        }
    }

    companion object {
        private const val EXTRA_ITEM = "EXTRA_ITEM"
        private const val EXTRA_ALLOW_FREETEXT = "EXTRA_ALLOW_FREETEXT"

        fun createIntent(context: Context, item: ItemDetailsView, allowFreetext: Boolean): Intent =
            Intent(context, DrugDetailsActivity::class.java)
                .putExtra(EXTRA_ITEM, item)
                .putExtra(EXTRA_ALLOW_FREETEXT, allowFreetext)

        fun start(fragment: Fragment, item: ItemDetailsView, allowFreetext: Boolean) {
            // requireContext throws if the fragment is not attached.
            fragment.startActivity(createIntent(fragment.requireContext(), item, allowFreetext))
        }
    }
}
