/*
 * Shows a list of settings sections in a RecyclerView, with a contact-buttons child fragment
 * placed above it. The view model's settingsList LiveData drives the screen. A success state
 * rebuilds the adapter's rows, and an error state opens a retry dialog whose Yes button asks the
 * view model to load again. A load is requested on every resume, and any open dialog is dismissed
 * on pause through a shared Disposable. A row becomes selected either from the optional EXTRA_ITEM
 * argument when results arrive or from a click, and the selected section is then posted through
 * the event bus wrapper.
 */
package app.settings

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import de.wortundbildverlag.mobil.torvania.R
import dialogs.styledAlertDialog as createStyledDialog
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import app.events.EventBusWrapper
import app.ui.ext.optionalFromArguments as fragmentArgument
import app.ui.ext.putArguments
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.settings.SettingsListViewModel.LoadState
import app.fragment.transition.FragmentReplacer
import app.settings.ContactTo as ContactType
import app.settings.SettingsSection as SettingsOption

class SettingsListFragment : BaseFragment(R.layout.settings_list_fragment) {

    @Inject
    lateinit var pharmacyManager: PharmacyManager

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var eventManager: EventBusWrapper

    private lateinit var settingsListViewModel: SettingsListViewModel

    // Dismisses the currently shown retry dialog when disposed.
    private var disposable: Disposable = Disposables.disposed()

    /**
     * Null when the argument is absent; then no row is preselected and nothing is posted when
     * results arrive.
     */
    private val initialOptionSelected: SettingsOption? by fragmentArgument("EXTRA_ITEM")


    /**
     * Lazy so the factory can take this fragment as a reference; the click handler later reaches
     * back into this same adapter to resubmit its list.
     */
    private val adapter by lazy {
        TypedViewHolderAdapter.Builder<SettingsItemModel>()
            .addFactory(
                OptionViewHolderFactory(
                    R.layout.li_settings,
                    SettingsItemModel::class.java,
                    this
                )
            )
            .build()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so the view model is already assigned; each resume starts a
        // fresh load whose result reaches the observer.
        settingsListViewModel.loadSettingOptions()
    }

    override fun onPause() {
        // Closes any open retry dialog before the fragment leaves the foreground.
        disposable.dispose()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showContactFragment()
        requireView().findViewById<RecyclerView>(ViewIds.settingsList).adapter = adapter
        settingsListViewModel = ViewModelProviders.of(this, factory).get(SettingsListViewModel::class.java)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed, even
        // if the fragment itself survives.
        settingsListViewModel.settingsList
            .observe(viewLifecycleOwner, Observer {
                when (it) {
                    is LoadState.Success -> updateAdapter(it.options)
                    is LoadState.Error -> showRetryDialog { settingsListViewModel.loadSettingOptions() }
                }
            })
    }

    private fun showContactFragment() {
        val contactFragment =
            ContactButtonsFragment() putArguments ("EXTRA_ITEM" to ContactType.PHARMACY)
        // Without back-stack entries, replacing the container on each view creation leaves nothing
        // extra for Back to pop.
        FragmentReplacer(childFragmentManager, contactFragment, R.id.contact_fragment, addToBackstack = false)
            .show()
    }


    private fun updateAdapter(options: List<SettingsOption>) {
        adapter.submitList(options.map {
            // Matched by equality against the argument. If the argument is section X and a load
            // returns X, X is posted once for that load, so each later reload posts it again.
            val isSelected = it == initialOptionSelected
            if (isSelected) {
                eventManager.postOption(it)
            }
            SettingsItemModel(
                option = it,
                isSelected = isSelected
            )
        })
    }

    class OptionViewHolderFactory(
        private val layoutRes: Int,
        itemClass: Class<SettingsItemModel>,
        private val fragment: SettingsListFragment
    ) : ViewHolderFactory<SettingsItemModel>(itemClass) {

        override fun createViewHolder(parent: ViewGroup): TypedViewHolder<SettingsItemModel> {
            return OptionViewHolder(layoutRes, parent)
        }

        inner class OptionViewHolder(layoutRes: Int, parent: ViewGroup) :
            TypedViewHolder<SettingsItemModel>(layoutRes, parent) {


            override fun bind(dataItem: SettingsItemModel) {
                itemView.apply {
                    // Applied on every bind because holders are reused for different rows.
                    fragment.themer.applyTheme(itemView)
                    isSelected = dataItem.isSelected
                    findViewById<TextView>(ViewIds.optionTitle).text = context.getString(dataItem.option.titleResId)
                    setOnClickListener {
                        val currentOption = dataItem.option
                        // Sets isSelected on every existing item in place so only the clicked
                        // option stays true, then resubmits the list, which clears the previous
                        // selection.
                        fragment.adapter.submitList(fragment.adapter.data.map {
                            it.apply { isSelected = it.option == currentOption }
                        })
                        fragment.eventManager.postOption(currentOption)
                    }
                }
            }
        }
    }

    private fun showRetryDialog(onRetry: () -> Unit) {
        // Closes an earlier retry dialog so that repeated errors leave at most one dialog open.
        disposable.dispose()
        // Skips the dialog when the fragment is detached, because requireActivity would throw.
        if (context != null) {
            val dialog = requireActivity()
                .createStyledDialog()
                .setCancelable(false)
                .setMessage(R.string.error_loading_pharmacy_configuration)
                .setPositiveButton(R.string.button_yes) { dialog, _ ->
                    dialog.dismiss()
                    // The dialog is dismissed first and then the reload runs; if that load fails
                    // again, showRetryDialog is called anew.
                    onRetry()
                }
                .setNegativeButton(R.string.button_no) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
            dialog.show()
            themer.applyDialogTheme(dialog)
            // Kept so that onPause or the next error can dismiss this dialog.
            disposable = Disposables.fromAction { dialog.dismiss() }
        }
    }
}
