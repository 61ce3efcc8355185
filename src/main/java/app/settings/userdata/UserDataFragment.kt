/*
 * Binds a settings form for the user's name, email, phone and insurance details to a
 * UserDataViewModel. In onViewCreated the view model is fetched and each LiveData it exposes is
 * observed, so values, validation errors, loading state and save results flow back into the views.
 * onStart then attaches the focus, text, click and switch listeners that push user edits into the
 * view model, and onStop calls releaseListeners on the five input layouts. Layout ids don't match
 * their field names: call_to_action holds the name, name holds the email and email holds the
 * phone, and every handler below follows that mapping.
 */
package app.settings.userdata

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.dialog.action.ActionDialogs
import app.ui.ext.requiredFromArguments as requiredFragmentArgument
import app.ui.helpers.showIn
import app.validation2.ValidationError
import com.google.android.material.textfield.TextInputEditText
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.InsuranceType
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.TextChangedListener
import norlator.mobile.wub.de.apothekeelixier.ui.commons.hideKeyboardFromFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.commons.vibrate
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExtendedInputLayout
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import io.reactivex.disposables.Disposables
import reservation.InsuranceNumberHelpDialog

class UserDataFragment : BaseFragment(R.layout.fragment_settings_user) {

    @Inject
    lateinit var animatedActionScreen: ActionDialogs

    @Inject
    lateinit var deviceType: DeviceType

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read from the fragment arguments under "EXTRA_FINISH_ON_SAVE", false when absent; decides
     * whether a save result closes the screen.
     */
    private val finishOnSave: Boolean by requiredFragmentArgument("EXTRA_FINISH_ON_SAVE", default = false)

    private lateinit var userDataViewModel: UserDataViewModel

    private var disposable: Disposable = Disposables.disposed()

    override fun onStart() {
        super.onStart()
        setupListeners()
    }

    /**
     * Applied to the view model in onViewCreated. Each observer is tied to viewLifecycleOwner, so
     * it stops receiving updates when the view is destroyed, and a recreated view registers fresh
     * observers against the same view model.
     */
    private val viewModelInitializer: UserDataViewModel.() -> Unit = {
        getName().observe(viewLifecycleOwner, nameObserver())
        getEmail().observe(viewLifecycleOwner, emailObserver())
        getPhone().observe(viewLifecycleOwner, phoneObserver())
        getInsuranceNumber().observe(viewLifecycleOwner, insuranceNumberObserver())
        getInsuranceName().observe(viewLifecycleOwner, insuranceNameObserver())
        getFreeOfCharge().observe(viewLifecycleOwner, freeOfChargeObserver())
        getInsuranceType().observe(viewLifecycleOwner, insuranceTypeObserver())
        getLoading().observe(viewLifecycleOwner, loadingObserver())
        allFieldsValid.observe(viewLifecycleOwner, allFieldsValidObserver())
        nameValidation.observe(viewLifecycleOwner, nameValidationObserver())
        emailValidation.observe(viewLifecycleOwner, emailValidationObserver())
        phoneValidation.observe(viewLifecycleOwner, phoneValidationObserver())
        firstInvalidField.observe(viewLifecycleOwner, firstInvalidFieldObserver())
        getSaveSuccess().observe(viewLifecycleOwner, saveSuccessObserver())
        dismissEvent.observe(viewLifecycleOwner, dismissObserver())
    }

    /**
     * Value observers use the same id mapping as the text watchers: the name goes to
     * call_to_action, the email to name, the phone to email.
     */
    private fun nameObserver() = inputTextObserver(R.id.call_to_action)

    private fun emailObserver() = inputTextObserver(R.id.name)

    private fun phoneObserver() = inputTextObserver(R.id.email)

    private fun insuranceNumberObserver() = inputTextObserver(R.id.uiInsuranceNumber)

    private fun insuranceNameObserver() = inputTextObserver(R.id.uiInsuranceName)

    // Only writes into the input when the value differs, so the text watchers don't loop
    private fun inputTextObserver(fieldId: Int) = Observer<String?> { value ->
        val field = requireView().findViewById<ExtendedInputLayout>(fieldId)
        // Null and empty are treated alike, so a null value over an empty field writes nothing. An
        // equal value is skipped too, which keeps setText from firing the text watcher that would
        // send the same string back to the view model.
        if (field.text?.toString().orEmpty() != value.orEmpty()) {
            (field.findCachedView(R.id.uiLimitedEditText) as TextInputEditText).setText(value)
        }
    }

    /**
     * Only an emitted true checks the switch; false and null uncheck it.
     */
    private fun freeOfChargeObserver() = Observer<Boolean?> {
        requireView().findViewById<SwitchCompat>(R.id.uiFreeOfChargeSwitch).isChecked = it == true
    }

