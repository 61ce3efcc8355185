/*
 * Gathers the contact, insurance, comment and pickup details for reserving one cart, and passes
 * each change to a ReservationViewModel built by the injected factory. In onViewCreated the
 * fragment gets the view model and subscribes handler objects to its LiveData fields through
 * viewModelObserver. It then wires text watchers, switches, focus listeners and click listeners
 * that push user input back into the view model. Each handler is built with the fragment itself,
 * and the internal methods below are the ones code outside this class can call to change the
 * screen. Views are looked up on every access through the private extension properties at the end
 * of the file, so they only work while the view exists.
 */
package reservation

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TimePicker
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.threeten.bp.LocalDate
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PreorderBranches
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.InsuranceType
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.TextChangedListener
import norlator.mobile.wub.de.apothekeelixier.ui.commons.hideKeyboardFromFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.commons.vibrate
import norlator.mobile.wub.de.apothekeelixier.ui.dialogs.LocalDateSelected
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preordernavigation.PreorderNavigation
import app.ui.ext.optionalFromArguments as optionalArgumentProperty
import app.ui.ext.putArguments
import app.ui.helpers.showIn
import app.identity.OrderDateIssue
import app.validation2.ValidationError
import app.calendar.CalendarEventDialogLauncher
import app.dialog.action.ActionDialogs
import io.reactivex.disposables.Disposables
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExtendedInputLayout
import de.wortundbildverlag.mobil.torvania.R

/**
 * The date and time pickers report their results back through the LocalDateSelected and
 * OnTimeSetListener callbacks, which this fragment implements. The layout resource is passed to
 * the BaseFragment constructor.
 */
class MakeReservationFragment : BaseFragment(R.layout.fragment_make_reservation), LocalDateSelected, TimePickerDialog.OnTimeSetListener {

    @Inject lateinit var animatedActionScreen: ActionDialogs
    @Inject lateinit var createCalendarEventScreen: CalendarEventDialogLauncher
    @Inject lateinit var preorderNavigation: PreorderNavigation

    /**
     * Both formats have the same type, so only the Named qualifier tells the injector which
     * instance goes into which field.
     */
    @Inject @Named("makeReservationHourFormat") lateinit var hourFormat: DateFormat
    @Inject @Named("makeReservationDateFormat") lateinit var dateFormat: DateFormat

    @Inject lateinit var pharmacyClosedAtGivenTimeScreen: ThemeInitializer
    @Inject lateinit var makeReservationErrorScreen: OrderErrorDialogHandler
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var reservationViewModel: ReservationViewModel

    /**
     * Read from the fragment arguments under the key "cartId", which newInstance writes.
     */
    internal val cartId by optionalArgumentProperty<Long>("cartId")

    val reservationCartId: Long
        get() = cartId

    /**
     * Both start as no-op disposables, so onDestroy can dispose them even if nothing ever replaces
     * them. Because they are disposed only in onDestroy, whatever replaces them lives across view
     * recreation.
     */
    internal var branchesDisposable = Disposables.empty()
    internal var dateDisposable = Disposables.empty()

    /**
     * Maps a view id to the view found under it. It holds views of the current hierarchy only,
     * which is why onDestroyView empties it.
     */
    private val viewCache = mutableMapOf<Int, View>()

