/*
 * Coordinates the reminders screen. It shares an activity-scoped view model, adds the list
 * fragment to its list container once, and sends list, search and details callbacks either to a
 * details pane in the layout or to a separate details activity, depending on whether the layout
 * has a details container. selectedItemId tracks the item shown in the pane, so selecting it again
 * is ignored. detailsDisposable holds the transition of the current details fragment, and
 * dismissMatchingDetails only disposes that handle. The reminder disclaimer must be accepted
 * before search or a pending item opens.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.planner.schedule.DayPlanFragment
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.persistence.noteContent as toNoteContent
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.SearchScreen
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import app.ui.helpers.hasFragmentOf as hasFragment
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import app.fragment.transition.SlideRightAnimations
import app.fragment.transition.SlideUpAnimations
import app.fragment.transition.TransformingFragmentReplacer
import app.fragment.transition.TransitionAnimations

/**
 * Displays the reminders overview and allows navigation to reminder details.
 *
 * The fragment hosts a list of reminders and a reminder details screen. Details are either
 * displayed in a dedicated container, when the layout has one, or through a separate activity.
 */
class RemindersFragment : BaseFragment(R.layout.fragment_list_details), ReminderDetailsFragment.Callback, DrugSearchFragment.Callback, RemindersListFragment.Callback.General, RemindersListFragment.Callback.AdapterRefreshed {

	@Inject
	lateinit var reminderLegalInfoScreen: LegalInfoDialog

	@Inject
	lateinit var remindersMenu: RemindersMenu

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	private lateinit var viewModel: RemindersRootViewModel

	/**
	 * Id of the item shown in the details pane; NO_SELECTION (-1) means none, so the next two-pane
	 * selection of any item opens its details.
	 */
	private var selectedItemId = NO_SELECTION

	/**
	 * Starts out disposed, so dismissMatchingDetails returns early until openItemDetails has
	 * placed a details fragment in the pane and stored its transition here.
	 */
	private var detailsDisposable = Disposables.disposed()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Scoped to the activity, so the view model outlives this view and is shared with other
		// fragments of that activity; observers use viewLifecycleOwner so they end with the view.
		val rootModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
			.get(RemindersRootViewModel::class.java)
			.apply {
				shouldObserveDeletion(viewLifecycleOwner)
				trigger()
				evaluateReminders()
				// The !! assumes every deletion event carries an item; a null item throws here.
				onItemWasDeleted.observe(viewLifecycleOwner) { dismissMatchingDetails(it.item!!) }
				// The menu depends on the items and the empty-list flag, so both rebuild it
				// through onPrepareOptionsMenu.
				items.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
				showEmptyListMessage.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
				pendingClickItem.observe(viewLifecycleOwner, ::showPendingItem)
			}

		viewModel = rootModel

		// On view recreation the child manager may already hold a restored list fragment; this
		// check keeps a second one from being added.
		if (childFragmentManager.findFragmentById(listContainerId) == null) {
			val transaction = TransformingFragmentReplacer(childFragmentManager, RemindersListFragment(), listContainerId)
			transaction.show()
		}

