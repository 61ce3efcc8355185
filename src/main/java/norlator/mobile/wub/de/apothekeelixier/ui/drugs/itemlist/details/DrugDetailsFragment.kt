/*
 * Shows the details screen for one pharmacy item and turns the user's actions into calls on
 * ItemDetailsViewModel. The item comes in through the fragment arguments, and setUpViews asks the
 * view model to load it on every resume. In onViewCreated the fragment registers observers on the
 * view model's LiveData streams and wires click listeners for favourite, cart, reminder, note-save
 * and menu actions. Incoming events are rendered by bindItemDetails, showDrug, showDrugDetails and
 * applyFavourite, or passed on to an optional Callback. The text watchers compare the note inputs
 * with the stored note to enable saving. Every view is looked up through requireView, so the view
 * must exist when any of this code runs.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details

import app.title.PreorderErrorDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.transition.TransitionManager
import app.drugitem.BaseLayoutFragment
import app.drugitem.IngredientFormatter
import app.drugitem.ItemDetailsViewModel
import app.drugitem.isCollapsed
import app.torvania.support.IntentActions
import app.torvania.support.sendEmail
import com.squareup.picasso.Picasso
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.ExtendedIngredient
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.ProductLeaflet
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DosageFormImageInfo
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugDetails
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.imageUrl
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.persistence.NoteContent
import norlator.mobile.wub.de.apothekeelixier.persistence.noteContent as toNoteContent
import norlator.mobile.wub.de.apothekeelixier.ui.commons.TextChangedListener
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setTextOrHide
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PznFormatter
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.LegalInfoDialog
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.ToastHelper
import rating.ConsentDialogLauncher
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExtendedInputLayout
import norlator.mobile.wub.de.apothekeelixier.ui.customview.WubCollapsingToolbar
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import org.sufficientlysecure.htmltextview.HtmlTextView
import app.navigation3.PharmacyNavigator
import io.reactivex.disposables.Disposables.disposed
import app.ui.ext.optionalFromArguments as optionalBooleanArgument
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import app.update.UpdateChecker

/**
 * Displays details for a set [Item] and provides actions to add the [Item] to the favourites/carts etc.
 */
class DrugDetailsFragment : BaseLayoutFragment(R.layout.fragment_drug_details) {

    /**
     * Used as the mapping function over both ingredient lists; each mapped value is turned into
     * display text with toString.
     */
    @Inject
    lateinit var extendedIngredientsMapper: IngredientFormatter

    /**
     * Formats the item's PZN for the packaging line.
     */
    @Inject
    lateinit var pznFormatter: PznFormatter

    /**
     * Used only to dial the pharmacy's phone number when the requested contact method is PHONE.
     */
    @Inject
    lateinit var phoneIntentActions: IntentActions

    @Inject
    lateinit var reminderLegalInfoScreen: LegalInfoDialog

    /**
     * Shown each time the view model publishes an error message; the Disposable returned by show()
     * is held in disposable.
     */
    @Inject
    lateinit var cannotAddNarcoticDrugScreen: PreorderErrorDialog

    /**
     * Creates the ItemDetailsViewModel scoped to this fragment in onViewCreated.
     */
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * Opens the reminders screen once the view model reports a saved pending reminder.
     */
    @Inject
    lateinit var navigation: PharmacyNavigator

    /**
     * Read from the "KEY_ITEM" argument written by newInstance; null for newDefaultInstance, in
     * which case setUpViews loads nothing. bindItemDetails reassigns it with each item the view
     * model publishes. The observers and click handlers that use !! need it to be set.
     */
    private var detailsItem: ItemDetailsView? by optionalFragmentArgument("KEY_ITEM")
    /**
     * Together with the favourite state, decides whether the title and note editing areas are
     * shown.
     */
    private var allowFreetextEdit: Boolean by optionalBooleanArgument("KEY_ALLOW_FREETEXT_EDIT")

    /**
     * The host is checked once, on first access (in onViewCreated), and the result is cached for
     * the fragment's lifetime.
     */
    private val isDetailsActivity: Boolean by lazy { context is DrugDetailsActivity }
    private lateinit var viewModel: ItemDetailsViewModel
    /**
     * Starts out already disposed, so dispose() can be called in refreshFavouriteSubscription or
     * onDestroyView before any dialog has been shown.
     */
    private var disposable: Disposable = disposed()

    /**
     * The parent fragment, target fragment or activity implementing [Callback], if any, gets notified about event
     * changes regarding this [DrugDetailsFragment].
     */
    private val callback: Callback?
        get() = parentFragment as? Callback
                ?: targetFragment as? Callback
                ?: activity as? Callback

