/*
 * Shows a drug search screen, either as a dialog or embedded. The user can type a query, scan a
 * barcode, take or pick a photo, write a free-text note, dictate by voice or pick from a list, and
 * the chosen items go back to a callback. Settings travel as fragment arguments written by the
 * companion factory. onViewCreated wires the views, then observes the view model's LiveData
 * streams. Child dialogs target this fragment and report back through the callback interfaces it
 * implements. Every finished path ends in returnItems, and the search bar's focus state switches
 * the layout between two constraint sets with an animation.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.search

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.transition.TransitionManager

import dialogs.AlertDialogBuilder.create as alertDialogBuilder
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import dialogs.ClientErrorDialogBuilder
import app.ui.helpers.ConfirmDialogBuilder
import dialogs.GenericErrorDialogBuilder
import app.drugsearch.DrugSearchViewModel
import app.drugsearch.DrugSearchViewModel.SearchAction
import retrofit.ApiNetworkException
import retrofit.HttpErrorUtils
import app.torvania.support.CallbackPermissionListener
import app.torvania.support.PermissionRequester
import app.title.DrugSubtitleFormatter

import com.balysv.materialmenu.MaterialMenuDrawable

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.modules.barcode.business.BarcodeManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.FreeTextOption
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.photo.business.PhotoManager
import norlator.mobile.wub.de.apothekeelixier.ui.base.TabletDialogFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.getDrawable
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGoneWithConstraints
import norlator.mobile.wub.de.apothekeelixier.ui.commons.hideKeyboardFromFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.create.NoteCreateFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.create.PhotoCreateFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.DrugSelectFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PictureSelectDialog
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import java.io.File

import javax.inject.Inject

/**
 * Implements the callbacks of each child dialog it opens, so each dialog only needs
 * setTargetFragment(this) to reach it.
 */