    @Suppress("UNCHECKED_CAST")
    internal fun <T : View> findViewCached(resId: Int): T {
        // Checks the cache first and otherwise searches the current view. A view is stored only
        // when the search finds one, so a miss (no view yet, or an unknown id) is retried on the
        // next call.
        val cached = viewCache[resId] ?: view?.findViewById<View>(resId)?.also { viewCache[resId] = it }
        return cached as T
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that a recreated view hierarchy fills the cache with its own
        // views rather than detached ones.
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the view model to the fragment lets it survive view recreation. The observers
        // are bound to viewLifecycleOwner, so they are dropped at onDestroyView, and registering
        // them again on the next onViewCreated does not stack duplicates.
        reservationViewModel = ViewModelProviders.of(this, viewModelFactory).get(ReservationViewModel::class.java).apply {
            viewModelObserver(this)
        }
        setupTextWatchers()

        // Both insurance labels start out disabled.
        makeReservationForPaidInsurance.isEnabled = false
        makeReservationForFreeInsurance.isEnabled = false

        uiInsuranceTypeSwitch.setOnCheckedChangeListener(insuranceSwitchListener)
        uiMakeReservationSaveUserData.setOnCheckedChangeListener { buttonView, isChecked ->
            onSaveUserDataChanged(buttonView, isChecked)
        }
        // The listener is attached first. If the switch was unchecked, this line therefore fires
        // onSaveUserDataChanged and sets commentRequired to true. If it was already checked, no
        // callback fires.
        uiMakeReservationSaveUserData.isChecked = true

        setupClickListeners()
        makeReservationComment.addAfterTextChangedListener {
            reservationViewModel.setComment(it)
        }

        // Starts loading the cart identified by the argument id.
        reservationViewModel.loadCart(cartId)
        themer.themeSwitches(
            uiFreeOfChargeSwitch,
            uiInsuranceTypeSwitch,
            uiMakeReservationSaveUserData
        )
        themer.themeLinkText(makeReservationConfirm)
        // The help icon of the insurance number field opens InsuranceNumberHelpDialog.
        uiInsuranceNumber.helpOnClickListener = View.OnClickListener { onHelpClicked(it) }

        setupFieldFocusListeners()
    }