    /**
     * Callback for internal change events of the provided item.
     */
    interface Callback {
        /**
         * Called if a new item was added to the favourites list.
         */
        fun onAddedToFavorites(item: Item)

        /**
         * Called if an existing item was removed from the favourites.
         */
        fun onRemovedFromFavorites(item: Item)

        /**
         * Called if the attached note for this item was updated/changed.
         */
        fun onNoteUpdated(item: Item)

        /**
         * Called if the shown item is already present in the list of favourites.
         */
        fun itemAlreadyInFavorites(item: Item)
    }

    /**
     * The three input getters search inside detailsNoteWrapper and return null when the wrapper or
     * the input is not in the layout.
     */
    private fun getNoteText() = detailsNoteWrapper?.detailsNoteInput?.text?.toString()

    private fun getNameText() = detailsNoteWrapper?.detailsNameInput?.text?.toString()

    private fun getTitleText() = detailsNoteWrapper?.detailsTitleInput?.text?.toString()

    /**
     * Null until an item has been passed as an argument or bound from the view model.
     */
    private fun getCurrentItem(): Item? = detailsItem?.item

    /**
     * Builds the [NoteContent] from the current text inputs.
     */
    private fun buildFavouriteRecord(): NoteContent =
            NoteContent(getTitleText(), getNameText(), getNoteText())

    /**
     * Compares the tab-separated form of the current inputs with the stored note of item. With a
     * null item the stored side is the empty string. For example, if the user adds "x" to an
     * otherwise unchanged note, the strings differ and this returns true; deleting the "x" again
     * makes them equal and returns false.
     */
    private fun hasItemChanged(item: Item?): Boolean =
            buildFavouriteRecord().toTabSeparatedString() != item?.toNoteContent()?.toTabSeparatedString().orEmpty()

    /**
     * Both buy buttons; onViewCreated makes each of them add the current item to the cart.
     */
    private val actionViews: List<View>
        get() = listOfNotNull<View>(
                drugActionSecondary,
                drugActionBuy
        )

    /**
     * Bound to the reminder button. It queues the current item as a pending reminder, and the view
     * model's pending-reminder-saved event then opens the reminders screen. detailsItem must be
     * set.
     */
    private fun onNoteActionClicked() {
        viewModel.addItemToPendingReminder(detailsItem!!.item)
    }

    /**
     * Returns true for the three handled ids so the toolbar treats the click as consumed. A null
     * item or any other id returns false. Each action only delegates to the view model, whose
     * LiveData then updates the screen.
     */
    private fun handleMenuItem(it: MenuItem?) = when (it?.itemId) {
        R.id.delete_favourite -> {
            viewModel.setFavouriteState(false)
            true
        }
        R.id.call_pharmacy -> {
            viewModel.callPharmacy()
            true
        }
        R.id.email_pharmacy -> {
            viewModel.emailPharmacy()
            true
        }
        else -> false
    }

    /**
     * The pair holds the pharmacy and the chosen contact method. PHONE dials the pharmacy's
     * number; any other method builds an email intent and starts it from this fragment's context.
     */
    private fun showPharmacyResult(result: Pair<DalreZo, ItemDetailsViewModel.ContactMethod>) {
        val context = requireContext()
        if (result.second == ItemDetailsViewModel.ContactMethod.PHONE) {
            phoneIntentActions.dial(result.first.phone)
        } else {
            sendEmail(context, result.first) { context.startActivity(it) }
        }
    }

    /**
     * Only closes the screen when it is hosted by DrugDetailsActivity; when the fragment is
     * embedded elsewhere, the navigation click has no effect.
     */
    private fun finishIfNeeded() {
        if (isDetailsActivity) {
            activity?.finish()
        }
    }

    /**
     * Disposes the previous dialog subscription before showing a new dialog, so only the latest
     * one is held; onDestroyView disposes that one.
     */
    private fun refreshFavouriteSubscription() {
        disposable.dispose()
        disposable = cannotAddNarcoticDrugScreen.show()
    }

    /**
     * Accepted opens the consent dialog and Dismissed sets activity result code 9; null or any
     * other choice does neither. extraBlock runs afterwards in every case.
     */
    private fun handleDialogShow(
            dialogShow: UpdateChecker.UpdatePromptChoice?,
            extraBlock: (UpdateChecker.UpdatePromptChoice?) -> Unit = {}
    ) {
        if (dialogShow == UpdateChecker.UpdatePromptChoice.Accepted) {
            ConsentDialogLauncher.show(parentFragmentManager)
        } else if (dialogShow == UpdateChecker.UpdatePromptChoice.Dismissed) {
            // Code 9 is the same result code that onActivityResult (with request code 111) answers
            // by reloading the details.
            activity?.setResult(9)
        }
        extraBlock(dialogShow)
    }

