/*
 * Shows a dialog with a horizontally scrolling day timeline above a list of reminders, both filled
 * from LiveData on ScheduleViewModel. onViewCreated gets the view model and routes reminderItems
 * and scheduledItems into two lazily built adapters. It then sets up a 48-span grid for the
 * timeline, adds one label per hour and ties the horizontal scrolling of the two recyclers
 * together. onStart, which runs after onViewCreated, asks the view model to load entries.
 * updateDialogSize sizes the dialog window from the activity's decor view once that view has been
 * measured.
 */
package app.planner.schedule

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.IntervalFromTo
import norlator.mobile.wub.de.apothekeelixier.ui.base.TabletDialogFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.dpToPx
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setLayoutWidth
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setPaddingLeft
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import app.ui.helpers.addOnGlobalLayoutListenerOnce
import app.ui.helpers.setSpanSizeLookup
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import javax.inject.Inject
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import app.recyclerview.adapter.withStableIdsProperty
import org.threeten.bp.LocalTime
import app.title.ItemTitleResolver

/**
 * Inflates R.layout.day_plan through TabletDialogFragment; both injected fields must be set before
 * onViewCreated reads them.
 */
class DayPlanFragment : TabletDialogFragment(R.layout.day_plan) {

    /**
     * Supplies the ScheduleViewModel instance in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Turns a reminder's item into the title shown on each reminder row.
     */
    @Inject
    lateinit var titleExtractor: ItemTitleResolver

    /**
     * Set in onViewCreated; onStart relies on it already being assigned, which the fragment
     * lifecycle order guarantees.
     */
    private lateinit var viewModel: ScheduleViewModel

    /**
     * Built on first use and shared with the span size lookup, which reads currentItems() to size
     * each cell.
     */
    private val dayPlanAdapter by lazy {
        TypedViewHolderAdapter.Builder<ScheduleEntry>().apply {
            addFactory(object :
                ViewHolderFactory<ScheduleEntry.Placeholder>(ScheduleEntry.Placeholder::class.java) {
                override fun createViewHolder(parent: ViewGroup): TypedViewHolder<ScheduleEntry.Placeholder> {
                    return object : TypedViewHolder<ScheduleEntry.Placeholder>(
                        R.layout.li_day_plan_empty_item,
                        parent
                    ) {
                        /**
                         * Placeholder rows show only their static layout, so there is nothing to
                         * bind.
                         */
                        override fun bind(dataItem: ScheduleEntry.Placeholder) {}
                    }
                }

            })
            addFactory(object :
                ViewHolderFactory<ScheduleEntry.ScheduledItem>(ScheduleEntry.ScheduledItem::class.java) {
                override fun createViewHolder(parent: ViewGroup): TypedViewHolder<ScheduleEntry.ScheduledItem> {
                    return object : TypedViewHolder<ScheduleEntry.ScheduledItem>(
                        R.layout.li_day_plan_scheduled_item,
                        parent
                    ) {
                        override fun bind(dataItem: ScheduleEntry.ScheduledItem) {
                            itemView.findViewById<TextView>(ViewIds.scheduledItemText).apply {
                                text = dataItem.text
                            }
                            itemView.findViewById<View>(ViewIds.uiCurrentTimeShade).apply {
                                // Recycled holders can carry a visible shade from an earlier item,
                                // so it is hidden again whenever currentTimeIndex is null.
                                setVisibleOrGone(dataItem.currentTimeIndex != null)
                            }
                            // posted so that the item view has been laid out and its width is known
                            if (dataItem.currentTimeIndex != null) {
                                Handler().post {
                                    itemView.findViewById<View>(ViewIds.uiCurrentTimeShade).apply {
                                        // Sets the shade to 60dp, which is one span of the grid
                                        // (2880dp / 48 spans).
                                        setLayoutWidth(itemView.context.dpToPx(60))
                                    }
                                    itemView.findViewById<View>(ViewIds.uiCurrentTimeShade).apply {
                                        // Puts the shade at currentTimeIndex spans into the item,
                                        // e.g. a 600px-wide item with duration 4 and index 2 gives
                                        // 2 * (600 / 4) = 300px.
                                        x = dataItem.currentTimeIndex * (itemView.width.toFloat() / dataItem.duration)
                                    }
                                }
                            }

                        }
                    }
                }

            })
        }.build()
    }

