/*
 * Hosts the preorder flow. On view creation it opens the start screen through PreorderNavigation
 * and loads the current pharmacy. If that pharmacy has preorder disabled, it shows a pharmacy
 * card, opens the no-reservation screen and drops the options menu. Otherwise the injected
 * PreorderMenu drives the menu, and its call item subscribes for the pharmacy phone and dials it.
 */
package preorder

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preorder.PreorderMenu
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preordernavigation.PreorderNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import app.ui.helpers.forEachFragmentRecursive
import app.ui.helpers.ioToMainSingle
import app.ui.helpers.setVisible as visible
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import app.ui.helpers.LoggingErrorConsumer
import app.noreservation.NoReservationLauncher
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.streams.GetCurrentPharmacyUseCase
import app.torvania.support.IntentActions

class PreorderFragment : BaseFragment(R.layout.fragment_preorder) {
    /**
     * Each disposable starts empty so dispose() is harmless before the first subscription; each
     * subscribe method disposes the old one before it replaces it.
     */
    private var pharmacyDisposable = Disposables.empty()
    private var phoneDisposable = Disposables.empty()
    @Inject
    @Suppress("MemberVisibilityCanBePrivate")
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preorderNavigation: PreorderNavigation

    @Inject
    lateinit var noReservationsScreen: NoReservationLauncher

    @Inject
    lateinit var getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase

    @Inject
    lateinit var preorderMenu: PreorderMenu

    @Inject
    lateinit var phoneIntentActions: IntentActions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before the menu callbacks fire; showPharmacyCard may later switch it off.
        setHasOptionsMenu(true)
        subscribeDalreZo()
        // Runs right after the pharmacy subscription starts, which does not wait for the pharmacy
        // to load.
        preorderNavigation.openStartScreen()
    }

    /**
     * Runs only when preorder is disabled for the pharmacy.
     */
    private fun showPharmacyCard(pharmacy: DalreZo) {
        requireView().findViewById<FrameLayout>(ViewIds.pharmacyCard).apply {
            visible()
            setOnClickListener { dialPharmacy(pharmacy) }
        }

        // Opens the no-reservation screen at once and again on each tap of the card.
        dialPharmacy(pharmacy)

        // Removes the options menu, so PreorderMenu's items go away in this state.
        setHasOptionsMenu(false)
    }

    /**
     * Despite the name, this dials nothing: it hands the pharmacy's phone and email to
     * NoReservationLauncher inside the child fragment manager.
     */
    private fun dialPharmacy(dalreZo: DalreZo) =
        noReservationsScreen.show(
            fragmentManager = childFragmentManager,
            phone = dalreZo.phone,
            email = dalreZo.email
        )

    private fun subscribePhoneIntent(block: (String) -> Unit) {
        // Disposes of any earlier lookup, so repeated taps on the call item leave only the latest
        // subscription active.
        phoneDisposable.dispose()
        phoneDisposable = getCurrentPharmacyUseCase.observePharmacy().subscribe(
            { block(it.phone) },
            LoggingErrorConsumer("Could not load phone intent for pharmacy", Throwable::printStackTrace)
        )
    }

    private fun subscribeDalreZo() {
        pharmacyDisposable.dispose()
        pharmacyDisposable =
            getCurrentPharmacyUseCase.observePharmacy().ioToMainSingle().subscribe(
                {
                    // When preorder is enabled, nothing happens here and the normal preorder
                    // screens stay visible.
                    if (!it.appConfig.preorder.enabled) {
                        showPharmacyCard(it)
                    }
                },
                LoggingErrorConsumer("Could not load pharmacy", Throwable::printStackTrace)
            )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        preorderMenu.inflate(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        preorderMenu.onPrepareMenu(menu)
    }

    /**
     * Only call_pharmacy is handled here; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.call_pharmacy) {
            // Looks up the current pharmacy's phone and passes it to dial once it arrives.
            subscribePhoneIntent { phoneIntentActions.dial(it) }
            true
        } else
            super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Passes onResume down through every nested child fragment.
        childFragmentManager
            .forEachFragmentRecursive { it.onResume() }
    }

    override fun onDestroyView() {
        // Stops the pharmacy callback once the view is gone, because showPharmacyCard calls
        // requireView.
        pharmacyDisposable.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposing again is harmless and also covers a destroy that happens without
        // onDestroyView.
        pharmacyDisposable.dispose()
        super.onDestroy()
    }

    override fun getAppNavigation(): AppNavigation =
        preorderNavigation.appNavigation
}