    /**
     * Saves all inputs as one tab-separated string; freetextSavedEvent later confirms the save.
     */
    private fun onAddNoteSaved() {
        viewModel.updateFreetext(buildFavouriteRecord().toTabSeparatedString())
    }

    /**
     * Observers are registered with viewLifecycleOwner, so they stop when the view is destroyed.
     * This matters because their handlers reach views through requireView. viewModel is assigned
     * here before onResume calls setUpViews, which uses it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModelProvider scopes the view model to this fragment, so the same instance is
        // returned whenever the view is recreated.
        viewModel = ViewModelProviders.of(this, modelFactory).get(ItemDetailsViewModel::class.java).apply {
            loadedItemEvent.observe(viewLifecycleOwner, Observer {
                callback?.itemAlreadyInFavorites(it)
            })
            // Binds the note inputs for every item, and fills the drug sections only when the item
            // has a drug and isDrug is true.
            itemChanged.observe(viewLifecycleOwner, Observer {
                bindItemDetails(it)
                it.item.drug?.let { drug ->
                    if (it.item.isDrug) {
                        showDrug(drug)
                        showDrugDetails(drug.details)
                    }
                }
            })
            // Disables the save button until the text differs again, notifies the callback with
            // the current item, and then handles the rating choice that came with the save.
            freetextSavedEvent.observe(viewLifecycleOwner, Observer {
                drug_action_add_note?.isEnabled = false
                callback?.onNoteUpdated(detailsItem!!.item)

                handleDialogShow(it)
            })
            addedFavouriteRatingEvent.observe(viewLifecycleOwner, Observer {
                // For this event the extra block opens the consent dialog whatever the choice was.
                handleDialogShow(it) {
                    ConsentDialogLauncher.show(parentFragmentManager)
                }
            })
            // Only a Dismissed choice opens the consent dialog here; all other values are ignored.
            reviewPromptEvent.observe(viewLifecycleOwner, Observer {
                if (it == UpdateChecker.UpdatePromptChoice.Dismissed) {
                    ConsentDialogLauncher.show(parentFragmentManager)
                }
            })

            // Updates the favourite-dependent views and then calls checkItemHasReminder with the
            // current item.
            favourite.observe(viewLifecycleOwner, Observer {
                applyFavourite(it)

                val item = detailsItem!!.item
                checkItemHasReminder(item)
            })
            finishEvent.observe(viewLifecycleOwner, Observer {
                callback?.onAddedToFavorites(detailsItem!!.item)
            })
            favouriteRemovedEvent.observe(viewLifecycleOwner, Observer {
                callback?.onRemovedFromFavorites(detailsItem!!.item)
            })
            // Once the item is in the cart, the preorder screen is opened through MainActivity's
            // deep link.
            getAddedToCartEvent().observe(viewLifecycleOwner, Observer {
                MainActivity.openDeepLink(
                        requireContext(),
                        getString(AppNavigation.PREORDER.intentNavigationUri)
                )
            })
            contactEvent.observe(viewLifecycleOwner, Observer(::showPharmacyResult))
            getReminderVisible().observe(viewLifecycleOwner, Observer {
                drug_action_add_reminder.setVisibleOrGone(it)
            })
            getPendingReminderSavedEvent().observe(viewLifecycleOwner, Observer {
                navigation.openReminders()
            })

            // A null value is treated as false, which hides the delete menu item.
            favouriteLiveData.observe(viewLifecycleOwner, Observer {
                detailsToolbar?.menu?.findItem(R.id.delete_favourite)?.isVisible = it
                        ?: false
            })

            // The content of the message is not used; each emission shows the dialog again.
            getErrorMessages().observe(viewLifecycleOwner, Observer {
                refreshFavouriteSubscription()
            })

            loadingState.observe(viewLifecycleOwner, Observer { visible ->
                drugDetailsLoading.setLoadingVisible(visible)
            })
        }
        // Called after every observer is registered.
        viewModel.dismissRating()

        // The no-leaflet text and the empty view start hidden; showDistributionState shows them
        // again when needed.
        leaflet_and_packagings_container.drug_details_no_leaflet.setVisibleOrGone(false)
        leaflet_and_packagings_container.empty_view.setVisibleOrGone(false)
        // Every buy button adds the current item to the cart; detailsItem must be set when one is
        // clicked.
        for (it in actionViews) {
            it.setOnClickListener {
                viewModel.addItemToCurrentCart(detailsItem!!.item)
            }
        }

        // Outside DrugDetailsActivity there is no screen to go back to, so the collapsing
        // toolbar's navigation icon is removed.
        if (!isDetailsActivity) {
            view.wubCollapsingToolbar
                    .customToolbar
                    ?.navigationIcon = null
        }

        drug_action_add_reminder.setOnClickListener { onNoteActionClicked() }
        themer.applyAccentColor(favouriteButton, favouriteSubtitle)

        // The toast is shown right away, before the view model's favourite LiveData confirms the
        // change.
        listOfNotNull<View>(
                favouriteButton,
                favouriteSubtitle
        ).forEach {
            it.setOnClickListener {
                viewModel.setFavouriteState(true)
                ToastHelper.makeToastFromResource(requireContext(), R.string.drug_details_added_to_favorites).show()
            }
        }
        drug_action_add_note?.setOnClickListener { onAddNoteSaved() }
        // Only the name and note inputs can be edited here; the title input stays hidden.
        detailsTitleInput?.setVisibleOrGone(false)
        detailsNameInput?.setVisibleOrGone(true)
        detailsNoteInput?.setVisibleOrGone(true)

        // Binds the watchers to the argument item; bindItemDetails binds them again for each item
        // the view model publishes.
        bindInputLayouts(getCurrentItem())

        detailsToolbar?.apply {
            setNavigationOnClickListener { finishIfNeeded() }
            inflateMenu(R.menu.drug_details)
            setOnMenuItemClickListener { handleMenuItem(it) }
        }

        themer.applyToButtons(drugActionSecondary, drug_action_add_note)
        themer.applyToolbarTheme(wubCollapsingToolbar)
    }

    /**
     * Reloads on every resume, for example when returning from a DrugDetailsActivity opened from
     * the title wrapper.
     */
    override fun onResume() {
        super.onResume()
        setUpViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.dispose()
    }

