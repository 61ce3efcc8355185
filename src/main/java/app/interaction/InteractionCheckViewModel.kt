/*
 * Runs the interaction-check screen for one stored entry, found by its dbId. Each public method
 * starts an Rx use case call. On success it turns the returned entry into detail items through the
 * mapper and posts an InteractionDetailsAction on interactionState. Warnings go to warningState
 * and the loaded entry for the name dialog goes to currentEntryState. Every subscription is kept
 * in one CompositeDisposable, which is disposed in onCleared. Several success paths post
 * NameUpdate and then Updated, so observers get two values in that order.
 */
package app.interaction

import androidx.lifecycle.ViewModel
import app.torvania.support.AppPreferences
import app.di.factories2.AddDrugsToEntryUseCase
import app.di.factories2.GetInteractionItemUseCase
import app.di.factories2.InteractionDetailsMapper
import app.di.factories2.RemoveDrugFromInteractionUseCase
import app.di.factories2.RemoveItemsFromInteractionUseCase
import app.di.factories2.ReloadInteractionDetailsUseCase
import app.di.factories2.RenameInteractionEntryUseCase
import app.navigation3.PharmacyNavigator
import io.reactivex.disposables.CompositeDisposable
import app.tracking.TrackingManager
import app.ui.helpers.addToComposite
import app.ui.helpers.logError
import app.ui.helpers.logErrorWithThrowable
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.TooManyInteractionCheckItemsException
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import interaction.detail.InteractionDetailsAction
import interaction.detail.InteractionItem2
import interaction.detail.InteractionWarning
import javax.inject.Inject

/**
 * All collaborators come in through the injected constructor. Because the subscribe callbacks set
 * LiveData values directly, they must arrive on the main thread, since LiveData.setValue throws on
 * any other thread.
 */
