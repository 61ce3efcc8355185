/*
 * Hosts a drug list in a child fragment and routes item details either into a second pane inside
 * the same layout or, when the layout has no such pane, into a separate activity. Container views
 * are looked up through a per-view cache, so the container ids can only be resolved once the
 * fragment's view exists, and the cache is emptied when that view is destroyed. Subclasses supply
 * the list fragment. Note and photo detail callbacks clear the list fragment's drugs. Transition
 * animations differ between tablets and other devices.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import de.wortundbildverlag.mobil.torvania.R
import app.drugitem.BaseLayoutFragment
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.hideKeyboardFromFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.DrugDetailsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.DrugDetailsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.ItemDetailsView
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.NoteDetailsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.PhotoDetailsFragment
import javax.inject.Inject
import app.title.DetailsFragmentLauncher
import rating.ConsentDialogLauncher
import app.device.RatingVariantSelector
import app.fragment.transition.NoAnimations
import app.fragment.transition.SlideLeftAnimations
import app.fragment.transition.SlideUpAnimations
import app.fragment.transition.TransformingFragmentReplacer
import app.fragment.transition.TransitionAnimations
import app.update.UpdateChecker

abstract class BaseDrugListHost(
    @LayoutRes
    private val layoutRes: Int = R.layout.fragment_reminders,
    private val allowFreetextEdit: Boolean = true
) : BaseFragment(layoutRes), NoteDetailsFragment.Callback, PhotoDetailsFragment.Callback,
    DrugDetailsFragment.Callback {

    @Inject
    lateinit var deviceType: DeviceType

    @Inject
    lateinit var ratingUseCase: RatingVariantSelector

    abstract fun createListFragment(): BaseDrugListFragment

    fun getRatingFragment(): BaseLayoutFragment? {
        return childFragmentManager.findFragmentById(childContainerId()) as BaseLayoutFragment?
    }

    /**
     * Maps a view id to the view found in the current hierarchy; getOrPut treats a stored null as
     * absent, so ids that were not found are looked up again on every call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    fun findListFragment(): BaseDrugListFragment? {
        return childFragmentManager.findFragmentById(listContainerId()) as BaseDrugListFragment?
    }

    /**
     * Example: a layout without R.id.fragment_container makes childContainerId return 0, so this
     * is false and openDetails falls back to DrugDetailsActivity.
     */
    fun hasChildContainer() = childContainerId() != 0

    /**
     * Details go into the child container on two-pane layouts, otherwise into a new activity; the
     * freetext edit flag is passed on in both cases.
     */
    fun openDetails(detailsView: ItemDetailsView) {
        hideKeyboardFromFragment()
        if (hasChildContainer()) {
            DetailsFragmentLauncher(
                childFragmentManager,
                childContainerId(),
                listDestination()
            ).showItemDetails(detailsView, drugAllowFreetextEdit = allowFreetextEdit)
        } else {
            DrugDetailsActivity.start(this, detailsView, allowFreetext = allowFreetextEdit)
        }
    }

    fun showItemsList() {
        hideKeyboardFromFragment()
        DetailsFragmentLauncher(
            childFragmentManager,
            childContainerId(),
            listDestination()
        ).showDrugDetails()
    }

    private fun listDestination(): TransitionAnimations {
        return if (deviceType.isTablet) {
            NoAnimations
        } else {
            SlideUpAnimations
        }
    }

    /**
     * Returns 0 when the container is missing or the view is not yet created, which
     * hasChildContainer uses as the single-pane signal.
     */
    private fun childContainerId(): Int {
        val frameLayout = findCachedView(R.id.fragment_container) as FrameLayout?
        return frameLayout?.id ?: 0
    }

    /**
     * The three favorite callbacks are empty, so favorite changes reported from the details screen
     * trigger nothing in this host.
     */
    override fun onAddedToFavorites(item: Item) {
    }

    override fun onRemovedFromFavorites(item: Item) {
    }

    override fun itemAlreadyInFavorites(item: Item) {
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds the list fragment only if none is attached to the list container yet, so a fragment
        // the child fragment manager already restored is not replaced by a second one.
        if (childFragmentManager.findFragmentById(listContainerId()) == null) {
            TransformingFragmentReplacer(
                childFragmentManager,
                createListFragment(),
                listContainerId()
            ).show(
                detailDestination()
            )
        }
        // On two-pane layouts the detail container is filled right after the list is set up.
        if (hasChildContainer()) {
            showItemsList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached views so no views from the destroyed hierarchy are returned after the
        // view is recreated.
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { view?.findViewById(id) }
    }

    private fun detailDestination(): TransitionAnimations {
        return if (deviceType.isTablet) {
            SlideLeftAnimations
        } else {
            SlideUpAnimations
        }
    }

    /**
     * The non-null cast throws if R.id.list_container is not in the current view, so this must
     * only run while the view exists.
     */
    private fun listContainerId() = (findCachedView(R.id.list_container) as FrameLayout).id

    /**
     * The updated item is not used; the whole list fragment is cleared instead.
     */
    override fun onNoteUpdated(item: Item) {
        val listFragment = findListFragment()
        listFragment?.clearDrugs()

    }

    override fun onPhotoItemUpdated(item: Item) {
        findListFragment()?.clearDrugs()
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only on two-pane layouts, and only when becoming visible, is the list cleared and the
        // fragment in the child container set up again.
        if (hasChildContainer()) {
            if (isVisibleToUser) {
                findListFragment()?.clearDrugs()
                getRatingFragment()?.setUpViews()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The rating prompt is considered only for this exact request and result code pair, and is
        // then skipped when the selected variant is Postponed.
        if (requestCode == 111 && resultCode == 9) {
            if (ratingUseCase.ratingVariant() != UpdateChecker.UpdatePromptChoice.Postponed) {
                showRatingPrompt()
            }
        }
    }

    private fun showRatingPrompt() = ConsentDialogLauncher.show(fragmentManager!!)

}
