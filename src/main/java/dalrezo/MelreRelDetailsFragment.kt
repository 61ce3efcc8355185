/*
 * Shows one pharmacy's details in a dialog: name, address, website, email, phone, an app-state
 * section and a small map with a marker. onViewCreated gets the view model and registers the
 * observers in viewModelObserver against the view lifecycle. It then asks the view model to load
 * the PharmacySearch passed through newInstance. Each details emission rebinds every field and
 * redraws the map, while the GoogleMap arrives asynchronously through mapSubject. The upgrade
 * screen, the standalone-app dialog and the map subscription each return a disposable that is kept
 * in a field and disposed before it is replaced, so at most one of each is live.
 */
package dalrezo

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.transition.TransitionManager
import app.torvania.support.ContactIntents
import app.melrerel.MarkerOptionsFactory
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.ext.putArguments
import app.upgrade.AppUpgradeRequiredScreen
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearch
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacysearch.domain.PharmacyAppState
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacysearch.domain.PharmacyAppState.NoStandAloneApp
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacysearch.domain.PharmacyAppState.NoSubscription
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacysearch.domain.PharmacyAppState.StandaloneAppAvailable
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacysearch.domain.PharmacySearchDetails
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment
import norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelScreenNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.commons.BrowserLauncher
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ClickPassThroughFrameLayout
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import io.reactivex.disposables.Disposables
import com.google.android.gms.maps.CameraUpdateFactory

