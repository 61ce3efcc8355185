/*
 * A dialog that shows the delivery message for a cart and a button that starts a prepared calendar
 * intent. onViewCreated restores the launched flag, wires the toolbar, gets the view model,
 * attaches the observers and only then calls init with the cart id. When the view model publishes
 * its Triple of intent, pharmacy name and due date, the message and the button are bound. Starting
 * the intent sets a flag that is saved with the instance state and checked in onStart, so the
 * dialog closes when the user comes back from the calendar app.
 */
package app.calendar

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import app.ui.ext.showFragmentToastRes
import app.ui.helpers.logWarningWithThrowable
import app.update.UpdateChecker
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment2
import org.sufficientlysecure.htmltextview.HtmlTextView
import org.threeten.bp.format.DateTimeFormatter
import rating.ConsentDialogLauncher
import java.util.Date
import javax.inject.Inject

class CreateCalendarEventFragment :
    BaseDialogFragment2(R.layout.fragment_create_calendar_event) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read from the arguments that newInstance puts under ARG_CART_ID.
     */
    private val cartId: Long by optionalFragmentArgument(ARG_CART_ID)
    private lateinit var viewModel: CreateCalendarEventViewModel
    /**
     * True once the calendar intent has been started; onStart dismisses the dialog while it is
     * true.
     */
    private var hasCreatedCalendarEvent = false

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_HAS_ALREADY_CREATED_CALENDAR_EVENT, hasCreatedCalendarEvent)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The calendar intent was already launched, so close the dialog on return.
        if (hasCreatedCalendarEvent) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On first creation the bundle is null, which yields false. This runs before onStart, so a
        // flag restored after recreation is in place for the dismiss check.
        hasCreatedCalendarEvent = savedInstanceState?.getBoolean(
            KEY_HAS_ALREADY_CREATED_CALENDAR_EVENT, false
        ) ?: false
        requireView().findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(::onNavigationClicked)

        // ViewModelProvider keeps the same view model across configuration changes, so init can
        // run again on an existing instance; the view model disposes its previous subscription
        // first.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            CreateCalendarEventViewModel::class.java
        ).apply {
            // The observers are attached before init(cartId) starts the load, so the first
            // emission already has a bound view lifecycle to deliver to.
            viewModelObserver.invoke(this)
            init(cartId)
        }
        buttonStyler().themeButton(requireView().findViewById<AppCompatTextView>(ViewIds.addToCalendarButton))
    }

    private fun formatDeliveryMessage(cartDueDate: Date, pharmacyName: String): String {
        // The instant is converted in the device's default zone before the date is taken, so a due
        // time near midnight can show a different day on devices in different zones.
        val datePart = Instant.ofEpochMilli(cartDueDate.time)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
            .format(DATE_FORMAT)

        return resources.getString(R.string.delivery_progress_done, datePart, pharmacyName)
    }

    private fun bindCalendarEvent(
        createCalendarEventIntent: Intent,
        pharmacyName: String,
        cartDueDate: Date
    ) {
        requireView().findViewById<HtmlTextView>(ViewIds.deliveryMessage).text =
            formatDeliveryMessage(cartDueDate, pharmacyName)

        // The listener is replaced each time event data arrives, so the button always starts the
        // most recently published intent.
        requireView().findViewById<AppCompatTextView>(ViewIds.addToCalendarButton).setOnClickListener {
            onAddToCalendarClicked(createCalendarEventIntent, it)
        }
    }

    private fun onAddToCalendarClicked(intent: Intent, view: View) {
        startCalendarIntent(intent)
    }

    private fun onNavigationClicked(view: View) {
        dismiss()
    }

    private fun startCalendarIntent(intent: Intent) {
        // The flag is set before launching, so onStart dismisses the dialog when the calendar app
        // returns control.
        hasCreatedCalendarEvent = true

        // Any Throwable from startActivity is logged. Only ActivityNotFoundException also shows a
        // toast, and every failure dismisses the dialog.
        try {
            startActivity(intent)
        } catch (e: Throwable) {
            logWarningWithThrowable(
                this,
                "Failed to start activity for intent= $intent, skipping startActivity...",
                e
            )

            if (e is ActivityNotFoundException) {
                showFragmentToastRes(this, R.string.no_calendar_app_found_error)
            }

            dismiss()
        }
    }

    private fun onCalendarEventReady(event: Triple<Intent, String, Date>) {
        val (createCalendarEventIntent, pharmacyName, cartDueDate) = event
        bindCalendarEvent(createCalendarEventIntent, pharmacyName, cartDueDate)
    }

    /**
     * This runs only from onViewCreated, where viewLifecycleOwner exists; both observers stop when
     * the view is destroyed. The consent dialog is shown for every rating choice except Postponed.
     */
    private val viewModelObserver: (CreateCalendarEventViewModel) -> Unit = {
        it.calendarEventData.observe(viewLifecycleOwner, this::onCalendarEventReady)
        it.ratingEvent.observe(viewLifecycleOwner) { choice ->
            if (choice !is UpdateChecker.UpdatePromptChoice.Postponed) {
                ConsentDialogLauncher.show(fragmentManager!!)
            }
        }
    }

    companion object {
        private const val ARG_CART_ID = "CreateCalendarEventFragment::cartId"
        private const val KEY_HAS_ALREADY_CREATED_CALENDAR_EVENT =
            "KEY_HAS_ALREADY_CREATED_CALENDAR_EVENT"

        fun newInstance(cartId: Long): CreateCalendarEventFragment {
            return CreateCalendarEventFragment().putArguments(
                ARG_CART_ID to cartId
            )
        }

        /**
         * Day first with two-digit day and month and a four-digit year, separated by hyphens.
         */
        private val DATE_FORMAT = DateTimeFormatter.ofPattern("dd-MM-yyyy")
    }
}