class InteractionCheckViewModel @Inject constructor(
    private val appPreferences: AppPreferences,
    private val getCurrentInteractionUseCase: ReloadInteractionDetailsUseCase,
    private val addDrugToInteractionUseCase: AddDrugsToEntryUseCase,
    private val removeDrugFromnteractionUseCase: RemoveDrugFromInteractionUseCase,
    private val removeMultipleDrugsFromnInteractionUseCase: RemoveItemsFromInteractionUseCase,
    private val changeNameUseCase: RenameInteractionEntryUseCase,
    private val getInteractionWarningUseCase: GetInteractionItemUseCase,
    private val populateIntenractionEntriesListUseCase: InteractionDetailsMapper,
    private val navigationHelper: PharmacyNavigator,
    private val trackingManager: TrackingManager
) : ViewModel() {
    /**
     * Carries every screen-level action: Updated, NameUpdate, EditMode, Reset, Cancel and the two
     * error kinds.
     */
    val interactionState = SingleEventLiveData<InteractionDetailsAction>()
    val warningState = SingleEventLiveData<InteractionWarning>()
    val currentEntryState = SingleEventLiveData<InteractionEntry>()
    /**
     * Collects every subscription started below, so clearing the ViewModel stops all pending calls
     * at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * expandFirst is passed on as shouldChangeTextOnNoInteractions, and it defaults to true.
     */
    fun loadInteractionDetails(dbId: Long, expandFirst: Boolean = true) {
        disposables.addToComposite(
            getCurrentInteractionUseCase.start(dbId).subscribe(
                { entry ->
                    val entryDetails = populateIntenractionEntriesListUseCase
                            .buildDetailsItems(entry, shouldChangeTextOnNoInteractions = expandFirst)
                    interactionState.value = InteractionDetailsAction.Updated(entryDetails)
                    trackingManager.logInteractionCheckResult()
                },
                {
                    // A failed load posts Cancel, so the screen is told to give up rather than
                    // wait.
                    logErrorWithThrowable("Error when getting interaction from db", it)
                    interactionState.value = InteractionDetailsAction.Cancel
                }
            )
        )
    }

    /**
     * Posts NameUpdate first, then the rebuilt details, so the title can follow the entry the use
     * case returns.
     */
    fun addDrugsToInteraction(dbId: Long, drugs: List<Item>) {
        disposables.addToComposite(
            addDrugToInteractionUseCase.addDrugsToEntry(dbId, drugs).subscribe(
                { entry ->
                    interactionState.value = InteractionDetailsAction.NameUpdate(entry)
                    // The flag is not passed here, so the mapper's own default applies.
                    val entryDetails = populateIntenractionEntriesListUseCase
                            .buildDetailsItems(entry)
                    interactionState.value = InteractionDetailsAction.Updated(entryDetails)
                },
                {
                    logErrorWithThrowable("Error when adding drugs to interaction", it)
                    // Going over the item limit shows the text stored under the preference key.
                    // Any other failure returns the requested drugs in AddRemoveError, so the UI
                    // knows which items the failed call was about.
                    interactionState.value = when (it) {
                        is TooManyInteractionCheckItemsException ->
                            InteractionDetailsAction.ErrorMessage(appPreferences.getStringForKey("wwc.apps.max_fams"))

                        else -> InteractionDetailsAction.AddRemoveError(drugs)
                    }
                })
        )
    }

    /**
     * Renames the entry and rebuilds the details with the no-interactions text switched off. A
     * failure is only logged and posts nothing.
     */
    fun nameChanged(dbId: Long, name: String) {
        disposables.addToComposite(
            changeNameUseCase.renameEntry(dbId, name).subscribe(
                { entry ->
                    interactionState.value = InteractionDetailsAction.NameUpdate(entry)
                    val entryDetails = populateIntenractionEntriesListUseCase.buildDetailsItems(entry, shouldChangeTextOnNoInteractions = false)
                    interactionState.value = InteractionDetailsAction.Updated(entryDetails)
                    trackingManager.logRenameInteractionCheck()
                },
                { logErrorWithThrowable("Error when updating namme", it) }
            )
        )
    }

    /**
     * Removing the last item posts Reset instead of an empty details list.
     */
    fun deleteDrug(dbId: Long, item: Item) {
        disposables.addToComposite(
            removeDrugFromnteractionUseCase.removeDrugFromInteraction(dbId, item).subscribe(
                { entry ->
                    if (entry.items.isEmpty()) {
                        // This branch logs an edit event, while the non-empty branch below logs
                        // the rename event.
                        trackingManager.logEditInteractionCheck()
                        interactionState.value = InteractionDetailsAction.Reset
                    } else {
                        val entryDetails = populateIntenractionEntriesListUseCase.buildDetailsItems(entry)
                        interactionState.value = InteractionDetailsAction.Updated(entryDetails)
                        trackingManager.logRenameInteractionCheck()
                    }
                },
                { logErrorWithThrowable("Error when removing drug from interaction", it) }
            )
        )
    }

    /**
     * Removes a batch of items. As in deleteDrug, an empty result posts Reset. Otherwise it posts
     * NameUpdate and then Updated.
     */
    fun deleteDrugsEditMode(dbId: Long, item: List<Item>) {
        disposables.addToComposite(
            removeMultipleDrugsFromnInteractionUseCase.removeItemsFromInteraction(dbId, item)
                .subscribe(
                    { entry ->
                        if (entry.items.isEmpty()) {
                            interactionState.value = InteractionDetailsAction.Reset
                        } else {
                            interactionState.value = InteractionDetailsAction.NameUpdate(entry)
                            // The text flag follows the size of the batch. Removing two items
                            // passes true, and an empty list passes false.
                            val entryDetails = populateIntenractionEntriesListUseCase
                                    .buildDetailsItems(entry, shouldChangeTextOnNoInteractions = item.isNotEmpty())
                            interactionState.value = InteractionDetailsAction.Updated(entryDetails)
                            trackingManager.logRenameInteractionCheck()
                        }
                    },
                    { logErrorWithThrowable("Error when removing drug from interaction", it) }
                )
        )
    }

    /**
     * Reloads the entry and posts EditMode instead of Updated. markedForDeletion is handed to the
     * mapper together with the two fixed flags, so the marked items come into the built list.
     */
    fun editMode(dbId: Long, markedForDeletion: Set<Item>) {
        disposables.addToComposite(
            getCurrentInteractionUseCase.start(dbId).subscribe(
                { entry ->
                    val entryDetails = populateIntenractionEntriesListUseCase
                            .buildDetailsItems(entry, true, markedForDeletion, false)

                    interactionState.value = InteractionDetailsAction.EditMode(entryDetails)
                },
                {
                    logErrorWithThrowable("Error when getting interaction from db", it)
                    interactionState.value = InteractionDetailsAction.Cancel
                }
            )
        )
    }

    /**
     * Always goes to the main screen rather than to whichever screen came before.
     */
    fun navigateBack() {
        navigationHelper.openMainScreen()
    }

    /**
     * The use case takes its arguments as dbId, type, index, which differs from this method's
     * order. The tracking event fires only when a warning is actually returned.
     */
    fun presentInteractionWarning(dbId: Long, index: Int, type: InteractionItem2.InteractionType) {
        disposables.addToComposite(
                getInteractionWarningUseCase.getInteractionItem(dbId, type, index).subscribe(
                        {
                            trackingManager.logInteractionCheckDetails()
                            warningState.value = it
                        },
                        { logError("Error when getting interaction from db") }
                )
        )
    }

    /**
     * Loads the current entry only to push it onto currentEntryState, which lets the dialog
     * prefill from the stored data.
     */
    fun showNameDialog(dbId: Long) {
        disposables.addToComposite(
                getCurrentInteractionUseCase.start(dbId).subscribe(
                        { currentEntryState.value = it },
                        { logError("Error when getting interaction from db") }
                )
        )
    }

    override fun onCleared() {
        // Disposing first stops any late callback from writing to LiveData after the ViewModel is
        // cleared.
        disposables.dispose()
        super.onCleared()
    }
}
