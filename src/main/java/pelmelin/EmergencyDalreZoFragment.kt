/*
 * Shows a dialog with the details of one emergency pharmacy: its name, address, service window
 * with a green or red status icon, a directions button, and optional phone, website and email
 * actions. newInstance stores the pharmacy in the arguments, and onViewCreated reads it back and
 * passes it to showPharmacy. showPharmacy always binds the basic fields, then reveals each contact
 * row only when its value is non-blank. Every lookup goes through requireView, so binding must run
 * after the view exists, and the injected fields must be set by then.
 */
package pelmelin

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.transition.TransitionManager
import app.torvania.support.ContactIntents
import app.torvania.support.IntentActions
import app.navigation3.TrackedOpenPharmacyNavigation
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.ext.putArguments
import app.ui.ext.requiredFromArguments as requiredFragmentArgument
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.LocalDateTime
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.BrowserLauncher
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ClickPassThroughFrameLayout
import javax.inject.Inject
import org.threeten.bp.format.DateTimeFormatter

internal class EmergencyDalreZoFragment : BaseDialogFragment(
    layoutId = R.layout.fragment_emergency_pharmacy_details
) {

    /**
     * Read from the arguments that newInstance fills under KEY_EMERGENCY_PHARMACY.
     */
    private val currentEmergencyPharmacy by requiredFragmentArgument<EmergencyPharmacy>(
        KEY_EMERGENCY_PHARMACY
    )
    /**
     * Date and time are formatted separately, so the open-hours string receives four separate
     * parts.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    @Inject
    lateinit var deviceType: DeviceType

    @Inject
    lateinit var intentActions: IntentActions

    @Inject
    lateinit var trackedOpenPharmacyNavigation: TrackedOpenPharmacyNavigation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is needed because bindPhone passes the root to beginDelayedTransition, which
        // takes a ViewGroup; a root of any other type throws ClassCastException here.
        view as ViewGroup
        showPharmacy(view, currentEmergencyPharmacy)
    }

    private fun showPharmacy(rootView: ViewGroup, pharmacy: EmergencyPharmacy) {
        bindDalreZo(pharmacy)

        // The directions button is shown for every pharmacy, whatever contact data it has.
        findViewById<ClickPassThroughFrameLayout>(ViewIds.uiPharmacyDirectionsButton).apply {
            setVisibleOrGone(true)
            setOnClickListener { openNavigation() }
        }
        // A blank phone skips all phone binding; a non-blank phone still shows the button only on
        // phone devices.
        if (hasPhone()) {
            bindPhone(pharmacy, rootView)
        }
        (pharmacy.contact.homepage.takeIf { it.isNotBlank() })?.let { homepage ->
            findViewById<TextView>(ViewIds.uiEmergencyWebsite).apply {
                setVisibleOrGone(true)
                text = homepage
                setOnClickListener {
                    BrowserLauncher(it.context, homepage).openInBrowser()
                }
            }
        }
        if (hasEmail()) {
            bindEmail(pharmacy.contact.email)
        }
    }

    private fun bindOpeningHours(emergencyService: EmergencyPharmacy.EmergencyService) {
        // The epoch millis are converted in the device's default zone, so the shown times and the
        // open check follow the device's time zone.
        val emergencyStart = Instant.ofEpochMilli(emergencyService.startDate.time)
            .atZone(ZoneId.systemDefault()).toLocalDateTime()
        val emergencyEnd = Instant.ofEpochMilli(emergencyService.endDate.time)
            .atZone(ZoneId.systemDefault()).toLocalDateTime()
        // Open only while the current time lies inside the emergency service window
        val isCurrentlyServingAndLive = LocalDateTime.now()
            .run {
                // Both bounds are exclusive: if the service starts at 20:00 and it is exactly
                // 20:00 now, isAfter is false and the red icon is shown.
                isAfter(
                    emergencyStart
                ) && isBefore(emergencyEnd)
            }
        requireView().findViewById<ImageView>(ViewIds.uiEmergencyDalreZoStatusIcon).setImageResource(
            if (isCurrentlyServingAndLive) {
                R.drawable.rounded_green
            } else {
                R.drawable.rounded_red
            }
        )

        // The arguments follow the format string's order: start date, start time, end date, end
        // time.
        requireView().findViewById<TextView>(ViewIds.uiEmergencyDalreZoOpenHours).text = getString(
            R.string.emergency_details_open_hours_format,
            dateFormatter.format(emergencyStart),
            timeFormatter.format(emergencyStart),
            dateFormatter.format(emergencyEnd),
            timeFormatter.format(emergencyEnd)
        )
    }

    private fun bindDalreZo(pharmacy: EmergencyPharmacy) {
        bindOpeningHours(pharmacy.emergencyService)

        requireView().findViewById<TextView>(ViewIds.uiEmergencyDalreZoAddress).text =
            pharmacy.location.address.run { "$street $postalCode $city" }
        requireView().findViewById<TextView>(ViewIds.uiEmergencyDalreZoName).text = pharmacy.name
    }

    private fun bindPhone(
        pharmacy: EmergencyPharmacy,
        rootView: ViewGroup
    ) {
        // Animates the layout change caused by showing or hiding the phone button below.
        TransitionManager.beginDelayedTransition(rootView)
        // On non-phone devices the button is gone, but the number text is still set and the click
        // listener is still attached.
        requireView().findViewById<ClickPassThroughFrameLayout>(ViewIds.uiPharmacyPhoneButton)
            .setVisibleOrGone(deviceType.isPhone)
        requireView().findViewById<ClickPassThroughFrameLayout>(ViewIds.uiPharmacyPhoneButton)
            .setOnClickListener {
                dialPhone()
            }
        requireView().findViewById<TextView>(ViewIds.uiEmergencyDalreZoPhone).text = pharmacy.contact.phone
    }

    private fun hasPhone() = currentEmergencyPharmacy.contact.phone.isNotBlank()

    private fun hasEmail() = currentEmergencyPharmacy.contact.email.isNotBlank()

    private fun bindEmail(email: String) {
        findViewById<TextView>(ViewIds.uiEmergencyDalreZoEmainText).apply {
            setVisibleOrGone(true)
            text = email
            // The email row and the email button both start the same email intent, with an empty
            // subject and an empty body.
            setOnClickListener { view ->
                ContactIntents.sendEmail(view.context, email, subject = "", text = "")
            }
        }
        findViewById<ClickPassThroughFrameLayout>(ViewIds.uiPharmacyEmailButton).apply {
            setVisibleOrGone(true)
            setOnClickListener { view ->
                ContactIntents.sendEmail(view.context, email, subject = "", text = "")
            }
        }
    }

    private fun openNavigation() {
        trackedOpenPharmacyNavigation.openEmergencyPharmacyInMaps(
            pharmacy = currentEmergencyPharmacy
        )
    }

    /**
     * Dials the phone number of the pharmacy read from the arguments, not the one passed to
     * bindPhone; both come from the same argument.
     */
    private fun dialPhone() {
        startActivity(
            intentActions.dialNumber(
                number = currentEmergencyPharmacy.contact.phone
            )
        )
    }

    /**
     * The reified type lets call sites name the view type once; it works only while the fragment
     * has a view.
     */
    private inline fun <reified T : View> findViewById(id: Int): T = requireView().findViewById(id)

    companion object {

        private const val KEY_EMERGENCY_PHARMACY = "EMERGENCY_PHARMACY_ARG"

        // Puts the pharmacy under the key that currentEmergencyPharmacy reads, so fragments
        // created this way always have it available.
        internal fun newInstance(emPharmacy: EmergencyPharmacy) =
            EmergencyDalreZoFragment()
                .putArguments(
                    KEY_EMERGENCY_PHARMACY to emPharmacy
                )
    }
}