    /**
     * Does nothing while no item is set.
     */
    override fun setUpViews() {
        detailsItem?.let { viewModel.loadDrugDetails(it) }
    }

    /**
     * The listener keeps the item it was created with and compares the inputs against that item's
     * stored note.
     */
    private fun createNoteWatcher(item: Item?) = TextChangedListener {
        drug_action_add_note?.isEnabled = hasItemChanged(item)
    }

    /**
     * Removes the watcher tagged under R.id.tagged_watcher before adding the new one and tagging
     * it. This way the repeated calls from onViewCreated and bindItemDetails leave one watcher per
     * input, tied to the latest item. The title input gets no watcher.
     */
    private fun bindInputLayouts(item: Item?) {
        val detailsTextWatcher = createNoteWatcher(item)
        listOfNotNull(
                detailsNameInput,
                detailsNoteInput
        ).forEach {
            (it.getTag(R.id.tagged_watcher) as? TextWatcher)?.let(it::removeTextWatcher)
            it.addTrackedTextWatcher(detailsTextWatcher)
            it.setTag(R.id.tagged_watcher, detailsTextWatcher)
        }
    }

    /**
     * Stores the item, fills the inputs from its note content, and then rebinds the watchers so
     * they compare against this item.
     */
    private fun bindItemDetails(item: ItemDetailsView) {
        drugSnackbarContainer.visibility = View.VISIBLE
        detailsItem = item

        // Opens DrugDetailsActivity for this item with the boolean set to true.
        detailsTitleWrapper?.setOnClickListener {
            DrugDetailsActivity.start(this, item, true)
        }
        val viewContent = item.item.toNoteContent()
        with(viewContent) {
            forWhomSubtitle?.setTextOrHide(forWho)
            detailsNoteWrapper?.let { details ->
                details.detailsTitleInput?.text = title
                details.detailsNameInput?.text = forWho
                details.detailsNoteInput
                        ?.text = comments
            }
            // Shows the hint string when the stored comments are null or blank.
            detailsTitleWrapper?.noteSubtitle?.text = comments.let { c ->
                if (c.isNullOrBlank()) getString(R.string.item_details_subtitle_hint) else c
            }
        }

        bindInputLayouts(item.item)
    }

    /**
     * Metadata, leaflets and the prescription notice are posted to the container's queue and run
     * after the current pass. The posted block returns early if the fragment no longer has a
     * context by then. displayPackagingInfo runs right away, before the posted block.
     */
    private fun showDrugDetails(itemDetails: DrugDetails) {
        leaflet_and_packagings_container.post {
            if (context == null) {
                return@post
            }
            showMetadata(itemDetails)
            showLeafletSection(itemDetails)
            // Only selling-state id 3 shows the prescription notice; any other id or a null state
            // hides it.
            if (itemDetails.sellingState?.id == 3) {
                /* set prescription status */
                prescriptionOnlyNotice.visibility = View.VISIBLE
                prescriptionOnlyNotice.setText(R.string.drug_details_salestate_prescription)
            } else {
                /* hide prescription */
                prescriptionOnlyNotice.visibility = View.GONE
            }
        }
        displayPackagingInfo(itemDetails)
    }