    /**
     * The disposables are released here rather than in onDestroyView, so their work can outlast a
     * destroyed view until the fragment itself goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        dateDisposable.dispose()
        branchesDisposable.dispose()
    }

    /**
     * Gaining focus only sends a tracking call. Losing focus on name, phone or email also pushes
     * the field's current text, in addition to the text watchers.
     */
    private fun setupFieldFocusListeners() {
        makeReservationComment.mainTextInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) reservationViewModel.trackNoteClick()
        }
        makeReservationName.mainTextInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) reservationViewModel.trackNameClick()
            else reservationViewModel.setName(makeReservationName.text.toString())
        }
        makeReservationPhone.mainTextInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) reservationViewModel.trackTimeClick()
            else reservationViewModel.setPhone(makeReservationPhone.text.toString())
        }
        makeReservationEmail.mainTextInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) reservationViewModel.trackEmailClick()
            else reservationViewModel.setEmail(makeReservationEmail.text.toString())
        }
        uiInsuranceName.mainTextInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) reservationViewModel.trackPhoneClick()
        }
        uiInsuranceNumber.mainTextInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) reservationViewModel.trackEmailClick()
        }
        // hideInsuranceFields unchecks this switch. If the switch was checked, that also runs this
        // listener, so changeFreeOfCharge(false) reaches the view model.
        uiFreeOfChargeSwitch.setOnCheckedChangeListener { _, isChecked ->
            reservationViewModel.changeFreeOfCharge(isChecked)
            reservationViewModel.trackCopaymentClick()
        }
    }

    private fun onHelpClicked(v: View) {
        val dialog = InsuranceNumberHelpDialog()
        // Shown through childFragmentManager, so the dialog belongs to this fragment.
        dialog.showIn(childFragmentManager)
    }

    private val insuranceSwitchListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        onInsuranceSwitchChanged(buttonView, isChecked)
    }

    /**
     * Invoked from onViewCreated through apply. It must not run before the view exists, because
     * viewLifecycleOwner is unavailable until then. Every LiveData listed is observed for as long
     * as the current view lives.
     */
    private val viewModelObserver: ((ReservationViewModel) -> Unit) = {
        it.name.observe(viewLifecycleOwner, FirstFieldTextHandler(this))
        it.email.observe(viewLifecycleOwner, SecondFieldTextHandler(this))
        it.phone.observe(viewLifecycleOwner, ThirdFieldTextHandler(this))
        it.insuranceNumber.observe(viewLifecycleOwner, NoteTextHandler(this))
        it.insuranceName.observe(viewLifecycleOwner, PhoneTextHandler(this))
        it.insuranceFreeOfCharge.observe(viewLifecycleOwner, CheckedHandler(this))
        it.insuranceType.observe(viewLifecycleOwner, InsuranceSwitchHandler(this))
        it.preorderBranch.observe(viewLifecycleOwner, BranchSelectedHandler(this))
        it.freeOfCharge.observe(viewLifecycleOwner, MoreThanOneHandler(this))
        it.submitEnabled.observe(viewLifecycleOwner, SubmitEnabledHandler(this))
        it.pickupTime.observe(viewLifecycleOwner, PickupTimeHandler(this))
        it.reservationInProgress.observe(viewLifecycleOwner, LoadingVisibleHandler(this))
        it.reservationCompleted.observe(viewLifecycleOwner, SendSuccessHandler(this))
        it.reservationResult.observe(viewLifecycleOwner, ReservationResultHandler(this))
        it.reservationError.observe(viewLifecycleOwner, ErrorHandler(this))
        it.commentText.observe(viewLifecycleOwner, PickupTextHandler(this))
        it.branchesLoaded.observe(viewLifecycleOwner, EnabledHandler(this))
        it.nameErrors.observe(viewLifecycleOwner, FirstFieldErrorHandler(this))
        it.emailErrors.observe(viewLifecycleOwner, SecondFieldErrorHandler(this))
        it.phoneErrors.observe(viewLifecycleOwner, ThirdFieldErrorHandler(this))
        it.invalidField.observe(viewLifecycleOwner, ValidationPairHandler(this))
    }

    /**
     * Only the date and hour fields are reset. onConfirmClick calls this before each attempt so
     * messages from an earlier attempt do not remain.
     */
    internal fun clearFieldErrors() {
        makeReservationDate.setError(null)
        makeReservationHour.setError(null)
    }

    internal fun showDateIssue(orderDateIssue: OrderDateIssue) {
        // A when expression with no else compiles only because every OrderDateIssue case is
        // covered. A new case would need a message here.
        val errorMsgId = when (orderDateIssue) {
            is OrderDateIssue.PharmacyNotOpenAt -> R.string.pharmacy_closed_at_selected_date
            is OrderDateIssue.TooSoon -> R.string.preorder_date_too_soon
        }
        val errorMsg  = getString(errorMsgId)
        makeReservationDate.setError(errorMsg)
        makeReservationHour.setError(errorMsg)
        // The scroll is posted so it runs after the error texts have been laid out.
        uiMakeReservationScrollView.post { scrollToTop() }
        uiMakeReservationScrollView.vibrate(2)
    }

    /**
     * Errors that invalidField cannot map to a view are ignored, with no vibration, focus or
     * scroll. For a mapped field at y 900 px with a threshold of 120 px, the scroll view moves to
     * 780, leaving room above the field.
     */
    internal fun showFieldError(invalidField: ValidationError, vibrationIntensity: Int) {
        val errorView = invalidField.invalidField()
        if (errorView != null) {
            uiMakeReservationScrollView.vibrate(vibrationIntensity)
            errorView.mainTextInput.requestFocus()
            uiMakeReservationScrollView.scrollTo(0, errorView.y.toInt() - resources.getDimensionPixelSize(R.dimen.validate_field_scroll_threshold))
        }
    }

    private fun ValidationError.invalidField(): View? {
        // Only the name, phone and email errors map to a field. Every other ValidationError gives
        // null, and despite the variable name the result is the layout view itself.
        val errorViewId = when (this) {
            is ValidationError.NameEmpty -> makeReservationName
            is ValidationError.PhoneEmpty, is ValidationError.PhoneInvalid -> makeReservationPhone
            is ValidationError.EmailEmpty, is ValidationError.EmailInvalid -> makeReservationEmail
            else -> null
        }
        return errorViewId
    }

    /**
     * Makes the branch row visible in case it was hidden, then shows the chosen branch's name.
     */
    internal fun showSelectedBranch(selectedBranch: PreorderBranches.PreorderBranch) {
        uiBranchSelectorContainer.setVisibleOrGone(true)
        makeReservationBranchName.text = selectedBranch.name
    }

    private fun onInsuranceSwitchChanged(buttonView: CompoundButton?, checked: Boolean) {
        if (checked) {
            showInsuranceFields()
        } else {
            hideInsuranceFields()
        }
        // Checked means LEGAL and unchecked means PRIVATE. The value is written straight into the
        // view model's insuranceType field.
        reservationViewModel.insuranceType.value = if (checked) InsuranceType.LEGAL else InsuranceType.PRIVATE
        // Posted so the scroll happens after the insurance fields have been shown or hidden.
        uiMakeReservationScrollView.post { scrollToBottom() }
    }

    private fun onSaveUserDataChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The save-user-data switch drives commentRequired directly.
        reservationViewModel.commentRequired.value = isChecked
    }

    private fun showInsuranceFields() {
        uiInsuranceName.setVisibleOrGone(true)
        uiMakeReservationPaymentsDone.setVisibleOrGone(true)
        uiInsuranceNumber.setVisibleOrGone(true)
    }

    private fun hideInsuranceFields() {
        uiInsuranceName.setVisibleOrGone(false)
        uiMakeReservationPaymentsDone.setVisibleOrGone(false)
        // Unchecking the free-of-charge switch also sends false to the view model through its
        // listener.
        uiFreeOfChargeSwitch.isChecked = false
        uiInsuranceNumber.setVisibleOrGone(false)
    }

    private fun setupTextWatchers() {
        // Every text change in these five fields is forwarded at once as a String to the matching
        // view model setter.
        makeReservationName.addTrackedTextWatcher(TextChangedListener { it -> reservationViewModel.setName(it.toString()) })
        makeReservationEmail.addTrackedTextWatcher(TextChangedListener { it -> reservationViewModel.setEmail(it.toString()) })
        makeReservationPhone.addTrackedTextWatcher(TextChangedListener { it -> reservationViewModel.setPhone(it.toString()) })
        uiInsuranceName.addTrackedTextWatcher(TextChangedListener { it -> reservationViewModel.setInsuranceName(it.toString()) })
        uiInsuranceNumber.addTrackedTextWatcher(TextChangedListener { it -> reservationViewModel.setInsuranceNumber(it.toString()) })
    }

    private fun setupClickListeners() {
        makeReservationConfirm.setOnClickListener { onConfirmClick(it) }
        makeReservationOpenPaymentsButton.setOnClickListener { onPaymentsDoneClick(it) }
    }

    private fun onPaymentsDoneClick(view: View) {
        // This button only asks the view model to validate all fields. It does not submit
        // anything.
        reservationViewModel.validateAllFields()
    }

    /**
     * The steps run in order: hide the keyboard, remove the old date and hour errors, then ask the
     * view model to reserve the cart.
     */
    private fun onConfirmClick(view: View) {
        hideKeyboardFromFragment()
        clearFieldErrors()
        reservationViewModel.makeReservation(cartId)
    }

    internal fun bindBranchDescription(moreThanOne: Boolean) {
        // With moreThanOne false, the one-branch text is shown, the end drawable is 0 (none), and
        // clicks on the row do nothing. With true, the arrow appears and a click opens branch
        // picking. Each call replaces the previous click listener.
        makeReservationMethodDescription.setText(if (moreThanOne) R.string.make_reservation_more_branches_description else R.string.make_reservation_one_branch_description)
        uiBranchSelectorContainer.setOnClickListener { onBranchSelectorClick(moreThanOne, it) }
        makeReservationBranchName.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, if (moreThanOne) R.drawable.ic_arrow_down else 0, 0
        )
    }

    private fun onBranchSelectorClick(moreThanOne: Boolean, view: View) {
        if (moreThanOne) {
            preorderNavigation.pickPreorderBranch(cartId)
        }
    }

    /**
     * Returns a click action rather than running one. Each click sends a tracking call and then
     * opens the date picker at the given date. fragmentManager!! throws if the fragment is not
     * attached when the click happens.
     */
    internal fun createAddToCalendarAction(at: Date): (View) -> Unit {
        return {
            reservationViewModel.trackDateClick()
            PreorderDateTimeNavigator(fragmentManager!!).showDatePicker(at)
        }
    }

    /**
     * Same pattern, but it opens the time picker at the given date.
     */
    internal fun createRemoveFromCalendarAction(at: Date): (View) -> Unit {
        return {
            reservationViewModel.trackTimeClick()
            PreorderDateTimeNavigator(fragmentManager!!).showTimePicker(at)
        }
    }

    /**
     * Delegates to preorderNavigation.restart.
     */
    internal fun restartNavigation() {
        preorderNavigation.restart()
    }

    private fun scrollToTop() {
        uiMakeReservationScrollView.fullScroll(View.FOCUS_UP)
    }

    private fun scrollToBottom() {
        uiMakeReservationScrollView.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * A date chosen in the date picker dialog arrives here and is stored as the pickup date.
     */
    override fun onLocalDateSelected(date: LocalDate) {
        reservationViewModel.setPickupDate(date)
    }

    /**
     * The TimePicker reports hourOfDay on a 24-hour scale (0 to 23), and both values go to the
     * view model unchanged.
     */
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        reservationViewModel.setPickupTime(hourOfDay, minute)
    }

    companion object {

        /**
         * Writes the id under the same "cartId" key that the cartId delegate reads.
         */
        fun newInstance(cartId: Long): MakeReservationFragment = MakeReservationFragment().putArguments("cartId" to cartId)
    }
}