    /**
     * Shows one row per reminder; rows are keyed by ReminderItem.id.
     */
    private val remindersAdapter by lazy {
        TypedViewHolderAdapter.Builder<ScheduleEntry.ReminderItem>().apply {
            // Stable ids let RecyclerView match rows to the same reminder across submitItems
            // calls.
            withStableIdsProperty(ScheduleEntry.ReminderItem::id)
            addFactory(object :
                ViewHolderFactory<ScheduleEntry.ReminderItem>(ScheduleEntry.ReminderItem::class.java) {
                override fun createViewHolder(parent: ViewGroup): TypedViewHolder<ScheduleEntry.ReminderItem> {
                    return object : TypedViewHolder<ScheduleEntry.ReminderItem>(
                        R.layout.li_day_plan_reminder,
                        parent
                    ) {
                        override fun bind(dataItem: ScheduleEntry.ReminderItem) {
                            itemView.findViewById<AppCompatTextView>(ViewIds.reminderTitle).apply {
                                // Expects reminder.item to be set; a null item throws here.
                                text = titleExtractor.itemTitle(dataItem.reminder.item!!)
                            }

                            itemView.findViewById<AppCompatTextView>(ViewIds.reminderSchedule).apply {
                                text =
                                    if (dataItem.reminder.isFromToReminder) {
                                        // For from-to reminders, only the first interval is read,
                                        // and it must be an IntervalFromTo or the cast throws.
                                        val interval = dataItem.reminder.intervalList.first() as IntervalFromTo
                                        itemView.context.getString(
                                            R.string.reminder_hourly_from_to,
                                            interval.localStartHour(),
                                            interval.localEndHour()
                                        )
                                    } else {
                                        // Joins the hour of every non-null interval with the
                                        // default ", " separator, e.g. hours 8 and 20 give "8,
                                        // 20".
                                        itemView.context.getString(
                                            R.string.reminder_daily_hours,
                                            dataItem.reminder.intervalList.filterNotNull()
                                                .joinToString { interval -> interval.selectedLocalHour.toString() })
                                    }
                            }


                            itemView.findViewById<ImageView>(ViewIds.reminderIcon)
                                .setImageResource(dataItem.iconRes)

                            // The row actions are hidden and swiping is locked, so reminder rows
                            // are read-only in this dialog.
                            itemView.findViewById<FrameLayout>(ViewIds.actions_layout)
                                .setVisibleOrGone(false)
                            itemView.findViewById<SwipeRevealLayout>(ViewIds.swipeRevealLayout)
                                .setLockDrag(true)

                        }
                    }
                }

            })
        }.build()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the entries are reloaded each time the dialog becomes visible;
        // the string is the default text for entries that have no dosage.
        viewModel.loadScheduledEntries(getString(R.string.day_plan_no_dosage_default))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scopes the view model to this fragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ScheduleViewModel::class.java)
        // Using the view lifecycle owner removes both observers when the view is destroyed, so
        // stale adapters are never fed.
        viewModel.reminderItems.observe(getViewLifecycleOwner(),
            Observer {
                remindersAdapter.submitItems(it)
            })

        viewModel.scheduledItems.observe(getViewLifecycleOwner(),
            Observer {
                dayPlanAdapter.submitItems(it)
            })


        requireView().findViewById<RecyclerView>(ViewIds.remindersRecycler).apply {
            adapter = remindersAdapter
            addItemDecoration(
                DividerItemDecoration(
                    getActivity(),
                    LinearLayoutManager.VERTICAL
                )
            )
        }


        requireView().findViewById<RecyclerView>(ViewIds.dayPlanRecycler)
            .apply {
                // The day is split into 48 spans. A ScheduledItem covers as many spans as its
                // duration, e.g. duration 4 covers 4 * 60dp = 240dp. A Placeholder fills one span.
                layoutManager = GridLayoutManager(getActivity(), 48)
                    .setSpanSizeLookup { position ->
                        val item = dayPlanAdapter.currentItems()[position]
                        when (item) {
                            is ScheduleEntry.ScheduledItem -> item.duration
                            is ScheduleEntry.Placeholder -> 1
                            else -> 0
                        }
                    }

                adapter = dayPlanAdapter
                // Dividers are added in both directions so that grid cells are separated
                // horizontally and vertically.
                addItemDecoration(
                    DividerItemDecoration(
                        getActivity(),
                        GridLayoutManager.HORIZONTAL
                    )
                )
                addItemDecoration(
                    DividerItemDecoration(
                        getActivity(),
                        GridLayoutManager.VERTICAL
                    )
                )

                // Fixes the grid width at 2880dp plus the start padding, so each of the 48 spans
                // is 60dp wide and the timeline is wider than the dialog.
                setLayoutWidth(
                    context.dpToPx(paddingStart + 2880)
                )

            }

        // The close button only dismisses the dialog.
        requireView().findViewById<View>(ViewIds.closeButton).setOnClickListener { dismiss() }