    /**
     * Sets the drug name as the collapsing toolbar's title and as the app bar's title text.
     * Picasso shows the placeholder while the image loads.
     */
    private fun showDrug(drug: Drug) {
        drugSnackbarContainer.visibility = View.VISIBLE
        wubCollapsingToolbar?.customToolbar?.run {
            title = drug.name
        }
        appbar?.toolbarTitle?.text = drug.name

        Picasso.get()
                .load(drug.imageUrl)
                .placeholder(R.drawable.ic_drug_placeholder)
                .into(detailsImage)
    }

    /**
     * Joins quantity with unit, then the formatted PZN, using " | ". For example, quantity 20 and
     * unit "ml" give "20 ml | " followed by the formatted PZN. Null parts become empty strings.
     */
    private fun displayPackagingInfo(itemDetails: DrugDetails) {
        packagingInfo.apply {
            val info = listOf(
                    "${itemDetails.packaging.quantity ?: ""} ${itemDetails.packaging.quantityUnit ?: ""}",
                    pznFormatter.formatPzn(itemDetails.pzn ?: "")
            ).joinToString(" | ")
            setVisibleOrGone(info.isNotBlank())
            text = info
        }
    }

    /**
     * Without metadata the whole parent is hidden. With metadata, each section sets its own title
     * and value visibility, and the parent's visibility is left unchanged.
     */
    private fun showMetadata(itemDetails: DrugDetails) {
        val hasMetaData = itemDetails.hasMetaData
        if (hasMetaData) {
            showVendorInfo(itemDetails)
            showSellingState(itemDetails)
            showActiveIngredients(itemDetails)
            showOtherIngredients(itemDetails)
            showDosageForm(itemDetails)
        } else {
            uiDrugDetailsMetadataParent.setVisibleOrGone(hasMetaData)
        }
    }

    /**
     * Shows name, city and URL on separate lines; the URL goes through Html.fromHtml, so any
     * markup in it is stripped to plain text.
     */
    private fun showVendorInfo(itemDetails: DrugDetails) {
        val title = uiDrugDetailsVendorTitle
        val content: TextView = uiDrugDetailsVendorValue
        val hasVendor = itemDetails.hasVendorInfo

        title.setVisibleOrGone(hasVendor)
        content.setVisibleOrGone(hasVendor)

        if (hasVendor) {
            content.text = listOf(
                    itemDetails.vendorDetails.name,
                    itemDetails.vendorDetails.city,
                    @Suppress("DEPRECATION")
                    Html.fromHtml(itemDetails.vendorDetails.url).toString()
            ).joinToString("\n")
        }
    }

    /**
     * The title and value are shown or hidden together; the text is only set when a selling state
     * exists.
     */
    private fun showSellingState(itemDetails: DrugDetails) {
        val title = uiDrugDetailsSellingStateTitle
        val content: TextView = uiDrugDetailsSellingStateValue
        val hasState = itemDetails.hasSellingState

        title.setVisibleOrGone(hasState)
        content.setVisibleOrGone(hasState)

        if (hasState) {
            content.text = itemDetails.sellingState?.title ?: ""
        }
    }

    /**
     * Ingredients without info are dropped. The rest are formatted and shown one per line.
     */
    private fun showActiveIngredients(itemDetails: DrugDetails) {
        val title = uiDrugDetailsActiveIngredientsTitle
        val content: TextView = uiDrugDetailsActiveIngredientsValue
        val hasIngredients = itemDetails.hasActiveIngredients

        title.setVisibleOrGone(hasIngredients)
        content.setVisibleOrGone(hasIngredients)

        if (hasIngredients) {
            content.text = itemDetails.activeIngredients
                    .filter(ExtendedIngredient::hasInfo)
                    .map(extendedIngredientsMapper)
                    .joinToString(separator = "\n") {
                        it.toString()
                    }
        }
    }

    /**
     * Same filtering and formatting as the active ingredients, applied to the other ingredients.
     */
    private fun showOtherIngredients(itemDetails: DrugDetails) {
        val title = uiDrugDetailsOtherIngredientsTitle
        val content: TextView = uiDrugDetailsOtherIngredientsValue
        val hasIngredients = itemDetails.hasOtherIngredients

        title.setVisibleOrGone(hasIngredients)
        content.setVisibleOrGone(hasIngredients)

        if (hasIngredients) {
            content.text = itemDetails.otherIngredients
                    .filter(ExtendedIngredient::hasInfo)
                    .map(extendedIngredientsMapper)
                    .joinToString(separator = "\n") { str ->
                        str.toString()
                    }
        }
    }