/**
 * Each property runs a fresh findViewById on every access instead of using viewCache. requireView
 * throws IllegalStateException when there is no view, for example after onDestroyView.
 */
private val MakeReservationFragment.makeReservationBranchName get() = requireView().findViewById<TextView>(R.id.makeReservationBranchName)
private val MakeReservationFragment.makeReservationComment get() = requireView().findViewById<ExtendedInputLayout>(R.id.makeReservationComment)
private val MakeReservationFragment.makeReservationConfirm get() = requireView().findViewById<AppCompatTextView>(R.id.makeReservationConfirm)
private val MakeReservationFragment.makeReservationDate get() = requireView().findViewById<TextInputLayout>(R.id.makeReservationDate)
private val MakeReservationFragment.makeReservationEmail get() = requireView().findViewById<ExtendedInputLayout>(R.id.makeReservationEmail)
private val MakeReservationFragment.makeReservationForFreeInsurance get() = requireView().findViewById<TextView>(R.id.makeReservationForFreeInsurance)
private val MakeReservationFragment.makeReservationForPaidInsurance get() = requireView().findViewById<TextView>(R.id.makeReservationForPaidInsurance)
private val MakeReservationFragment.makeReservationHour get() = requireView().findViewById<TextInputLayout>(R.id.makeReservationHour)
private val MakeReservationFragment.makeReservationMethodDescription get() = requireView().findViewById<TextView>(R.id.makeReservationMethodDescription)
private val MakeReservationFragment.makeReservationName get() = requireView().findViewById<ExtendedInputLayout>(R.id.makeReservationName)
private val MakeReservationFragment.makeReservationOpenPaymentsButton get() = requireView().findViewById<AppCompatTextView>(R.id.makeReservationOpenPaymentsButton)
private val MakeReservationFragment.makeReservationPhone get() = requireView().findViewById<ExtendedInputLayout>(R.id.makeReservationPhone)
private val MakeReservationFragment.uiBranchSelectorContainer get() = requireView().findViewById<LinearLayout>(R.id.uiBranchSelectorContainer)
private val MakeReservationFragment.uiFreeOfChargeSwitch get() = requireView().findViewById<SwitchCompat>(R.id.uiFreeOfChargeSwitch)
private val MakeReservationFragment.uiInsuranceName get() = requireView().findViewById<ExtendedInputLayout>(R.id.uiInsuranceName)
private val MakeReservationFragment.uiInsuranceNumber get() = requireView().findViewById<ExtendedInputLayout>(R.id.uiInsuranceNumber)
private val MakeReservationFragment.uiInsuranceTypeSwitch get() = requireView().findViewById<SwitchCompat>(R.id.uiInsuranceTypeSwitch)
private val MakeReservationFragment.uiMakeReservationPaymentsDone get() = requireView().findViewById<LinearLayout>(R.id.uiMakeReservationPaymentsDone)
private val MakeReservationFragment.uiMakeReservationSaveUserData get() = requireView().findViewById<SwitchCompat>(R.id.uiMakeReservationSaveUserData)
private val MakeReservationFragment.uiMakeReservationScrollView get() = requireView().findViewById<ScrollView>(R.id.uiMakeReservationScrollView)
/**
 * The search starts at the receiver, so each input layout returns its own inner field and not
 * another layout's.
 */
private val View.mainTextInput get() = findViewById<TextInputEditText>(R.id.uiLimitedEditText) // the text field inside ExtendedInputLayout
