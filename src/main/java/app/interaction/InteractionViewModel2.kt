/*
 * Backs an interaction history screen: it loads all interaction entries, sorts them newest first
 * and publishes them as HistoryState through LiveData, and it deletes either a single entry or
 * every entry marked for deletion. A Mode value holds the set of entries marked for deletion and
 * whether the screen is in Browse or Delete mode. Each action reads and replaces that Mode before
 * and after the data calls. Every subscription goes into one CompositeDisposable, which is
 * disposed when the ViewModel is cleared. A deletion first refreshes the list and then posts a
 * Deleted state that carries the selected entry's model.
 */
package app.interaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import app.ui.helpers.LoggingErrorConsumer
import app.ui.helpers.addToComposite
import app.ui.helpers.ioToMainSingle
import app.ui.helpers.logErrorWithThrowable
import app.streams.DeleteInteractionCompletable
import app.streams.DeleteInteractionsCompletable
import interaction.detail.HistoryState
import interaction.detail.HistoryState.Deleted
import interaction.detail.HistoryState.ListUpdate
import interaction.detail.InteractionEntryModel
import app.di.factories2.GetAllInteractionsUseCase
import app.torvania.support.AppPreferences
import javax.inject.Inject
import kotlin.comparisons.compareValues

class InteractionViewModel2 @Inject constructor(
    private val getAllInteractionsUseCase: GetAllInteractionsUseCase,
    private val deleteInteractionUseCase: DeleteInteractionCompletable,
    private val deleteMultipleInteractions: DeleteInteractionsCompletable,
    private val appPreferences: AppPreferences
) :
    ViewModel() {


    /**
     * Receives a ListUpdate on every reload, followed by a Deleted state after a deletion.
     */
    private val _interactions = MutableLiveData<HistoryState>()
    private var disposables = CompositeDisposable()
    private val _confirmation = MutableLiveData<ConfirmationState>()
    /**
     * Starts in Browse mode with nothing marked, so the Mode accessors only find null if something
     * sets it to null.
     */
    private val _mode: MutableLiveData<Mode> = MutableLiveData<Mode>().apply {
        value = Mode.DEFAULT
    }

    val confirmation: LiveData<ConfirmationState> get() = _confirmation
    /**
     * Falls back to an empty string when the preference is missing.
     */
    val legalNotice: String get() = appPreferences.getStringForKey("wwc.legalnotice") ?: ""
    val mode: LiveData<Mode> get() = _mode
    val interactions: MutableLiveData<HistoryState> get() = _interactions

    fun isDeleteMode() = _mode.value is Mode.Delete

    /**
     * Confirmation depends on the marked set, not on interactionId; for example, two marked
     * entries give ConfirmationNeeded(2, interactionId), while none gives Idle.
     */
    fun requestDelete(interactionId: Long) {
        val toDelete = _mode.value?.toDelete ?: Mode.DEFAULT.toDelete
        _confirmation.value = if (toDelete.isEmpty()) ConfirmationState.Idle else ConfirmationState.ConfirmationNeeded(
            toDelete.size,
            interactionId
        )
    }

    // region conversion
    // Newest entries first
    private fun List<InteractionEntry>.sortByDate() =
        sortedWith(DateComparator())

    /**
     * Compares o2 with o1, reversing the natural order, so later dates sort first.
     */
    private class DateComparator : Comparator<InteractionEntry> {
        override fun compare(o1: InteractionEntry, o2: InteractionEntry) =
            compareValues(o2.date, o1.date)
    }

    /**
     * Only leaves Delete mode, and the marked set is carried over; Browse and null are left
     * unchanged.
     */
    private fun MutableLiveData<Mode>.switchToBrowse() {
        value?.let { if (it is Mode.Delete) value = Mode.Browse(it.toDelete) }
    }

    /**
     * An entry is shown as marked when the current Mode's set contains it by equality, and as
     * selected when its dbId equals selectedDbId.
     */
    private fun List<InteractionEntry>.buildItems(selectedDbId: Long): List<InteractionEntryModel> {
        var result = listOf<InteractionEntryModel>()
        this.forEach {
            result += InteractionEntryModel(
                it.dbId == selectedDbId,
                _mode.value?.toDelete?.contains(it) == true,
                it
            )
        }
        return result
    }
    // endregion

    // region user navigation
    fun toggleMode() {
        // Switching mode keeps the marked set; a null mode falls back to DEFAULT.
        _mode.value = when (val it = _mode.value) {
            is Mode.Delete -> Mode.Browse(it.toDelete)
            is Mode.Browse -> Mode.Delete(it.toDelete)
            null -> Mode.DEFAULT
        }
        // Long.MIN_VALUE is passed as the selected id for this reload.
        getAllInteractions(Long.MIN_VALUE)
    }

    fun toggleSelection(entry: InteractionEntry) {
        val mode = _mode.value ?: Mode.DEFAULT
        val toDelete = mode.toDelete
        // Adds the entry to the marked set if absent and removes it if present, without changing
        // the mode.
        val newToDelete = if (toDelete.contains(entry)) toDelete - entry else toDelete + entry
        _mode.value = when (mode) {
            is Mode.Delete -> Mode.Delete(newToDelete)
            is Mode.Browse -> Mode.Browse(newToDelete)
        }
    }
    // endregion


    // region deletion

    override fun onCleared() {
        // Disposing first drops pending loads and deletions so none of them writes LiveData after
        // clearing.
        disposables.dispose()
        super.onCleared()
    }

    fun deleteInteraction(dbId: Long, selectedInteractionId: Long) {
        disposables.addToComposite(
            deleteInteractionUseCase.start(dbId)
                .subscribe({
                    // Removes the deleted entry from the marked set by dbId and forces Browse
                    // mode.
                    _mode.value = Mode.Browse((_mode.value ?: Mode.DEFAULT).toDelete.filterNot { it.dbId == dbId }.toSet())
                    getAllInteractions(selectedInteractionId) { entries ->
                        _mode.switchToBrowse()
                        val asModels = entries.sortByDate()
                            .buildItems(selectedInteractionId)
                        // The selection is kept only when another entry than the selected one was deleted
                        interactions.value =
                            Deleted(asModels.lastOrNull { dbId != selectedInteractionId && it.entry.dbId == selectedInteractionId })
                    }
                }, {
                    logErrorWithThrowable(this, "Getting all interactions failed", it)
                })
        )
    }

    fun deleteSelected(selectedInteractionId: Long) {
        val mode = _mode.value ?: Mode.DEFAULT
        disposables.addToComposite(
            deleteMultipleInteractions.start(mode.toDelete).doAfterTerminate {
                _mode.switchToBrowse()
            }.subscribe({
                // Subtracts the set captured before the delete, so entries marked while it ran
                // stay marked.
                _mode.value = Mode.Browse((_mode.value ?: Mode.DEFAULT).toDelete - mode.toDelete)
                getAllInteractions(selectedInteractionId) { entries ->
                    val asModels = entries.sortByDate().buildItems(selectedInteractionId)
                    // Carries the selected entry's model if it survived the deletion, otherwise
                    // null.
                    interactions.value = Deleted(asModels.lastOrNull { it.entry.dbId == selectedInteractionId })
                }
            }, LoggingErrorConsumer("Could not delete ${mode.toDelete}"))
        )
    }

    /**
     * whenDone receives the unsorted items after ListUpdate has been posted, so callers must sort
     * again themselves.
     */
    fun getAllInteractions(selectedId: Long, whenDone: (List<InteractionEntry>) -> Unit = {}) {
        disposables.addToComposite(
            getAllInteractionsUseCase.getAll()
                .ioToMainSingle()
                .subscribe({ items ->
                    val asModels = items.sortByDate().buildItems(selectedId)
                    interactions.value = ListUpdate(asModels)
                    whenDone(items)
                }, {
                    logErrorWithThrowable(
                        this,
                        "Getting all interactions failed",
                        it
                    )
                })
        )
    }

    sealed class ConfirmationState {
        data class ConfirmationNeeded(val toDelete: Int, val interactionId: Long) : ConfirmationState()
        object Idle : ConfirmationState()
    }

    sealed class Mode {
        data class Browse(override val toDelete: Set<InteractionEntry>) : Mode()
        data class Delete(override val toDelete: Set<InteractionEntry>) : Mode()

        companion object {
            /**
             * Used wherever the current mode is null.
             */
            val DEFAULT = Browse(setOf())
        }

        abstract val toDelete: Set<InteractionEntry>
    }
}