    /**
     * Shows the dosage form's name, or an empty string when the form is null.
     */
    private fun showDosageForm(itemDetails: DrugDetails) {
        val title = uiDrugDetailsDosageFormTitle
        val content: TextView = uiDrugDetailsDosageFormValue
        val hasIngredients = itemDetails.hasDosage

        title.setVisibleOrGone(hasIngredients)
        content.setVisibleOrGone(hasIngredients)

        if (hasIngredients) {
            content.text = itemDetails.dosageForm?.name ?: ""
        }
    }

    /**
     * Leaflets take priority over the distribution state; the buy buttons are only changed in the
     * distribution-state branch. When neither exists, the leaflet container and the empty view are
     * both hidden.
     */
    private fun showLeafletSection(itemDetails: DrugDetails) {
        if (itemDetails.hasProductLeaflet) {
            showProductLeaflets(itemDetails)
        } else if (itemDetails.hasDistributionState) {
            showDistributionState(itemDetails)

            setBuyEnabled(itemDetails.isInDistribution)
        } else {
            leaflet_and_packagings_container
                    .drug_details_leaflet_container
                    .setVisibleOrGone(false)

            leaflet_and_packagings_container
                    .empty_view
                    .setVisibleOrGone(false)
        }
    }

    /**
     * The secondary button stays visible but is disabled, while the buy button is hidden entirely.
     */
    private fun setBuyEnabled(drugInDistribution: Boolean) {
        drugActionSecondary?.isEnabled = drugInDistribution
        drugActionBuy?.let {
            it.setVisibleOrGone(drugInDistribution)
        }
    }

    /**
     * Distribution-state id 2 shows the discontinued text, id 3 the withdrawn text, and any other
     * id or null shows the in-distribution-without-leaflet text.
     */
    private fun showDistributionState(itemDetails: DrugDetails) {
        leaflet_and_packagings_container
                .empty_view
                .setVisibleOrGone(true)

        leaflet_and_packagings_container
                .drug_details_no_leaflet
                .apply {
                    setVisibleOrGone(true)
                    text = getString(
                            when (itemDetails.distributionState?.id) {
                                2 -> R.string.drug_discontinued_description
                                3 -> R.string.drug_withdrawn_description
                                else -> R.string.drug_in_distribution_no_leaflet
                            }
                    )
                }
    }

    /**
     * Adds the [ProductLeaflet] to this item view.
     */
    private fun showProductLeaflets(itemDetailsResult: DrugDetails) {
        // All children are removed first, so a repeated load does not duplicate leaflets.
        // Dosage-form images come first, then one view per leaflet in list order.
        leaflet_and_packagings_container
                .drug_details_leaflet_container.apply {
                    /* force re-creation of leaflets */
                    removeAllViews()

                    /* dosage form leaflets image adding */
                    if (itemDetailsResult.hasDosageInfo) {
                        addDosageFormImages(this, itemDetailsResult.dosageFormImages.orEmpty())
                    }

                    /* product info adding */
                    itemDetailsResult
                            .productLeaflet
                            .orEmpty()
                            .forEach {
                                addView(createLeafletView(it))
                            }
                }
    }

    /**
     * Adds a [DosageFromImagesView] to [viewContainer] for each given [DosageFormImageInfo].
     */
    private fun addDosageFormImages(viewContainer: ViewGroup, dosageFormImages: List<DosageFormImageInfo>) {
        // Adds one DosageFromImagesView per entry, in list order; an empty list adds nothing.
        dosageFormImages.forEach { dosageFormImageInfo ->
            viewContainer.addView(DosageFromImagesView(viewContainer.context).apply {
                setDosageFormImageInfo(dosageFormImageInfo)
            })
        }
    }