class DrugSearchFragment : TabletDialogFragment(R.layout.drug_search), DrugPackagesDialog.Callback,
    NoteCreateFragment.Callback, VoiceInputDialog.Callback, PhotoCreateFragment.Callback, DrugSelectFragment.Callback {

    /**
     * Receives the finished items. findCallback looks for it on the parent fragment, then the
     * target fragment, then the activity.
     */
    interface Callback {
        fun onItemsReturned(items: List<Item>)
    }

    companion object {
        /**
         * Bundle keys for the arguments. Each key is written by createFragment and read by the
         * delegated property that has the matching name.
         */
        private const val KEY_PHOTO_OPTION = "KEY_PHOTO_OPTION"
        private const val KEY_FREETEXT_OPTION = "KEY_FREETEXT_OPTION"
        private const val KEY_FROMLIST_OPTION = "KEY_FROMLIST_OPTION"
        private const val KEY_CUSTOM_OPTION_TITLES = "KEY_CUSTOM_OPTION_TITLES"
        private const val KEY_LIST_MULTI_SELECT = "KEY_LIST_MULTI_SELECT"
        private const val KEY_LIST_RETURN_IMMEDIATELY = "KEY_LIST_RETURN_IMMEDIATELY"
        private const val KEY_LIST_BUTTON_VISIBLE = "KEY_LIST_BUTTON_VISIBLE"
        private const val KEY_LIST_BUTTON_TEXT = "KEY_LIST_BUTTON_TEXT"
        private const val KEY_ALLOW_RATING = "KEY_ALLOW_RATING"
        private const val KEY_SEARCH_SCREEN = "KEY_SEARCH_SCREEN"
        private const val KEY_CAN_SELECT_OUT_OF_DISTRIBUTION = "KEY_CAN_SELECT_OUT_OF_DISTRIBUTION"
        /**
         * Unlike the keys above, this one is used in the saved instance state, not in the
         * arguments.
         */
        private const val KEY_TMP_FILEPATH = "tmp_filepath"

        /**
         * These request codes tell onActivityResult which flow returned, so they must stay
         * distinct from each other.
         */
        private const val BARCODE_REQUEST_CODE = 69
        private const val GALLERY_REQUEST_CODE = 666
        private const val CAPTURE_CAMERA_REQUEST_CODE = 1337

        /**
         * Copies each SearchScreen setting into its own argument and also stores the whole
         * SearchScreen, which tracking calls and DrugSelectFragment use.
         */
        fun newInstance(searchScreen: SearchScreen): DrugSearchFragment {
            return createFragment(
                searchScreen.photoOptionEnabled,
                searchScreen.freeTextOption,
                searchScreen.fromListOptionEnabled,
                searchScreen.customOptionTitles,
                searchScreen.listMultiSelect,
                searchScreen.listReturnItemsImmediately,
                searchScreen.listBottomButtonVisible,
                searchScreen.listBottomButtonText,
                searchScreen.allowRating,
                searchScreen,
                searchScreen.canSelectOutOfDistributionDrugs
            )
        }

        /**
         * Parameters are positional and several neighbouring ones are Boolean, so a swapped
         * argument still compiles. The order must match the call in newInstance.
         */
        private fun createFragment(
            photoOptionEnabled: Boolean,
            freeTextOption: FreeTextOption,
            fromListOptionEnabled: Boolean,
            customOptionTitles: Map<SearchAction, Int>,
            listMultiSelect: Boolean,
            listReturnItemsImmediately: Boolean,
            listBottomButtonVisible: Boolean,
            listBottomButtonText: Int,
            allowRating: Boolean,
            searchScreen: SearchScreen,
            canSelectOutOfDistributionDrugs: Boolean
        ) = DrugSearchFragment().putArguments(
            KEY_PHOTO_OPTION to photoOptionEnabled,
            KEY_FREETEXT_OPTION to freeTextOption,
            KEY_FROMLIST_OPTION to fromListOptionEnabled,
            KEY_CUSTOM_OPTION_TITLES to customOptionTitles,
            KEY_LIST_MULTI_SELECT to listMultiSelect,
            KEY_LIST_RETURN_IMMEDIATELY to listReturnItemsImmediately,
            KEY_LIST_BUTTON_VISIBLE to listBottomButtonVisible,
            KEY_LIST_BUTTON_TEXT to listBottomButtonText,
            KEY_ALLOW_RATING to allowRating,
            KEY_SEARCH_SCREEN to searchScreen,
            KEY_CAN_SELECT_OUT_OF_DISTRIBUTION to canSelectOutOfDistributionDrugs
        )
    }

    /**
     * Injected fields are lateinit. Reading one before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var barcodeManager: BarcodeManager

    @Inject
    lateinit var photoManager: PhotoManager

    @Inject
    lateinit var subtitleExtractor: DrugSubtitleFormatter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Each argument property reads the value createFragment stored under its key. The internal
     * ones can also be read by other code in the module that receives this fragment.
     */
    internal val photoOptionEnabled: Boolean by optionalFragmentArgument(KEY_PHOTO_OPTION)

    internal val freeTextOption: FreeTextOption by optionalFragmentArgument(KEY_FREETEXT_OPTION)

    internal val fromListOptionEnabled: Boolean by optionalFragmentArgument(KEY_FROMLIST_OPTION)

    /**
     * Per-action override of the title string resource. createActionView falls back to the
     * action's own titleRes when an action has no entry.
     */
    private val customOptionTitles: Map<SearchAction, Int> by optionalFragmentArgument(KEY_CUSTOM_OPTION_TITLES)

    private val listMultiSelect: Boolean by optionalFragmentArgument(KEY_LIST_MULTI_SELECT)

    private val listReturnItemsImmediately: Boolean by optionalFragmentArgument(KEY_LIST_RETURN_IMMEDIATELY)

    private val listBottomButtonVisible: Boolean by optionalFragmentArgument(KEY_LIST_BUTTON_VISIBLE)

    private val listBottomButtonText: Int by optionalFragmentArgument(KEY_LIST_BUTTON_TEXT)

    private val allowRating: Boolean by optionalFragmentArgument(KEY_ALLOW_RATING)

    /**
     * Passed to every tracking call and to DrugSelectFragment.newInstance.
     */
    internal val searchScreen: SearchScreen by optionalFragmentArgument(KEY_SEARCH_SCREEN)
    private val canSelectOutOfDistributionDrugs: Boolean by optionalFragmentArgument(
        KEY_CAN_SELECT_OUT_OF_DISTRIBUTION
    )

    /**
     * collapsedSearchBarSet holds the layout as inflated, and expandedSearchBarSet holds the
     * focused layout. setupViews fills both before any focus change, and animateSearchBar switches
     * between them.
     */
    private val collapsedSearchBarSet = ConstraintSet()
    private val expandedSearchBarSet = SearchBarConstraints()

    /**
     * Path of the camera capture file. It is saved in onSaveInstanceState and restored in
     * onViewCreated, so it survives recreation while the camera app is in front. The
     * CAPTURE_CAMERA result reads it.
     */
    internal var tmpFilePath: String? = null

    /**
     * Assigned at the end of the apply chain in onViewCreated. setupViews runs before that, so its
     * listeners may only touch viewModel when they fire later.
     */
    internal lateinit var viewModel: DrugSearchViewModel

    /**
     * Built on first access with one factory for Drug rows, which gets this fragment. The
     * searchResults observer replaces its items.
     */
    internal val searchAdapter: TypedViewHolderAdapter<Drug> by lazy {
        TypedViewHolderAdapter.Builder<Drug>().apply {
            add(DrugAdapterFactory(R.layout.li_drug_search, Drug::class.java, this@DrugSearchFragment))
        }.build()
    }

    /**
     * Non-null only while the download progress dialog is shown. dismissProgressDialog clears it
     * again.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Mirrors the search field's focus. Only setSearchFocused writes it, and back handling reads
     * it to choose between collapsing and closing.
     */
    private var searchFocused: Boolean = false

    /**
     * The order is views, then observers, then tracking and loadPharmacy, then restoring
     * tmpFilePath. Observers exist before loadPharmacy, so its result is not missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        ViewModelProviders.of(this, viewModelFactory).get(DrugSearchViewModel::class.java).apply {
            pharmacyConfigEvent.observe(viewLifecycleOwner, PharmacyConfigHandler(this, this@DrugSearchFragment))

            // A null or empty list is ignored, so previously rendered action rows stay on screen.
            searchActions.observe(viewLifecycleOwner) { actions ->
                if (!actions.isNullOrEmpty()) {
                    renderActions(actions)
                }
            }

            // Opens the package chooser for the drug and targets it back here, so its selection
            // arrives in onDrugSelected.
            drugEvent.observe(viewLifecycleOwner) { drug ->
                DrugPackagesDialog.newInstance(drug).let {
                    it.setTargetFragment(this@DrugSearchFragment, 0)
                    it.show(fragmentManager!!, DrugPackagesDialog::class.java.name)
                }
            }

            // A pzn event means a detail download started. The progress dialog stays up until
            // errorEvent or itemEvent dismisses it.
            pznEvent.observe(viewLifecycleOwner) {
                showDownloadProgress()
            }

            // The event carries the pzn and the error. A network failure opens a confirm dialog
            // whose handler gets that pzn. Other errors show the client-error dialog when
            // HttpErrorUtils classes them as client errors, and the generic dialog otherwise.
            errorEvent.observe(viewLifecycleOwner) { (pzn, error) ->
                dismissProgressDialog()
                when (error) {
                    is ApiNetworkException -> ConfirmDialogBuilder(
                        requireContext(),
                        ConfirmDialogHandler(this@DrugSearchFragment, pzn)
                    ).show()
                    else -> if (HttpErrorUtils.isClientError(error)) ClientErrorDialogBuilder(requireContext()).show() else GenericErrorDialogBuilder(
                        requireContext()
                    ).show()
                }
            }

            // The first component is ignored. The second is the finished Item, which is returned
            // at once and closes the screen.
            itemEvent.observe(viewLifecycleOwner) { (_, pair) ->
                dismissProgressDialog()
                viewModel.trackScreenEight(searchScreen)
                addSingleItem(pair)
            }

            // A null list leaves the adapter unchanged. An empty list clears it but is not
            // tracked.
            searchResults.observe(viewLifecycleOwner) { items ->
                items?.let {
                    searchAdapter.items = it
                    if (it.isNotEmpty()) {
                        viewModel.trackScreenSix(searchScreen)
                    }
                }
            }

            // A null loading value counts as false and hides the indicator.
            loading.observe(viewLifecycleOwner) { loading ->
                pb_loading_indicator.setVisibleOrGone(loading == true)
            }
        }.also { viewModel = it }

        // Runs each time the view is created, so recreating the view tracks this screen again.
        viewModel.trackScreenTwo(searchScreen)
        viewModel.loadPharmacy()

        // Restores the pending camera file path so a capture result that arrives after recreation
        // can still be handled.
        if (savedInstanceState != null) {
            tmpFilePath = savedInstanceState.getString(KEY_TMP_FILEPATH)
        }
    }

    /**
     * Intercepts key events on the dialog window so back can collapse the search field before it
     * closes the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener { _, keyCode, event -> handleDialogBackKey(keyCode, event) }
        }
    }

    /**
     * Any result other than RESULT_OK, including a cancel, is dropped for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            BARCODE_REQUEST_CODE -> {
                // A null barcode means the scan gave nothing usable, so an alert is shown and no
                // lookup starts.
                val barcode = barcodeManager.handleResult(data)
                if (barcode != null) {
                    viewModel.trackScreenOne(searchScreen)
                    viewModel.fetchDrugDetails(barcode)
                } else {
                    alertDialogBuilder(requireActivity()).setMessage(R.string.barcode_error).show()
                }
            }
            GALLERY_REQUEST_CODE -> {
                // handleGalleryResult may return null. The toast covers that case, and otherwise
                // the file name is handed to the photo dialog.
                photoManager.handleGalleryResult(data)?.let {
                    PhotoCreateFragment.newInstance(it.name, allowRating).let {
                        it.setTargetFragment(this@DrugSearchFragment, 0)
                        it.show(fragmentManager!!, PhotoCreateFragment::class.java.name)
                    }
                } ?: Toast.makeText(
                    requireContext(),
                    R.string.toast_invalid_file_choosen,
                    Toast.LENGTH_LONG
                ).show()
            }
            CAPTURE_CAMERA_REQUEST_CODE -> {
                // A null or empty path drops the camera result without any message.
                // handlePhotoResult is used without a null check here.
                tmpFilePath?.let { tmpFile ->
                    if (!tmpFile.isNullOrEmpty()) {
                        photoManager.handlePhotoResult(data, File(tmpFile)).let {
                            PhotoCreateFragment.newInstance(it.name, allowRating).let {
                                it.setTargetFragment(this@DrugSearchFragment, 0)
                                it.show(fragmentManager!!, PhotoCreateFragment::class.java.name)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the pending camera path before the superclass saves its own state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_TMP_FILEPATH, tmpFilePath)
        super.onSaveInstanceState(outState)
    }

    /**
     * Cancelling a child dialog leaves this screen open and unchanged.
     */
    override fun onCanceled() {}

    /**
     * A drug picked by pzn goes to the view model the same way a scanned barcode does.
     */
    override fun onDrugSelected(pzn: String) {
        viewModel.fetchDrugDetails(pzn)
    }

    /**
     * List selection can return several items, and they are passed on together.
     */
    override fun onItemsSelected(list: List<Item>) {
        returnItems(list)
    }

    override fun onNoteCreated(note: Item) {
        addSingleItem(note)
    }

    override fun onPhotoItemCreated(photoItem: Item) {
        viewModel.trackScreenFive(searchScreen)
        addSingleItem(photoItem)
    }

    /**
     * Moves the cursor to the end and focuses the field. The text watcher forwards the new text,
     * and the focus change expands the search bar.
     */
    override fun onVoiceResult(text: String) {
        drug_search_phrase_edit.apply {
            setText(text)
            setSelection(text.length)
            requestFocus()
        }
    }

    // region Private

    internal fun addSingleItem(item: Item) {
        // Wraps a single item so it uses the same return path as list selection.
        returnItems(listOf(item))
    }

    /**
     * Dismisses even when no callback is found, in which case the items are dropped.
     */
    private fun returnItems(items: List<Item>) {
        findCallback()?.onItemsReturned(items)
        finishIfAttached()
    }

    private fun setupViews() {
        // The title is shown only on tablets, and setSearchFocused hides it again while searching.
        drug_search_title.setVisibleOrGoneWithConstraints(deviceType.isTablet)

        // The IME search key triggers an explicit search. Returning true consumes the action, and
        // other actions fall through to default handling.
        drug_search_phrase_edit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.searchByQuery(drug_search_phrase_edit.text.toString())
                true
            } else {
                false
            }
        }

        action_voice_search?.setOnClickListener { startVoiceInput() }
        // Every edit is forwarded after it is applied. A null Editable is skipped.
        drug_search_phrase_edit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { s?.let { viewModel.onQueryChanged(it.toString()) } }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        // Set up the expand/collapse animation for the search bar.
        collapsedSearchBarSet.clone(search_contents)
        // The collapsed set is cloned first. The expanded set clones the same untouched layout and
        // then applies its overrides, so both come from the inflated state.
        expandedSearchBarSet.applyConstraints(search_contents)
        // Focus changes drive the expand or collapse animation, and gaining focus is also tracked.
        drug_search_phrase_edit.setOnFocusChangeListener { _, focused ->
            setSearchFocused(focused)
            if (focused) {
                viewModel.trackScreenNine(searchScreen)
            }
        }
        // The clear button either empties the text or collapses the search bar; see
        // clearSearchText.
        clear.setOnClickListener { clearSearchText() }

        search_results.adapter = searchAdapter
        val decoration = DividerItemDecoration(
            activity,
            DividerItemDecoration.VERTICAL
        )
        // If the separator drawable cannot be resolved, the decoration keeps its default divider.
        search_results.getDrawable(R.drawable.search_results_separator)?.let {
            decoration.setDrawable(it)
        }

        search_results.addItemDecoration(decoration)

        // The icon starts as an X. animateSearchBar switches it to an arrow while searching and
        // later casts navigationIcon back to MaterialMenuDrawable, so the toolbar icon must stay
        // this type.
        val menuIcon = MaterialMenuDrawable(
            activity,
            toolbarIconColor(),
            MaterialMenuDrawable.Stroke.THIN
        )
        menuIcon.iconState = MaterialMenuDrawable.IconState.X

        toolbar.apply {
            navigationIcon = menuIcon
            setNavigationOnClickListener { handleBackAction() }
            // The toolbar is visible only when the fragment is shown as a dialog.
            setVisibleOrGone(showsDialog)
            setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary))
        }
    }

    /**
     * The voice dialog opens only after RECORD_AUDIO is granted. A new launcher is created each
     * time, so its dialog field starts empty.
     */
    private fun startVoiceInput() {
        PermissionRequester.requestPermission(
            requireActivity(),
            view as ViewGroup,
            Manifest.permission.RECORD_AUDIO,
            getString(R.string.permission_recording),
            CallbackPermissionListener({
                viewModel.trackScreenTen(searchScreen)
                VoiceInputLauncher(fragmentManager!!, this@DrugSearchFragment).show()
            })
        )
    }

    /**
     * Back is two-step. The first press only clears focus and collapses the bar, and the second
     * closes the dialog.
     */
    private fun handleBackAction() {
        if (searchFocused) {
            drug_search_phrase_edit.clearFocus()
        } else {
            finishIfAttached()
        }
    }

    /**
     * Also two-step. Non-empty text is cleared and focus kept, while empty text loses focus and
     * the bar collapses.
     */
    private fun clearSearchText() {
        drug_search_phrase_edit.apply {
            if (length() == 0) {
                clearFocus()
            } else {
                setText("")
            }
        }
    }

    /**
     * Returns early when the state is unchanged, so repeated focus events do not start the
     * animation again. The keyboard is hidden only on losing focus.
     */
    private fun setSearchFocused(focused: Boolean) {
        if (searchFocused == focused) return

        drug_search_title.setVisibleOrGoneWithConstraints(focused.not() && deviceType.isTablet)
        searchFocused = focused
        if (!focused) hideKeyboardFromFragment()

        // The animation starts 200 ms after the focus change, not immediately.
        view?.postDelayed({ animateSearchBar(focused) }, 200)
    }

    /**
     * beginDelayedTransition must come before applyTo so the change between constraint sets is
     * animated rather than instant.
     */
    private fun animateSearchBar(focused: Boolean) {
        search_contents?.let {
            TransitionManager.beginDelayedTransition(it)
            if (focused) {
                expandedSearchBarSet.applyTo(it)
            } else {
                collapsedSearchBarSet.applyTo(it)
            }

            // Start the TransitionDrawable animation of the search background
            (search_background?.drawable as? TransitionDrawable)?.let { drawable ->
                if (focused) {
                    drawable.startTransition(300)
                } else {
                    drawable.reverseTransition(300)
                }
            }

            (toolbar.navigationIcon as MaterialMenuDrawable).animateIconState(
                if (focused) {
                    MaterialMenuDrawable.IconState.ARROW
                } else {
                    MaterialMenuDrawable.IconState.X
                }
            )
        }
    }

    /**
     * Consumes only the key-up of back while searching. A dialog acts on back at key-up, so
     * consuming it keeps the dialog open. Key-down and every other key return false.
     */
    private fun handleDialogBackKey(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP && searchFocused) {
            clearSearchText()
            drug_search_phrase_edit.clearFocus()
            true
        } else {
            false
        }
    }

    /**
     * Rebuilds all rows on each call, in list order. Action types other than the four handled
     * produce a row that does nothing when clicked.
     */
    internal fun renderActions(actions: List<SearchAction>) {
        items_layout.removeAllViews()
        actions.forEach {
            items_layout.addView(
                createActionView(items_layout, it) { type ->
                    when (type) {
                        SearchAction.BARCODE -> startBarcodeScan()
                        SearchAction.FROM_LIST -> openFromListSelection()
                        SearchAction.PHOTO -> openPhotoOptions()
                        SearchAction.FREETEXT -> openFreeTextNote()
                        else -> {
                        }
                    }
                }
            )
        }
    }

    /**
     * Scanning starts only after CAMERA is granted, and its result comes back in onActivityResult
     * under BARCODE_REQUEST_CODE.
     */
    internal fun startBarcodeScan() {
        PermissionRequester.requestPermission(
            requireActivity(),
            view as ViewGroup,
            Manifest.permission.CAMERA,
            getString(R.string.permission_camera),
            CallbackPermissionListener({
                viewModel.trackScreenSeven(searchScreen)
                barcodeManager.startScan(BARCODE_REQUEST_CODE)
            })
        )
    }

    /**
     * The left button takes a new photo with the camera, and the right button picks one from the
     * gallery.
     */
    internal fun openPhotoOptions() {
        PictureSelectDialog().let { pictureSelect ->
            pictureSelect.setLeftClickListener { requestCameraForPhoto(pictureSelect) }
            pictureSelect.setRightClickListener { pickImageFromGallery(pictureSelect) }
            pictureSelect.show(fragmentManager!!, PictureSelectDialog::class.java.name)
        }
    }

    /**
     * The permission request reads the picker's activity and view, so it must run before
     * pictureSelect.dismiss(). The handler that runs on grant gets this fragment.
     */
    private fun requestCameraForPhoto(pictureSelect: PictureSelectDialog) {
        PermissionRequester.requestPermission(
            pictureSelect.requireActivity(),
            pictureSelect.view as ViewGroup,
            Manifest.permission.CAMERA,
            pictureSelect.getString(R.string.permission_camera),
            CallbackPermissionListener(PermissionGrantedHandler(this))
        )

        pictureSelect.dismiss()
    }

    /**
     * The picked image returns in onActivityResult under GALLERY_REQUEST_CODE. The picker is
     * closed right away.
     */
    private fun pickImageFromGallery(pictureSelect: PictureSelectDialog) {
        photoManager.dispatchPickImageIntent(GALLERY_REQUEST_CODE)
        pictureSelect.dismiss()
    }

    /**
     * Only FreeTextOption.AllFields shows every note field. Every other option shows the title
     * only.
     */
    internal fun openFreeTextNote() {
        val showFields = if (freeTextOption == FreeTextOption.AllFields) {
            NoteCreateFragment.VisibleInputFields.All
        } else {
            NoteCreateFragment.VisibleInputFields.TitleOnly
        }
        NoteCreateFragment.newInstance(showFields, allowRating).let {
            viewModel.trackScreenThree(searchScreen)
            it.setTargetFragment(this, 0)
            it.show(fragmentManager!!, NoteCreateFragment::class.java.name)
        }
    }

    /**
     * The list dialog returns through onItemsSelected, or through onDrugSelected when a single
     * drug is picked by pzn.
     */
    internal fun openFromListSelection() {
        viewModel.trackScreenFour(searchScreen)
        DrugSelectFragment.newInstance(searchScreen).let {
            it.setTargetFragment(this, 0)
            it.show(fragmentManager!!, DrugSelectFragment::class.java.name)
        }
    }

    /**
     * The title comes from customOptionTitles when it has an entry for the action, else from
     * option.titleRes. The subtitle is hidden when descriptionRes is null. Clicks pass the row's
     * own action to clickListener.
     */
    private fun createActionView(
        parent: ViewGroup,
        option: SearchAction,
        clickListener: ((type: SearchAction) -> Unit)
    ): View {
        return LayoutInflater.from(requireContext())
            .inflate(R.layout.li_search_action, parent, false)
            .apply {
                title.text =
                    getString(customOptionTitles[option] ?: option.titleRes)
                subtitle.apply {
                    text = option.descriptionRes?.let { resources.getString(it) } ?: ""
                    setVisibleOrGone(option.descriptionRes != null)
                }
                icon.setImageResource(option.iconRes)
                setOnClickListener { clickListener(option) }
            }
    }

    /**
     * Safe to call with no dialog shown. Clearing the reference lets the next showDownloadProgress
     * start fresh.
     */
    internal fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * The first match wins. A parent fragment that implements Callback takes precedence over the
     * target fragment and the activity.
     */
    private fun findCallback(): Callback? {
        return (parentFragment as? Callback) ?: (targetFragment as? Callback) ?: (activity as? Callback)
    }

    private fun toolbarIconColor() = ContextCompat.getColor(requireContext(), R.color.widget_primary)

    /**
     * Closes only when shown as a dialog. When embedded, the screen stays after returning items.
     */
    private fun finishIfAttached() {
        if (showsDialog) {
            dismiss()
        }
    }

    /**
     * The dialog is indeterminate and cancelable. Cancelling it asks the view model to cancel the
     * detail request.
     */
    internal fun showDownloadProgress() {
        progressDialog = ProgressDialog.show(
            requireContext(),
            getString(R.string.download_drug_info_progress_dialog_title),
            getString(R.string.download_drug_info_progress_dialog_message),
            true,
            true
        ) { viewModel.cancelDetailsRequest() }
    }
    // endregion

    private class VoiceInputLauncher(
        private val fragmentManager: FragmentManager,
        private val targetFragment: Fragment
    ) {

        /**
         * Holds the last dialog this launcher added. show() dismisses it, allowing state loss,
         * before adding a new one and returns the commit id.
         */
        private var dialog: VoiceInputDialog? = null

        fun show(): Int {
            dialog?.dismissAllowingStateLoss()
            dialog = VoiceInputDialog()
            dialog!!.setTargetFragment(targetFragment, 0)
            return fragmentManager.beginTransaction()
                .add(dialog!!, VoiceInputDialog::class.java.name)
                .commit()
        }
    }

    /**
     * Defines the expanded search layout: clear is shown, voice and separator are hidden, the
     * field's end is anchored to clear, and the action list is hidden in favour of the results.
     */
    private class SearchBarConstraints : ConstraintSet() {

        @Suppress("MagicNumber")
        fun applyConstraints(constraintLayout: ConstraintLayout) {
            clone(constraintLayout)
            setVisibility(R.id.clear, View.VISIBLE)
            setVisibility(R.id.action_voice_search, View.GONE)
            setVisibility(R.id.search_separator, View.GONE)
            connect(R.id.drug_search_phrase_edit, ConstraintSet.END, R.id.clear, ConstraintSet.START)
            setVisibility(R.id.items_layout, View.GONE)
            setVisibility(R.id.items_layout_container, View.GONE)
            setVisibility(R.id.search_results, View.VISIBLE)
        }
    }
}

