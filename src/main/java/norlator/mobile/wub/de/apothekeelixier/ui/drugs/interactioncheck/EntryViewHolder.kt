/*
 * Binds one saved interaction check to a swipeable row: a title, a subtitle that joins a relative
 * date with the drug names, and click handlers for opening, deleting and selecting the entry.
 * Delete mode is read from the fragment's view model on each bind. In that mode the chevron is
 * hidden, the checkbox is shown and any open swipe is closed. The ViewBinderHelper keys each row's
 * swipe state by the entry's database id. Clicks go to small listener objects that call back into
 * the fragment or its view model.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import app.recyclerview.adapter.TypedViewHolder
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import interaction.detail.InteractionEntryModel
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EntryViewHolder(
    layoutId: Int,
    parent: ViewGroup,
    private val fragment: InteractionHistoryFragment,
    private val binderHelper: ViewBinderHelper
) : TypedViewHolder<InteractionEntryModel>(layoutId, parent) {

    override fun bind(dataItem: InteractionEntryModel) {
        val interactionEntry = dataItem as InteractionEntryModel
        val layout = itemView as SwipeRevealLayout
        // The mode is read only here, so a mode change reaches a row only when that row is bound
        // again.
        val isDeleteMode = fragment.viewModel.isDeleteMode()
        fragment.themer.themeViews(layout.findViewById(ViewIds.content_layout))
        // Selection highlighting is turned off in delete mode, which leaves the checkbox as the
        // only sign of choice.
        layout.isSelected = !isDeleteMode && interactionEntry.isSelected

        /*Enable swipe*/
        binderHelper.unlockSwipe(interactionEntry.entry.dbId.toString())
        // The state is keyed by database id, so open or closed swipe state follows the entry
        // rather than the recycled view.
        binderHelper.bind(layout, interactionEntry.entry.dbId.toString())

        /*Set name of interaction check*/
        layout.findViewById<TextView>(ViewIds.title).text = interactionEntry.entry.name


        /* Set up items display */
        val date = interactionEntry.entry.date

        // More than three items collapse to a fixed string. For example, 4 items give the
        // more_than_three text, 2 items give "NameA, NameB", and an empty list gives an empty
        // string.
        val drugsText =
            if (interactionEntry.entry.items.size>3) layout.context.getString(R.string.more_than_three)
            else interactionEntry.entry.items.joinToString(", ", transform = DrugNameSelector)

        if (date != null) {
            val title = when {
                DateUtils.isToday(date.time) -> layout.context.getString(R.string.check_today, drugsText)
                else -> {
                    with(Calendar.getInstance()) {
                        time = date
                        // Shifting the entry date forward one day and then testing for today
                        // detects yesterday. An entry from the day before today lands on today
                        // after the shift, so the yesterday string is chosen.
                        add(Calendar.DATE, 1)

                        when {
                            // Older dates use d.M.yyyy with no zero padding, so single-digit days
                            // and months stay one digit.
                            DateUtils.isToday(timeInMillis) -> layout.context.getString(
                                R.string.check_yesterday,
                                drugsText
                            )
                            else -> layout.context.getString(
                                R.string.check_date,
                                SimpleDateFormat("d.M.yyyy", Locale.GERMAN).format(date),
                                drugsText
                            )
                        }
                    }
                }
            }
            layout.findViewById<TextView>(ViewIds.subtitle).text = title
        } else {
            // With no date, the subtitle is only the drug list.
            layout.findViewById<TextView>(ViewIds.subtitle).text = drugsText
        }



        layout.findViewById<View>(ViewIds.content_layout)
            .setOnClickListener(
                ExistingCheckClickListener(
                    fragment,
                    interactionEntry
                )
            )


        // The delete panel uses RemoveClickListener, which requires this entry's database id to be
        // non-null.
        layout.findViewById<View>(ViewIds.delete_layout)
            .setOnClickListener(
                RemoveClickListener(
                    fragment,
                    interactionEntry
                )
            )

        //Update swipe layout when in edit mode
        if (isDeleteMode) {
            // close(false) shuts an open swipe without animating, so no delete panel stays
            // revealed while the checkboxes are in use.
            layout.findViewById<SwipeRevealLayout>(ViewIds.swipe_layout).close(false)
        }

        // The chevron shows only outside delete mode.
        layout.findViewById<ImageView>(ViewIds.chevron).setVisibleOrGone(!isDeleteMode)

        //Delete mode
        layout.findViewById<CheckBox>(ViewIds.delete_edit_mode).apply {
            isClickable = false
            // The box is checked only in delete mode and only for entries marked for deletion.
            isChecked = isDeleteMode && interactionEntry.markedForDeletion
            setVisibleOrGone(isDeleteMode)
        }

        //Toggle entry selection
        layout.findViewById<CheckBox>(ViewIds.delete_edit_mode)
            .setOnClickListener(SelectClickListener(fragment, interactionEntry))
    }
}
