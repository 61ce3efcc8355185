package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders

import android.view.Menu
import android.view.MenuInflater
import de.wortundbildverlag.mobil.torvania.R

/**
 * The toolbar menu of the reminders screen: add a reminder, open the day plan.
 */
interface RemindersMenu {

    /**
     * Whether the toolbar offers "new reminder" (on tablets the list offers it instead).
     */
    val shouldDisplayAdd: Boolean
        get() = false

    fun inflate(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.reminders, menu)
    }

    fun onPrepareMenu(menu: Menu, viewModel: RemindersRootViewModel) {
        // A value not loaded yet (null) counts as no reminders and hides "select to delete".
        val hasReminders = viewModel.showEmptyListMessage.value == false
        // findItem gives null for items missing from the inflated menu; those are skipped.
        menu.findItem(R.id.new_reminder)?.isVisible = shouldDisplayAdd
        // Only an explicit true shows the day planner; null hides it.
        menu.findItem(R.id.day_planner)?.isVisible = viewModel.hasTodayReminders.value == true
        menu.findItem(R.id.select_to_delete)?.isVisible = hasReminders
    }
}