internal class MelreRelDetailsFragment :
    BaseDialogFragment(R.layout.fragment_change_pharmacy_details) {

    @Inject
    internal lateinit var melreRelIndividualAppScreen: PharmacyAppDialog

    @Inject
    internal lateinit var deviceType: DeviceType

    @Inject
    internal lateinit var markerOptionsGenerator: MarkerOptionsFactory

    @Inject
    internal lateinit var screenNavigation: MelreRelScreenNavigation

    @Inject
    internal lateinit var upgradeRequiredScreen: AppUpgradeRequiredScreen

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: DalreZoViewModel
    /**
     * Starts already disposed, so the first dispose() in refreshUpgradeState does nothing; it then
     * holds the subscription returned by upgradeRequiredScreen.
     */
    private var stateDisposable = Disposables.disposed()
    /**
     * Holds the GoogleMap handed over by getMapAsync; as a BehaviorSubject it replays the latest
     * map to every subscription made later in loadMapPreview.
     */
    private val mapSubject = BehaviorSubject.create<GoogleMap>()
    private var standaloneDisposable = Disposables.empty()
    private var mapDisposable = Disposables.empty()

    /**
     * A lambda with the view model as receiver, run in onViewCreated; every observer uses
     * viewLifecycleOwner, so it stops when the view is destroyed and is registered again for the
     * next view.
     */
    @SuppressLint("SetTextI18n")
    private val viewModelObserver: (DalreZoViewModel).() -> Unit = {
        details.observe(viewLifecycleOwner) { pharmacy ->
            requireView().findViewById<TextView>(ViewIds.uiPharmacyName).text = pharmacy.name

            requireView().findViewById<TextView>(ViewIds.uiPharmacyAddress).also {
                it.text = pharmacy.formattedAddress
                // Hides the address row when the formatted address is empty.
                it.setVisibleOrGone(it.text.isNotEmpty())
            }

            val homepage = pharmacy.homepage

            requireView().findViewById<TextView>(ViewIds.uiPharmacyWebsite).also {
                it.text = homepage
                it.setVisibleOrGone(it.text.isNotEmpty())
                // The listener captures the homepage of this emission, so a later emission
                // replaces it with the new address.
                it.setOnClickListener { view -> openHomepage(homepage, view) }
            }

            bindPhone(pharmacy.pharmacyContact.phone)

            val mail = pharmacy.pharmacyContact.email
            val mailField = requireView().findViewById<TextView>(ViewIds.uiPharmacyEmail)
            val mailIcon = requireView().findViewById<ClickPassThroughFrameLayout>(ViewIds.uiPharmacyEmailButton)
            // The field and the icon share visibility and click action, so an empty address hides
            // both.
            listOf<View>(mailField, mailIcon).forEach {
                it.setVisibleOrGone(mail.isNotEmpty())
                it.setOnClickListener { view -> sendEmail(mail, view) }
            }
            requireView().findViewById<TextView>(ViewIds.uiPharmacyEmail).text = mail

            bindAppState(pharmacy.appState)

            loadMapPreview(pharmacy)
        }
        phoneIntent.observe(viewLifecycleOwner) { (phone, openPhoneIntent) ->
            bindPhone(phone)
            // Click handlers and icon visibility are bound only on phones; on other device types
            // bindPhone still shows the number as text, but no listener is set here.
            if (deviceType.isPhone) {
                listOf<View>(
                    requireView().findViewById<ClickPassThroughFrameLayout>(ViewIds.uiPharmacyPhoneButton),
                    requireView().findViewById<TextView>(ViewIds.uiPharmacyPhone2)
                ).forEach { item -> item.setOnClickListener { _ -> startActivity(openPhoneIntent) } }
                val icon = requireView().findViewById<ClickPassThroughFrameLayout>(ViewIds.uiPharmacyPhoneButton)
                icon.setVisibleOrGone(phone.isNotBlank())
            }
        }
        directionsIntent.observe(viewLifecycleOwner, ::onDirectionsButtonClicked)
        state.observe(viewLifecycleOwner, ErrorResultLambda(this@MelreRelDetailsFragment))
        navigationAction.observe(viewLifecycleOwner, NavigationActionLambda(this@MelreRelDetailsFragment))
    }

    private fun sendEmail(mail: String, view: View) {
        ContactIntents.composeEmail(view.context, mail, "")
    }

    private fun openHomepage(homepage: String, view: View) {
        BrowserLauncher(view.context, homepage).openInBrowser()
    }

    private fun bindPhone(phone: String) {
        val label = requireView().findViewById<TextView>(ViewIds.uiPharmacyPhone2)
        // An empty or whitespace-only number hides the label; this runs on each details emission
        // and on each phone intent emission.
        label.setVisibleOrGone(phone.isNotBlank())
        label.text = phone
    }

    private val mapFragment: SupportMapFragment
        get() = childFragmentManager.findFragmentById(R.id.uiMelreRelDetailsMap) as SupportMapFragment

    private val map: Observable<GoogleMap>
        get() = mapSubject

    private fun loadMapPreview(pharmacySearchDetails: PharmacySearchDetails) {
        // Requests the map again on every load, and the callback pushes it into mapSubject.
        mapFragment.getMapAsync(mapSubject::onNext)
        // Drops the previous subscription, so only the latest pharmacy's callback draws on the
        // map.
        mapDisposable.dispose()
        mapDisposable = map.subscribe(
            {
                // Clears earlier markers first, because the same map can be delivered both by the
                // subject's replay and by each getMapAsync call, and every delivery adds a marker.
                it.clear()
                val context = requireContext()
                with(context.resources.configuration) {
                    // Masks uiMode down to its night bits; the night style is applied only in dark
                    // mode, otherwise the map keeps its current style.
                    if (uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                        // Create map style objects based on a style JSON file
                        val style = MapStyleOptions.loadRawResourceStyle(context, R.raw.map_night_mode_style)
                        it.setMapStyle(style)
                    }
                }
                val cameraPosition = LatLng(
                    pharmacySearchDetails.latitude,
                    pharmacySearchDetails.longitude
                )
                // Centers on the pharmacy at zoom level 15.4 without animation.
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(cameraPosition, 15.4f)
                it.moveCamera(cameraUpdate)
                // A non-empty cooperationId such as "abc" gives the icon path
                // "cooperations/abc/icon_auswahl.png", while an empty one passes null.
                val markerOptions = markerOptionsGenerator.createMarkerOptions(
                    iconImage = pharmacySearchDetails.cooperationId.takeIf { it.isNotEmpty() }?.let { "cooperations/$it/icon_auswahl.png" },
                    latLng = pharmacySearchDetails.location,
                    agpSubscription = pharmacySearchDetails.hasSubscription
                )
                it.addMarker(markerOptions)
            },
            Throwable::printStackTrace
        )
    }

    internal companion object {
        private const val ARG_PHARMACY_SEARCH = "PHARMACY_SEARCH_ARG"

        /**
         * Stores the search under ARG_PHARMACY_SEARCH, which onViewCreated reads back.
         */
        fun newInstance(pharmacySearch: PharmacySearch) = MelreRelDetailsFragment()
            .putArguments(ARG_PHARMACY_SEARCH to pharmacySearch)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        val toolbar = requireView().findViewById<AppCompatTextView>(ViewIds.uiPharmacySelectButton)
        viewStyler().applyStyle(toolbar)
        // The view model must exist before viewModelObserver runs, because that lambda registers
        // observers on its LiveData.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DalreZoViewModel::class.java)
        viewModel.apply(viewModelObserver)
        val argument = arguments?.getParcelable<PharmacySearch>(ARG_PHARMACY_SEARCH)
        // Without the argument nothing is loaded, and the observers receive no details.
        argument?.let { viewModel.load(it) }
        requireView().findViewById<ImageView>(ViewIds.uiCloseButton).apply {
            setOnClickListener(::onCloseClick)
        }
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Closing goes through the screen navigation rather than dismissing the dialog directly.
        screenNavigation.hideDalreZo()
    }

    private fun showNoSubscription() {
        // Animates the swap of the two subscription sections inside the details container.
        TransitionManager.beginDelayedTransition(requireView().findViewById<LinearLayoutCompat>(ViewIds.uiDetailsContainer))
        requireView().findViewById<View>(ViewIds.uiPharmacyChangeSubscriptionNotAvailable).setVisibleOrGone(true)
        requireView().findViewById<View>(ViewIds.uiPharmacyChangeSubscriptionAvailable).setVisibleOrGone(false)
    }

    internal fun refreshUpgradeState() {
        // Disposes any earlier upgrade-screen subscription before a new one is opened; invoking
        // upgradeRequiredScreen returns the disposable kept in stateDisposable.
        stateDisposable.dispose()
        stateDisposable = upgradeRequiredScreen()
    }

    private fun onStandaloneAppClick(state: PharmacyAppState, @Suppress("UNUSED_PARAMETER") view: View) {
        standaloneDisposable.dispose()
        // The cast holds because this handler is wired only from the StandaloneAppAvailable branch
        // of bindAppState; the callback given to the dialog starts melreRel with that state's
        // customer number.
        standaloneDisposable = melreRelIndividualAppScreen.showIndividualAppDialog((state as StandaloneAppAvailable).appId) {
            viewModel.melreRel((state as StandaloneAppAvailable).customerNumber)
        }
    }

    private fun onNoStandaloneAppClick(state: PharmacyAppState, @Suppress("UNUSED_PARAMETER") view: View) {
        // Wired only from the NoStandAloneApp branch, so the cast matches, and melreRel runs at
        // once without a dialog.
        viewModel.melreRel((state as NoStandAloneApp).customerNumber)
    }

    private fun showStandaloneAppSection() {
        requireView().findViewById<View>(ViewIds.uiPharmacyChangeSubscriptionNotAvailable).setVisibleOrGone(false)
        requireView().findViewById<View>(ViewIds.uiPharmacyChangeSubscriptionAvailable).setVisibleOrGone(true)
    }

    private fun bindAppState(state: PharmacyAppState) {
        // Both app-available states show the same section and differ only in the select button's
        // action; NoSubscription shows the other section and sets no listener.
        when (state) {
            is StandaloneAppAvailable -> {
                showStandaloneAppSection()
                requireView().findViewById<AppCompatTextView>(ViewIds.uiPharmacySelectButton).setOnClickListener { view ->
                    onStandaloneAppClick(state, view)
                }
            }
            is NoStandAloneApp -> {
                showStandaloneAppSection()
                requireView().findViewById<AppCompatTextView>(ViewIds.uiPharmacySelectButton).setOnClickListener { view ->
                    onNoStandaloneAppClick(state, view)
                }
            }
            is NoSubscription -> showNoSubscription()
        }
    }

    private fun onDirectionsButtonClicked(it: Intent) {
        // Creates a DirectionsButtonLambda for each emitted directions intent and hands the intent
        // to it.
        DirectionsButtonLambda(this).bindDirectionsButton(it)
    }

    private fun onErrorResult(@Suppress("UNUSED_PARAMETER") error: Throwable) {
        // Ignores the error itself and refreshes the upgrade state.
        refreshUpgradeState()
    }

    // Runs the emitted navigation step against this screen's navigation
    private fun onNavigationAction(action: MelreRelScreenNavigation.() -> Unit) {
        screenNavigation.action()
    }
}
