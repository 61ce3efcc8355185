/*
 * Shows contact buttons for the current pharmacy and routes taps to an email flow or to dialing
 * the pharmacy's phone. On resume it subscribes to the pharmacy stream. Each delivered DalreZo is
 * stored, and a capability is derived from whether its config enables email and whether the device
 * has telephony. That capability decides the layout: one shared button when exactly one channel
 * exists, separate email and phone buttons when both exist, and nothing (including separator and
 * padding) when neither exists. The click listeners set in onViewCreated read the stored config
 * and capability, so they rely on bindContactButtons having run first.
 */
package app.settings

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import app.torvania.support.ContactIntents
import app.torvania.support.IntentActions
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.streams.GetCurrentPharmacyUseCase
import app.ui.ext.requiredFromArguments as requiredFragmentArgument
import app.ui.helpers.ioToMainSingle
import app.ui.helpers.logError
import app.ui.helpers.logErrorWithThrowable
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGoneWithConstraints
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import io.reactivex.disposables.Disposables

class ContactButtonsFragment : BaseFragment(R.layout.fragment_contact_buttons) {
    /**
     * Which contact channels are available; set only in bindContactButtons from the email flag and
     * the telephony check.
     */
    private enum class ContactCaps {
        EMAIL, PHONE, ALL, NONE
    }

    @Inject
    lateinit var getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase

    @Inject
    lateinit var phoneIntentActions: IntentActions

    private var dataLoaded = false
    private lateinit var appConfig: DalreZo
    private lateinit var caps: ContactCaps
    /**
     * Read through requiredFragmentArgument under the key "EXTRA_ITEM"; selects which email flow
     * handleContactType starts.
     */
    private var contactTo: ContactTo by requiredFragmentArgument("EXTRA_ITEM", ContactTo.PHARMACY)
    /**
     * Starts out already disposed, so loadDalreZo and onPause can call dispose before any real
     * subscription exists.
     */
    private var subscription: Disposable = Disposables.disposed()

    /**
     * Pharmacy contact passes the stored config to ContactIntents, while feedback needs only the
     * context. In both cases, a message handed back by the helper is shown as a short toast.
     */
    private fun handleContactType(context: Context) {
        when (contactTo) {
            ContactTo.PHARMACY ->
                ContactIntents.contactPharmacy(context, appConfig) {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }
            ContactTo.FEEDBACK ->
                ContactIntents.contactFeedback(context) {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }
            else ->
                logError(this, "Unsupported argument $contactTo")
        }
    }

    private fun callPharmacy() {
        phoneIntentActions.dial(appConfig.phone)
    }

    /**
     * The shared button stands for whichever single channel exists: EMAIL starts the email flow
     * for contactTo, and PHONE dials the pharmacy.
     */
    private fun onUniversalClick(parentView: View, clickedView: View) {
        when (caps) {
            ContactCaps.EMAIL -> handleContactType(parentView.context)
            ContactCaps.PHONE -> callPharmacy()
            else -> logError(this, "Universal button should not be visible for $caps")
        }
    }

    private fun onEmailClick(view: View) {
        handleContactType(view.context)
    }

    private fun onPhoneClick(view: View) {
        callPharmacy()
    }

    private fun bindContactButtons(config: DalreZo) {
        // Without an attached context, telephony is treated as absent.
        val hasPhone =
            context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ?: false
        val hasEmail = config.appConfig.email.enabled
        appConfig = config
        // For example, email enabled on a tablet without telephony gives EMAIL, so only the shared
        // button is shown.
        caps = when {
            hasEmail && hasPhone -> ContactCaps.ALL
            hasEmail -> ContactCaps.EMAIL
            hasPhone -> ContactCaps.PHONE
            else -> ContactCaps.NONE
        }

        // The separator and padding are shown whenever at least one channel exists.
        val contactBtnSeparator: View = requireView().findViewById(ViewIds.buttonSeparator)
        contactBtnSeparator.setVisibleOrGoneWithConstraints(caps != ContactCaps.NONE)
        val contactBtnWhitePadding: View = requireView().findViewById(ViewIds.buttonWhitePadding)
        contactBtnWhitePadding.setVisibleOrGoneWithConstraints(caps != ContactCaps.NONE)
        val contactBtn: AppCompatTextView = requireView().findViewById(ViewIds.contactButton)
        contactBtn.setVisibleOrGoneWithConstraints(caps == ContactCaps.PHONE || caps == ContactCaps.EMAIL)
        val contactBtnEmail: AppCompatTextView = requireView().findViewById(ViewIds.contactButtonEmail)
        contactBtnEmail.setVisibleOrGoneWithConstraints(caps == ContactCaps.ALL)
        val contactBtnPhone: AppCompatTextView = requireView().findViewById(ViewIds.contactButtonPhone)
        contactBtnPhone.setVisibleOrGoneWithConstraints(caps == ContactCaps.ALL)
    }

    private fun loadDalreZo() {
        // Dispose any earlier subscription so that only one stream delivers into
        // bindContactButtons.
        subscription.dispose()

        subscription = getCurrentPharmacyUseCase.observePharmacy()
            .ioToMainSingle()
            .subscribe({
                // This callback calls requireView, so it must only fire while the view exists; the
                // disposal in onPause ends delivery.
                bindContactButtons(it)
            }, {
                logErrorWithThrowable(this, "Error when getting pharmacy", it)
            })
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            loadDalreZo()
        }
    }

    override fun onPause() {
        // Disposing here stops callbacks from touching views after pause; the next onResume
        // subscribes again through loadDalreZo.
        subscription.dispose()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contactBtn: AppCompatTextView = view.findViewById(ViewIds.contactButton)
        contactBtn.setOnClickListener { onUniversalClick(view, it) }
        val contactBtnEmail: AppCompatTextView = view.findViewById(ViewIds.contactButtonEmail)
        contactBtnEmail.setOnClickListener { onEmailClick(it) }
        val contactBtnPhone: AppCompatTextView = view.findViewById(ViewIds.contactButtonPhone)
        contactBtnPhone.setOnClickListener { onPhoneClick(it) }

        // All three buttons get the same theming, whichever of them ends up visible.
        arrayOf(contactBtn, contactBtnEmail, contactBtnPhone).forEach {
            viewStyler.themeButton(it)
        }
    }
}