    /**
     * Only request code 111 together with result code 9 reloads the shown item; every other
     * combination is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 111 && resultCode == 9) {
            /* update DrugDetails in ViewModel */
            detailsItem?.let { viewModel.loadDrugDetails(it) }
        }
    }

    /**
     * Updates the views for the favourite state of the shown item.
     */
    private fun applyFavourite(isItemFavourite: Boolean) {
        // Animates the visibility changes that follow inside the app bar.
        TransitionManager.beginDelayedTransition(appbar)
        val isFavourite = isItemFavourite

        detailsTitleWrapper?.setVisibleOrGone(allowFreetextEdit && isFavourite)
        if (isFavourite) {
            // The collapse state is read before the actions are hidden. setExpanded then keeps a
            // collapsed bar collapsed and an expanded bar expanded after the content height
            // changes.
            val wasCollapsed = appbar.isCollapsed()

            drugActionButtonWrapper?.visibility = View.GONE
            detailsActions?.visibility = View.GONE
            appbar.setExpanded(!wasCollapsed)
        } else {
            drugActionButtonWrapper?.visibility = View.VISIBLE
            detailsActions?.visibility = View.VISIBLE
        }
        detailsNoteWrapper?.setVisibleOrGone(allowFreetextEdit && isFavourite)

        // The layout request is deferred to a later message on the current thread's looper, after
        // the visibility changes above.
        Handler().post {
            drugSnackbarContainer?.requestLayout()
        }

        /* update menu delete-visibility */
        detailsToolbar?.menu?.findItem(R.id.delete_favourite)?.isVisible = isFavourite
    }

    companion object {
        /**
         * Both values are stored as fragment arguments under the keys that the delegated
         * properties read.
         */
        fun newInstance(item: ItemDetailsView?, allowFreetextEdit: Boolean): DrugDetailsFragment =
                DrugDetailsFragment().putArguments(
                        "KEY_ITEM" to item,
                        "KEY_ALLOW_FREETEXT_EDIT" to allowFreetextEdit
                )

        /**
         * Creates the screen with no item and with editing turned off.
         */
        fun newDefaultInstance(): DrugDetailsFragment = newInstance(null, false)
    }

    /**
     * The view is inflated with the container's layout params but not attached; the caller adds
     * it. The sections are folded into one HTML string. For example, one section with heading
     * "Dosage" and content "Take 1" gives "<br><b>Dosage</b><br><br>Take 1". A leaflet without
     * sections has its expand icon hidden and is disabled.
     */
    private fun createLeafletView(it: ProductLeaflet): View {
        val itemView = layoutInflater.inflate(
                R.layout.li_leaflet_item,
                leaflet_and_packagings_container.drug_details_leaflet_container,
                false
        )

        itemView.leafletTitle.text = it.heading ?: ""

        if (it.sections.isNotEmpty()) {
            itemView.leafletSubtitle
                    .setHtml(it.sections.fold("") { acc, section ->
                        "$acc<br>" +
                                "<b>${section.heading ?: ""}</b>" +
                                "<br><br>${section.content ?: ""}"
                    })
        } else {
            itemView.expand_icon.setVisibleOrGone(false)
            itemView.isEnabled = false
        }
        return itemView
    }
}

/**
 * Each access calls findViewById again; requireView throws when there is no view, so these
 * properties work only while the fragment's view exists.
 */