    /**
     * Checked means InsuranceType.LEGAL; any other type or null unchecks it. A changed state
     * reaches insuranceTypeListener once listeners are attached, which shows or hides the
     * insurance fields.
     */
    private fun insuranceTypeObserver() = Observer<InsuranceType?> {
        requireView().findViewById<SwitchCompat>(R.id.uiInsuranceTypeSwitch).isChecked = it == InsuranceType.LEGAL
    }

    /**
     * The next button is disabled only while loading is true, so null leaves it enabled.
     */
    private fun loadingObserver() = Observer<Boolean?> {
        requireView().findViewById<FrameLayout>(R.id.button_next).isEnabled = it != true
    }

    /**
     * The activated state, not the enabled state, marks the button as ready when every field is
     * valid; null counts as not valid.
     */
    private fun allFieldsValidObserver() = Observer<Boolean?> {
        requireView().findViewById<FrameLayout>(R.id.button_next).isActivated = it == true
    }

    /**
     * Error observers use the same id mapping as the value observers above.
     */
    private fun nameValidationObserver() = inputErrorObserver(R.id.call_to_action)

    private fun emailValidationObserver() = inputErrorObserver(R.id.name)

    private fun phoneValidationObserver() = inputErrorObserver(R.id.email)

    // Shows the error message resource on the field's input, or clears it
    private fun inputErrorObserver(fieldId: Int) = Observer<ValidationError?> { validation ->
        val field = requireView().findViewById<ExtendedInputLayout>(fieldId)
        (field.findCachedView(R.id.uiLimitedEditText) as TextInputEditText).error = validation?.msg?.takeIf { it != 0 }?.let { getString(it) }
    }

    /**
     * The pair carries the first failing validation and a count that is passed on to the vibrate
     * call; a null emission does nothing.
     */
    private fun firstInvalidFieldObserver() = Observer<Pair<ValidationError, Int>?> {
        it?.let { (validation, errorCount) -> showValidationErrorAt(validation, errorCount) }
    }

