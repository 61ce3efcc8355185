/*
 * Hosts the pharmacy services screen. It gets IxtaNoHostViewModel from the injected factory,
 * starts its load and places an IxtaNoFragment into the list container through the child fragment
 * manager. The options menu shows call and email entries according to the view model's
 * contactOptions, and each change of that LiveData invalidates the activity's menu so
 * onPrepareOptionsMenu reads it again. onPrepareOptionsMenu and onOptionsItemSelected use
 * viewModel, which is first assigned in onViewCreated.
 */
package ixtano

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.di.ActivityViewModelFactory
import app.fragment.transition.TransformingFragmentReplacer
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.fragments.DisposableFragment
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import javax.inject.Inject

class IxtaNoContainerFragment : BaseFragment(R.layout.fragment_services) {

    @Inject lateinit var viewModelFactory: ActivityViewModelFactory
    lateinit var viewModel: IxtaNoHostViewModel

    override fun appNavigation() = AppNavigation.PHARMACY

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.pharmacy_services, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Before contactOptions has a value this is null, and each `== true` check below is then
        // false, so the group and both items stay hidden until the first emission.
        val contactable = viewModel.contactOptions.value
        menu.findItem(R.id.ixtaNoContactGroup)?.isVisible = contactable?.contactable == true
        menu.findItem(R.id.call_pharmacy)?.isVisible = contactable?.callable == true
        menu.findItem(R.id.email_pharmacy)?.isVisible = contactable?.emailable == true
        themer().applyToMenu(menu)
    }

    /**
     * The results of callPharmacy and emailPharmacy become the handled flag, and other items go to
     * the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.call_pharmacy -> viewModel.callPharmacy()
        R.id.email_pharmacy -> viewModel.emailPharmacy()
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner binds the observer to this view's lifecycle, so it is
        // removed when the view is destroyed.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(IxtaNoHostViewModel::class.java).apply {
            contactOptions.observe(viewLifecycleOwner) {
                activity?.invalidateOptionsMenu()
            }
        }
        viewModel.load()
        setupChildFragment()
    }

    private fun setupChildFragment() {
        // Each onViewCreated creates a new IxtaNoFragment and hands it, with this fragment's
        // childFragmentManager and the list_fragment_container id, to
        // TransformingFragmentReplacer.
        IxtaNoFragment.create().run {
            DisposableFragment.replace(TransformingFragmentReplacer(this@IxtaNoContainerFragment.childFragmentManager, this, R.id.list_fragment_container))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): Fragment {
            return IxtaNoContainerFragment()
        }
    }
}