private val DrugDetailsFragment.appbar get() = requireView().findViewById<AppBarLayout>(R.id.appbar)
private val DrugDetailsFragment.detailsActions get() = requireView().findViewById<LinearLayout>(R.id.detailsActions)
private val DrugDetailsFragment.detailsImage get() = requireView().findViewById<ImageView>(R.id.detailsImage)
private val DrugDetailsFragment.detailsNameInput get() = requireView().findViewById<ExtendedInputLayout>(R.id.detailsNameInput)
private val DrugDetailsFragment.detailsNoteInput get() = requireView().findViewById<ExtendedInputLayout>(R.id.detailsNoteInput)
private val DrugDetailsFragment.detailsNoteWrapper get() = requireView().findViewById<LinearLayout>(R.id.detailsNoteWrapper)
private val DrugDetailsFragment.detailsTitleInput get() = requireView().findViewById<ExtendedInputLayout>(R.id.detailsTitleInput)
private val DrugDetailsFragment.detailsTitleWrapper get() = requireView().findViewById<LinearLayout>(R.id.detailsTitleWrapper)
private val DrugDetailsFragment.detailsToolbar get() = requireView().findViewById<Toolbar>(R.id.detailsToolbar)
private val DrugDetailsFragment.drugActionButtonWrapper get() = requireView().findViewById<LinearLayout>(R.id.drugActionButtonWrapper)
private val DrugDetailsFragment.drugActionBuy get() = requireView().findViewById<AppCompatTextView>(R.id.drugActionBuy)
private val DrugDetailsFragment.drugActionSecondary get() = requireView().findViewById<AppCompatTextView>(R.id.drugActionSecondary)
private val DrugDetailsFragment.drugDetailsLoading get() = requireView().findViewById<LoadingLayout>(R.id.drugDetailsLoading)
private val DrugDetailsFragment.drugSnackbarContainer get() = requireView().findViewById<ViewGroup>(R.id.drugSnackbarContainer)
private val DrugDetailsFragment.drug_action_add_note get() = requireView().findViewById<AppCompatTextView>(R.id.drug_action_add_note)
private val DrugDetailsFragment.drug_action_add_reminder get() = requireView().findViewById<AppCompatTextView>(R.id.drug_action_add_reminder)
private val DrugDetailsFragment.favouriteButton get() = requireView().findViewById<AppCompatTextView>(R.id.favouriteButton)
private val DrugDetailsFragment.favouriteSubtitle get() = requireView().findViewById<TextView>(R.id.favouriteSubtitle)
private val DrugDetailsFragment.forWhomSubtitle get() = requireView().findViewById<TextView>(R.id.forWhomSubtitle)
private val DrugDetailsFragment.leaflet_and_packagings_container get() = requireView().findViewById<LinearLayout>(R.id.leaflet_and_packagings_container)
private val DrugDetailsFragment.packagingInfo get() = requireView().findViewById<TextView>(R.id.packagingInfo)
private val DrugDetailsFragment.prescriptionOnlyNotice get() = requireView().findViewById<TextView>(R.id.prescriptionOnlyNotice)
private val DrugDetailsFragment.wubCollapsingToolbar get() = requireView().findViewById<WubCollapsingToolbar>(R.id.wubCollapsingToolbar)
private val DrugDetailsFragment.uiDrugDetailsMetadataParent get() = requireView().findViewById<LinearLayout>(R.id.uiDrugDetailsMetadataParent)
private val DrugDetailsFragment.uiDrugDetailsVendorTitle get() = requireView().findViewById<TextView>(R.id.uiDrugDetailsVendorTitle)
private val DrugDetailsFragment.uiDrugDetailsVendorValue get() = requireView().findViewById<TextView>(R.id.uiDrugDetailsVendorValue)
private val DrugDetailsFragment.uiDrugDetailsSellingStateTitle get() = requireView().findViewById<TextView>(R.id.uiDrugDetailsSellingStateTitle)
private val DrugDetailsFragment.uiDrugDetailsSellingStateValue get() = requireView().findViewById<TextView>(R.id.uiDrugDetailsSellingStateValue)
private val DrugDetailsFragment.uiDrugDetailsActiveIngredientsTitle get() = requireView().findViewById<TextView>(R.id.uiDrugDetailsActiveIngredientsTitle)
private val DrugDetailsFragment.uiDrugDetailsActiveIngredientsValue get() = requireView().findViewById<TextView>(R.id.uiDrugDetailsActiveIngredientsValue)
private val DrugDetailsFragment.uiDrugDetailsOtherIngredientsTitle get() = requireView().findViewById<TextView>(R.id.uiDrugDetailsOtherIngredientsTitle)
private val DrugDetailsFragment.uiDrugDetailsOtherIngredientsValue get() = requireView().findViewById<TextView>(R.id.uiDrugDetailsOtherIngredientsValue)
private val DrugDetailsFragment.uiDrugDetailsDosageFormTitle get() = requireView().findViewById<TextView>(R.id.uiDrugDetailsDosageFormTitle)
private val DrugDetailsFragment.uiDrugDetailsDosageFormValue get() = requireView().findViewById<TextView>(R.id.uiDrugDetailsDosageFormValue)
/**
 * These View properties search only the subtree of the given view, for example the note wrapper,
 * the leaflet container or an inflated leaflet item.
 */
private val View.toolbarTitle get() = findViewById<TextView>(R.id.toolbarTitle)
private val View.noteSubtitle get() = findViewById<TextView>(R.id.noteSubtitle)
private val View.detailsTitleInput get() = findViewById<ExtendedInputLayout>(R.id.detailsTitleInput)
private val View.detailsNameInput get() = findViewById<ExtendedInputLayout>(R.id.detailsNameInput)
private val View.detailsNoteInput get() = findViewById<ExtendedInputLayout>(R.id.detailsNoteInput)
private val View.wubCollapsingToolbar get() = findViewById<WubCollapsingToolbar>(R.id.wubCollapsingToolbar)
private val View.drug_details_no_leaflet get() = findViewById<TextView>(R.id.drug_details_no_leaflet)
private val View.empty_view get() = findViewById<View>(R.id.empty_view)
private val View.drug_details_leaflet_container get() = findViewById<LinearLayout>(R.id.drug_details_leaflet_container)
private val View.leafletTitle get() = findViewById<TextView>(R.id.leafletTitle)
private val View.leafletSubtitle get() = findViewById<HtmlTextView>(R.id.leafletSubtitle)
private val View.expand_icon get() = findViewById<ImageView>(R.id.expand_icon)