        // Runs after both recyclers are set up, because linkScrollSync attaches listeners to those
        // same views.
        buildHourLabels()
        linkScrollSync()
    }

    /**
     * Clears earlier listeners first, so repeated calls never stack duplicate scroll listeners on
     * either recycler.
     */
    private fun linkScrollSync() {
        // link horizontal recyclers scrolls by scrolling both on scroll event
        requireView().findViewById<RecyclerView>(ViewIds.dayPlanRecycler).clearOnScrollListeners()
        requireView().findViewById<RecyclerView>(ViewIds.remindersRecycler).clearOnScrollListeners()
        // both listeners are kept together so each one can reach the other
        val listeners = arrayOfNulls<RecyclerView.OnScrollListener>(2)
        listeners[0] = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Without the remove below, scrollBy would fire the other listener, which would
                // then scroll this recycler back in an endless exchange.
                requireView().findViewById<RecyclerView>(ViewIds.remindersRecycler).apply {

                    removeOnScrollListener(listeners[1]!!) // this bypasses OnScrollListener triggered for the other recycler
                    scrollBy(dx, dy)
                    addOnScrollListener(listeners[1]!!) // re-adding listener which is removed above
                }
            }
        }

        listeners[1] = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                requireView().findViewById<RecyclerView>(ViewIds.dayPlanRecycler).apply {
                    removeOnScrollListener(listeners[0]!!) // this bypasses OnScrollListener triggered for the other recycler
                    scrollBy(dx, dy)
                    addOnScrollListener(listeners[0]!!) // re-adding listener which is removed above
                }
            }
        }

        // Listeners are attached only after both exist, because each one refers to the other
        // through the array.
        requireView().findViewById<RecyclerView>(ViewIds.dayPlanRecycler).addOnScrollListener(listeners[0]!!)
        requireView().findViewById<RecyclerView>(ViewIds.remindersRecycler).addOnScrollListener(listeners[1]!!)

    }

    /**
     * Adds one label per hour, from 00:00 up to 23:00, to hourLabelsLayout; that gives 24 labels
     * in total.
     */
    private fun buildHourLabels() {
        var t = LocalTime.MIDNIGHT

        do {
            requireView().findViewById<LinearLayout>(ViewIds.hourLabelsLayout).apply {
                val labelView =
                    LayoutInflater.from(getActivity()).inflate(R.layout.day_planner_hr_label, this, false) as TextView
                labelView.text = StringBuilder().apply {
                    val hour = t.hour
                    // Pads hours below 10 with a zero, e.g. hour 9 gives "09:00" and hour 14 gives
                    // "14:00".
                    if (hour < 10) {
                        append("0")
                    }
                    append(hour).append(":00")
                }.toString()

                // Only the first label starts flush; every later label gets a 96dp left padding to
                // space it along the timeline.
                if (t != LocalTime.MIDNIGHT) {
                    labelView.setPaddingLeft(
                        context.dpToPx(96)
                    )
                }

                addView(labelView)
            }

            // LocalTime wraps at midnight, so 23:00 plus one hour gives MIDNIGHT and ends the loop
            // after 24 labels.
            t = t.plusHours(1)
        } while (t != LocalTime.MIDNIGHT)
    }


    // sizes the dialog from the activity's decor view once that has a size
    override fun updateDialogSize() {
        // Does nothing when there is no dialog or window. The resize runs once, after the
        // activity's decor view reports a width and height above zero.
        val dialog = getDialog()
        dialog?.window?.let { window1 ->
            window1.decorView?.let { view ->
                addOnGlobalLayoutListenerOnce(
                    view,
                    { requireActivity().window.decorView.height > 0 && requireActivity().window.decorView.width > 0 },
                    {
                        // The dialog is looked up again here because the callback runs later, when
                        // the earlier reference may no longer apply.
                        getDialog()?.window?.let { window ->
                            window.attributes?.let { wlp ->
                                wlp.width =
                                    requireActivity().window.decorView.width - getResources().getDimensionPixelSize(
                                        R.dimen.day_plan_width
                                    ) * 2
                                // Each dimension is the decor size minus a margin on both sides,
                                // e.g. decor width 1200px with day_plan_width 100px gives 1200 - 2
                                // * 100 = 1000px; the height follows the same rule with
                                // day_plan_height.
                                wlp.height =
                                    requireActivity().window.decorView.height - getResources().getDimensionPixelSize(
                                        R.dimen.day_plan_height
                                    ) * 2
                                // Assigns the changed attributes back, so that the window applies
                                // the new size.
                                getDialog()?.window?.attributes = wlp
                            }
                        }
                    }
                )
            }
        }
    }

    companion object
}
