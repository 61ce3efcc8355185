/*
 * Picks a details fragment for an item and swaps it into a single container through
 * TransformingFragmentReplacer with the injected animations, never adding the transaction to the
 * back stack. Both entry points share the same manager, container id and animations, so each call
 * replaces whatever details fragment the container held before.
 */
package app.title

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import app.drugitem.BaseLayoutFragment
import app.fragment.transition.TransformingFragmentReplacer
import app.fragment.transition.TransitionAnimations
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.DrugDetailsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.ItemDetailsView
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.NoteDetailsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.PhotoDetailsFragment

/**
 * Helper class for showing the Fragment Details
 */
class DetailsFragmentLauncher (private val fragmentManager: FragmentManager,
                               @IdRes private val containerId: Int,
                               private val animations: TransitionAnimations) {

    /**
     * When forceShowNote is set, every item type opens as a note. Otherwise the item type picks
     * the fragment, and drugAllowFreetextEdit reaches only the drug fragment.
     */
    fun showItemDetails(itemDetails: ItemDetailsView,
                        forceShowNote: Boolean = false,
                        drugAllowFreetextEdit: Boolean = true) {
        val fragment: BaseLayoutFragment = if (!forceShowNote) {
            // The !! throws when itemType is null, so callers must pass items whose type is set.
            when(itemDetails.item.itemType!!) {
                Item.ItemType.DRUG -> DrugDetailsFragment.newInstance(itemDetails, drugAllowFreetextEdit)
                Item.ItemType.PHOTO -> PhotoDetailsFragment.newInstance(itemDetails)
                Item.ItemType.FREETEXT -> NoteDetailsFragment(itemDetails)
            }
        } else {
            NoteDetailsFragment(itemDetails)
        }
        TransformingFragmentReplacer(fragmentManager, fragment, containerId, addToBackstack = false).show(animations)
    }

    /**
     * Opens a drug details fragment built by newDefaultInstance, with no item data passed in.
     */
    fun showDrugDetails() {
        TransformingFragmentReplacer(fragmentManager, DrugDetailsFragment.newDefaultInstance(), containerId, addToBackstack = false).show(animations)
    }
}