		setHasOptionsMenu(true)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		detailsDisposable.dispose()
	}

	override fun getAppNavigation() = AppNavigation.REMINDERS

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		remindersMenu.inflate(menu, inflater)
	}

	override fun onPrepareOptionsMenu(menu: Menu) {
		super.onPrepareOptionsMenu(menu)
		remindersMenu.onPrepareMenu(menu, viewModel)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			R.id.new_reminder -> {
				onCreateNewReminderPressed()
				true
			}
			R.id.day_planner -> {
				// Shown through the parent fragment manager; the !! throws if the fragment is not
				// attached.
				DayPlanFragment().show(fragmentManager!!, "javaClass")
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	override fun onCreateNewReminderPressed() {
		// Without saved consent the disclaimer dialog opens first; accepting stores the flag and
		// then opens the search.
		if (viewModel.canSaveItem) {
			showReminderSearch()
		} else {
			reminderLegalInfoScreen.showLegalInfoDialog(onAccepted = {
				viewModel.setAcceptedReminderDisclaimer(value = true)
				showReminderSearch()
			})
		}
	}

	override fun onItemSelected(item: Item) {
		// In two-pane mode, tapping the item already shown returns without reopening it; in
		// single-pane mode the list is reloaded and the activity is started on every tap.
		if (hasDetailsContainer) {
			if (selectedItemId != item._id) {
				// The !! throws for an item without an id.
				selectedItemId = item._id!!
			} else {
				return
			}
		} else {
			findRemindersListFragment()?.reloadItems()
		}

		openItemDetails(item)
	}

	override fun onReminderSaved(item: Item) {
		if (hasDetailsContainer) {
			selectedItemId = item._id!!

			// Clearing first leaves only the saved item highlighted.
			findRemindersListFragment()?.resetSelection()
			findRemindersListFragment()?.selectItem(selectedItemId)

			openItemDetails(item)
		}
		viewModel.trigger()
	}

	override fun onReminderDeleted(item: Item) {
		if (hasDetailsContainer) {
			selectedItemId = NO_SELECTION

			findRemindersListFragment()?.resetSelection()

			dismissMatchingDetails(item)
		}

		viewModel.trigger()
	}

	override fun onItemsReturned(items: List<Item>) {
		// Only the first returned item is opened; an empty list makes first() throw.
		val itemToSelect = items.first()

		if (hasDetailsContainer) {
			// Clearing the selection lets a later tap on the same item open it again.
			selectedItemId = NO_SELECTION
			findRemindersListFragment()?.reloadItems()
		}

		openItemDetails(itemToSelect)
	}

	override fun onItemsDeleted(items: List<Item>) {
		if (hasDetailsContainer) {
			for (item in items) {
				dismissMatchingDetails(item)
			}
		}

		viewModel.trigger()
	}

	override fun onListAdapterRefreshed() {
		viewModel.trigger()
		viewModel.evaluateReminders()
	}

	private fun findRemindersListFragment(): RemindersListFragment? = childFragmentManager.findFragmentById(listContainerId) as RemindersListFragment?

	private fun showReminderSearch() {
		val fragment = DrugSearchFragment.newInstance(SearchScreen.Reminders)
		fragment.setTargetFragment(this, 0)
		fragment.show(fragmentManager!!, DrugSearchFragment::class.java.name)
	}

	private fun dismissMatchingDetails(itemToRemove: Item) {
		// A disposed handle means nothing is shown in the pane, so there is nothing to dismiss.
		if (detailsDisposable.isDisposed) return

		// Dismisses only when the details fragment shows the same item, as judged by isSameItem.
		if (childFragmentManager.hasFragment(ReminderDetailsFragment::class.java) { it.currentItem.isSameItem(itemToRemove) }) {
			detailsDisposable.dispose()
		}
	}

	private val hasDetailsContainer: Boolean
		get() = detailsContainerId != 0

	// 0 when the layout has no details container
	private val detailsContainerId: Int
		get() = (view?.findViewById<FrameLayout>(R.id.detailsContainer))?.id ?: 0

	private val listContainerId: Int
		get() = (view?.findViewById<FrameLayout>(R.id.listContainer))!!.id

	// Utility

	private fun Item?.isSameItem(other: Item): Boolean {
		// Items match by a type-specific key instead of _id. Drugs match by pzn, photos by full
		// path and free text by note content, so two DRUG items with the same pzn match even when
		// their ids differ.
		if (this == null) return false
		if (null == itemType || itemType != other.itemType) return false

		return when (itemType!!) {
			Item.ItemType.DRUG -> drug?.pzn == other.drug?.pzn
			Item.ItemType.PHOTO -> photo?.fullPath == other.photo?.fullPath
			Item.ItemType.FREETEXT -> this.toNoteContent() == other.toNoteContent()
		}
	}

	private fun showPendingItem(pendingItem: Item) {
		if (viewModel.canSaveItem) {
			if (hasDetailsContainer) {
				selectedItemId = NO_SELECTION
				findRemindersListFragment()?.reloadItems()
			}

			// A pending item without a type acts as a removal request: it closes matching details
			// instead of opening them.
			if (pendingItem.itemType != null) {
				openItemDetails(pendingItem)
			} else {
				dismissMatchingDetails(pendingItem)
			}
		} else {
			// After acceptance this repeats the consented branch above, once the flag is stored.
			reminderLegalInfoScreen.showLegalInfoDialog {
				viewModel.setAcceptedReminderDisclaimer(true)

				if (hasDetailsContainer) {
					selectedItemId = NO_SELECTION
					findRemindersListFragment()?.reloadItems()
				}

				if (pendingItem.itemType != null) {
					openItemDetails(pendingItem)
				} else {
					dismissMatchingDetails(pendingItem)
				}
			}
		}
	}

	private fun openItemDetails(itemToRemove: Item) {
		if (!hasDetailsContainer) {
			ReminderDetailsActivity.start(requireContext(), itemToRemove)
		} else {
			// The previous transition is disposed before the replacement, so the handle always
			// refers to the newest details fragment.
			detailsDisposable.dispose()

			val transaction = TransformingFragmentReplacer(childFragmentManager, ReminderDetailsFragment.newInstance(itemToRemove), detailsContainerId)
			detailsDisposable = transaction.show(displayMode)
		}
	}

	private val displayMode
		get(): TransitionAnimations {
			// Only the two-pane branch of openItemDetails reads this, so there it always yields
			// SlideUpAnimations.
			return if (hasDetailsContainer) SlideUpAnimations else SlideRightAnimations
		}

	companion object {
		private const val NO_SELECTION = -1L
	}
}