/**
 * Each view accessor looks the view up again on every access through requireView(), so it throws
 * when the fragment has no view. Nothing is cached.
 */
private val DrugSearchFragment.pb_loading_indicator get() = requireView().findViewById<ProgressBar>(R.id.pb_loading_indicator)
private val DrugSearchFragment.drug_search_phrase_edit get() = requireView().findViewById<EditText>(R.id.drug_search_phrase_edit)
private val DrugSearchFragment.drug_search_title get() = requireView().findViewById<TextView>(R.id.drug_search_title)
private val DrugSearchFragment.action_voice_search get() = requireView().findViewById<ImageView>(R.id.action_voice_search)
private val DrugSearchFragment.search_contents get() = requireView().findViewById<ConstraintLayout>(R.id.search_contents)
private val DrugSearchFragment.clear get() = requireView().findViewById<ImageView>(R.id.clear)
private val DrugSearchFragment.search_results get() = requireView().findViewById<RecyclerView>(R.id.search_results)
private val DrugSearchFragment.toolbar get() = requireView().findViewById<Toolbar>(R.id.toolbar)
private val DrugSearchFragment.search_background get() = requireView().findViewById<ImageView>(R.id.search_background)
private val DrugSearchFragment.items_layout get() = requireView().findViewById<LinearLayout>(R.id.items_layout)
/**
 * These three accessors look up views inside one inflated action row, not in the fragment's view.
 */
private val View.title get() = findViewById<TextView>(R.id.title)
private val View.subtitle get() = findViewById<TextView>(R.id.subtitle)
private val View.icon get() = findViewById<ImageView>(R.id.icon)