    /**
     * The emitted Boolean is not read: any emission, false included, closes the screen when
     * finishOnSave is set, and is otherwise ignored.
     */
    private fun saveSuccessObserver() = Observer<Boolean?> {
        if (finishOnSave) {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Every dismiss event closes the screen through the activity's back handling, regardless of
     * finishOnSave.
     */
    private fun dismissObserver() = Observer<Unit?> {
        requireActivity().onBackPressed()
    }

    /**
     * Attached to the insurance type switch; it routes through onFreeOfChargeSwitched, which shows
     * or hides the insurance fields and updates the insurance type.
     */
    private val insuranceTypeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        onFreeOfChargeSwitched(buttonView, isChecked)
    }

    /**
     * Gaining focus on the insurance number is only tracked; its value reaches the view model
     * through the text watcher.
     */
    private fun onInsuranceNumberFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            userDataViewModel.trackInsuranceSelected()
        }
    }

    /**
     * Runs on every onStart, after onViewCreated has set userDataViewModel, which every handler
     * here dereferences. Setting a focus, click or checked listener on a view replaces the
     * previous one, so repeated starts don't stack them. The text watchers, by contrast, are added
     * on each start.
     */
    private fun setupListeners() {
        setupFocusListeners()
        setupTextWatchers()
        setupClickListeners()
        requireView().findViewById<SwitchCompat>(R.id.uiInsuranceTypeSwitch).setOnCheckedChangeListener(insuranceTypeListener)
        requireView().findViewById<SwitchCompat>(R.id.uiFreeOfChargeSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
            onFreeOfChargeChecked(
                buttonView,
                isChecked
            )
        }
        // Opens InsuranceNumberHelpDialog in the child fragment manager, so the dialog is tied to
        // this fragment.
        requireView().findViewById<ExtendedInputLayout>(R.id.uiInsuranceNumber).helpOnClickListener = View.OnClickListener {
            showHelpDialog(
                it
            )
        }
    }

    private fun onFreeOfChargeChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        userDataViewModel.freeOfChargeChanged(isChecked)
    }

    private fun showHelpDialog(view: View?) {
        showIn(InsuranceNumberHelpDialog(), childFragmentManager)
    }

    private fun setupClickListeners() {
        requireView().findViewById<AppCompatTextView>(R.id.text_show_again).setOnClickListener {
            onLinkClick(
                it
            )
        }
        requireView().findViewById<FrameLayout>(R.id.button_next).setOnClickListener {
            onNextClick(
                it
            )
        }
    }

    /**
     * The text_show_again view triggers the save, with the keyboard hidden first. The outcome
     * arrives through getSaveSuccess and the dismiss event.
     */
    private fun onLinkClick(view: View) {
        hideKeyboardFromFragment()
        userDataViewModel.saveUserData()
    }

    /**
     * The next button only runs validation; failures come back through the validation LiveData and
     * firstInvalidField.
     */
    private fun onNextClick(view: View) {
        userDataViewModel.validateAllFields()
    }

    /**
     * Each keystroke pushes the field's full text to the view model, and inputTextObserver skips
     * echoes of that text.
     */
    private fun setupTextWatchers() {
        requireView().findViewById<ExtendedInputLayout>(R.id.call_to_action).addTrackedTextWatcher(TextChangedListener { editable ->
            userDataViewModel.updateName(editable.toString())
        })
        requireView().findViewById<ExtendedInputLayout>(R.id.name).addTrackedTextWatcher(TextChangedListener { editable ->
            userDataViewModel.updateEmail(editable.toString())
        })
        requireView().findViewById<ExtendedInputLayout>(R.id.email).addTrackedTextWatcher(TextChangedListener { editable ->
            userDataViewModel.updatePhone(editable.toString())
        })
        requireView().findViewById<ExtendedInputLayout>(R.id.uiInsuranceName).addTrackedTextWatcher(TextChangedListener { editable ->
            userDataViewModel.updateInsuranceName(editable.toString())
        })
        requireView().findViewById<ExtendedInputLayout>(R.id.uiInsuranceNumber).addTrackedTextWatcher(TextChangedListener { editable ->
            userDataViewModel.updateInsuranceNumber(editable.toString())
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment through the injected factory, so it outlives
        // configuration changes. viewModelInitializer registers every observer before
        // listenForDataImport and loadSavedUserData run.
        userDataViewModel = ViewModelProvider(this, viewModelFactory).get(UserDataViewModel::class.java).apply(viewModelInitializer).also {
            requireThemer().tintSwitches(
                requireView().findViewById(R.id.uiFreeOfChargeSwitch),
                requireView().findViewById(R.id.uiInsuranceTypeSwitch)
            )
            requireThemer().applyTextStyle(requireView().findViewById(R.id.text_show_again))
            // The title is shown only on tablets and is gone on phones.
            requireView().findViewById<TextView>(R.id.uiUserDataTitle).setVisibleOrGone(deviceType.isTablet)
            it.listenForDataImport()
            it.loadSavedUserData()
        }
    }

    /**
     * Reveals the insurance name, the insurance number and the payments row; called when the
     * insurance type switch is checked.
     */
    private fun showInsuranceFields() {
        requireView().findViewById<ExtendedInputLayout>(R.id.uiInsuranceName).setVisibleOrGone(true)
        requireView().findViewById<LinearLayout>(R.id.uiUserDataPaymentsDone).setVisibleOrGone(true)
        requireView().findViewById<ExtendedInputLayout>(R.id.uiInsuranceNumber).setVisibleOrGone(true)
    }

    /**
     * Hides the same three views and also unchecks the free-of-charge switch. If that switch was
     * checked, its listener then reports false to the view model.
     */
    private fun hideInsuranceFields() {
        requireView().findViewById<ExtendedInputLayout>(R.id.uiInsuranceName).setVisibleOrGone(false)
        requireView().findViewById<LinearLayout>(R.id.uiUserDataPaymentsDone).setVisibleOrGone(false)
        requireView().findViewById<SwitchCompat>(R.id.uiFreeOfChargeSwitch).isChecked = false
        requireView().findViewById<ExtendedInputLayout>(R.id.uiInsuranceNumber).setVisibleOrGone(false)
    }

    override fun onStop() {
        super.onStop()
        // Calls releaseListeners on the same five layouts that setupTextWatchers gives tracked
        // watchers on each onStart.
        listOf(
            requireView().findViewById<ExtendedInputLayout>(R.id.call_to_action),
            requireView().findViewById<ExtendedInputLayout>(R.id.email),
            requireView().findViewById<ExtendedInputLayout>(R.id.name),
            requireView().findViewById<ExtendedInputLayout>(R.id.uiInsuranceName),
            requireView().findViewById<ExtendedInputLayout>(R.id.uiInsuranceNumber)
        ).forEach {
            it.releaseListeners()
        }
    }

    /**
     * Only error types with a matching field act; for any other type, getInvalidFieldView returns
     * null and nothing happens. Otherwise the scroll view vibrates with the count, the inner edit
     * text takes focus, and the view scrolls so the field sits the threshold dimension below the
     * top. For example, a field at y 900 px with a 64 px threshold gives scrollTo(0, 836), and
     * ScrollView clamps results below 0.
     */
    private fun showValidationErrorAt(
        validation: ValidationError,
        currentErrorCount: Int
    ) {
        val targetView = getInvalidFieldView(validation)
        if (targetView != null) {
            requireView().findViewById<ScrollView>(R.id.uiUserDataScrollView).vibrate(currentErrorCount)
            targetView.findViewById<TextInputEditText>(R.id.uiLimitedEditText).requestFocus()
            requireView().findViewById<ScrollView>(R.id.uiUserDataScrollView).scrollTo(
                0,
                targetView.y.toInt() - resources.getDimensionPixelSize(R.dimen.validate_field_scroll_threshold)
            )
        }
    }

    /**
     * Maps an error to the layout that shows it, using the same id mapping: phone errors go to
     * email, name errors to call_to_action, email errors to name. Any other error gives null.
     */
    private fun getInvalidFieldView(invalidField: ValidationError): View? {
        return when (invalidField) {
            is ValidationError.PhoneInvalid,
            is ValidationError.PhoneEmpty -> requireView().findViewById<ExtendedInputLayout>(R.id.email)

            is ValidationError.NameEmpty -> requireView().findViewById<ExtendedInputLayout>(R.id.call_to_action)
            is ValidationError.EmailInvalid,
            is ValidationError.EmailEmpty -> requireView().findViewById<ExtendedInputLayout>(R.id.name)

            else -> null
        }
    }

    /**
     * Checked shows the insurance fields; unchecked hides them and clears free-of-charge. Then the
     * view model receives the same Boolean as the insurance type.
     */
    private fun onFreeOfChargeSwitched(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) showInsuranceFields() else hideInsuranceFields()
        userDataViewModel.updateInsuranceType(isChecked)
    }

    /**
     * Leaving a field pushes its final text to the view model, in addition to the text watchers;
     * gaining focus only fires a tracking call.
     */
    private fun setupFocusListeners() {
        (requireView().findViewById<ExtendedInputLayout>(R.id.call_to_action).findCachedView(R.id.uiLimitedEditText) as TextInputEditText).setOnFocusChangeListener { v, hasFocus ->
            onNameFieldFocusChanged(
                v,
                hasFocus
            )
        }
        (requireView().findViewById<ExtendedInputLayout>(R.id.email).findCachedView(R.id.uiLimitedEditText) as TextInputEditText).setOnFocusChangeListener { v, hasFocus ->
            onSecondFieldFocusChanged(
                v,
                hasFocus
            )
        }
        (requireView().findViewById<ExtendedInputLayout>(R.id.name).findCachedView(R.id.uiLimitedEditText) as TextInputEditText).setOnFocusChangeListener { v, hasFocus ->
            onThirdFieldFocusChanged(
                v,
                hasFocus
            )
        }
        (requireView().findViewById<ExtendedInputLayout>(R.id.uiInsuranceName).findCachedView(R.id.uiLimitedEditText) as TextInputEditText).setOnFocusChangeListener { v, hasFocus ->
            onInsuranceNameFocusChanged(
                v,
                hasFocus
            )
        }
        (requireView().findViewById<ExtendedInputLayout>(R.id.uiInsuranceNumber).findCachedView(R.id.uiLimitedEditText) as TextInputEditText).setOnFocusChangeListener { v, hasFocus ->
            onInsuranceNumberFocusChanged(
                v,
                hasFocus
            )
        }
        requireView().findViewById<SwitchCompat>(R.id.uiFreeOfChargeSwitch)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                onPaymentsToggled(
                    buttonView,
                    isChecked
                )
            }
    }

    private fun onPaymentsToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        userDataViewModel.trackFormSaved()
    }

    /**
     * call_to_action holds the name, so losing focus updates the name; gaining focus calls
     * trackEmailChanged.
     */
    private fun onNameFieldFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            userDataViewModel.trackEmailChanged()
        } else {
            userDataViewModel.updateName(requireView().findViewById<ExtendedInputLayout>(R.id.call_to_action).text.toString())
        }
    }

    /**
     * The email layout holds the phone, so losing focus updates the phone.
     */
    private fun onSecondFieldFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            userDataViewModel.trackPhoneChanged()
        } else {
            userDataViewModel.updatePhone(requireView().findViewById<ExtendedInputLayout>(R.id.email).text.toString())
        }
    }

    /**
     * The name layout holds the email, so losing focus updates the email.
     */
    private fun onThirdFieldFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            userDataViewModel.trackFormStarted()
        } else {
            userDataViewModel.updateEmail(requireView().findViewById<ExtendedInputLayout>(R.id.name).text.toString())
        }
    }

    /**
     * Only gaining focus is handled; the insurance name reaches the view model through its text
     * watcher alone.
     */
    private fun onInsuranceNameFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            userDataViewModel.trackFormCancelled()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }
}
