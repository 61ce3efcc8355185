/*
 * Backs a reservation screen by loading a cart's pickup time, note, branch and the user's contact
 * data into LiveData fields, validating the name, email and phone inputs, and sending the
 * reservation. loadCart starts independent Rx subscriptions whose disposables are gathered in
 * compositeDisposable and dropped in onCleared. The text setters write each edit into the
 * in-memory user data, rerun the matching validator and republish whether submit is allowed.
 * makeReservation needs loadCart to have delivered a branch; it combines the current note, pickup
 * time and branch into one request and toggles the progress and submit state while it runs.
 */
package reservation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.threeten.bp.LocalDate
import app.identity.DateIssueException
import app.identity.OrderDateIssue
import app.preorder.CartBranchMaybeProvider
import app.preorder.CartCommentSingleProvider
import app.preorder.CountInvalidFieldsUseCase
import app.preorder.EmailFieldValidator
import app.preorder.HasMultipleBranchesUseCase
import app.preorder.IsAllFieldsValidUseCase
import app.preorder.NameFieldValidator
import app.preorder.PhoneFieldValidator
import app.preorder.PreorderBranchObservable
import app.preorder.ReservationSender
import app.preorder.UserDataSource
import app.preorder.UserDataUpdater
import app.streams.FreeOfChargeCompletable
import app.streams.PickupTimeSingle
import app.tracking.TrackingManager as AnalyticsTracker
import app.ui.helpers.attachTo
import app.validation2.ValidationError
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PreorderBranches.PreorderBranch
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.InsuranceType
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.makereservation.SelectedPickupTime
import app.ui.helpers.LoggingErrorConsumer
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables

class ReservationViewModel @Inject constructor(
    private val loadUserDataUseCase: UserDataSource,
    private val loadCartPickupTimeUseCase: PickupTimeSingle,
    private val loadCurrentReservationNoteUseCase: CartCommentSingleProvider,
    private val loadCartPreorderBranchUseCase: CartBranchMaybeProvider,
    private val moreThanOneBranchAvailableUseCase: HasMultipleBranchesUseCase,
    private val listenPreorderBranchChangesChangesUseCase: PreorderBranchObservable,
    private val makeReservationUseCase: ReservationSender,
    private val trackingManager: AnalyticsTracker,
    private val verifyNameFieldUseCase: NameFieldValidator,
    private val verifyEmailFieldUseCase: EmailFieldValidator,
    private val verifyPhoneFieldUseCase: PhoneFieldValidator,
    private val verifyAllFieldsValidUseCase: IsAllFieldsValidUseCase,
    private val verifyAndGetFirsInvalidUseCase: CountInvalidFieldsUseCase,
    private val updateInMemoryTextUserDataUseCase: UserDataUpdater,
    private val updateFreeOfChargeSettingUseCase: FreeOfChargeCompletable
) : ViewModel() {

    /**
     * Kept as a plain string rather than LiveData; setComment overwrites it and only
     * makeReservation reads it, so the note sent is whatever was set last before submit.
     */
    private var comment: String = ""

    /**
     * Collects the subscriptions started by the load methods and makeReservation so that onCleared
     * can drop them together.
     */
    private val compositeDisposable = CompositeDisposable()

    private val nameLiveData = MutableLiveData<String>()
    private val phoneLiveData = MutableLiveData<String>()
    private val emailLiveData = MutableLiveData<String>()
    private val insuranceNumberLiveData = MutableLiveData<String>()
    private val insuranceNameLiveData = MutableLiveData<String>()
    /**
     * Starts at defaultInsuranceType so observers see a value before any user data arrives.
     */
    private val insuranceTypeLiveData = MutableLiveData<InsuranceType>().apply { value = defaultInsuranceType }
    private val preorderBranchLiveData = MutableLiveData<PreorderBranch>()
    private val freeOfChargeLiveData = MutableLiveData<Boolean>()
    private val insuranceFreeOfChargeLiveData = MutableLiveData<Boolean>()
    private val pickupTimeLiveData = MutableLiveData<SelectedPickupTime>()
    private val reservationCompletedLiveData = MutableLiveData<Unit>()
    private val orderDateIssueLiveData = MutableLiveData<OrderDateIssue>()
    private val errorLiveData = MutableLiveData<Throwable>()
    private val commentRequiredLiveData = MutableLiveData<Boolean>()
    private val reservationInProgressLiveData = MutableLiveData<Boolean>()
    private val commentTextLiveData = SingleEventLiveData<String>()
    private val branchesLoadedLiveData = SingleEventLiveData<Boolean>()
    private val nameErrorsLiveData = MutableLiveData<ValidationError>()
    private val emailErrorsLiveData = MutableLiveData<ValidationError>()
    private val phoneErrorsLiveData = MutableLiveData<ValidationError>()
    /**
     * Starts false, so submit stays off until a setter's isAllValid result or a failed reservation
     * turns it on.
     */
    private val submitEnabledLiveData = SingleEventLiveData<Boolean>().apply { value = false }
    private val invalidFieldLiveData = MutableLiveData<Pair<ValidationError, Int>>()

    /**
     * Both start as empty disposables so the first dispose() call in makeReservation or
     * changeFreeOfCharge always has a target.
     */
    private var reservationDisposable: Disposable = Disposables.empty()
    private var freeOfChargeDisposable: Disposable = Disposables.empty()

    /**
     * Non-null mirror of pickupTimeLiveData; setPickupDate and setPickupTime copy from it so each
     * changes only its own fields, and makeReservation reads the date from it.
     */
    private var selectedPickupTime = SelectedPickupTime()

    val reservationInProgress: MutableLiveData<Boolean> get() = reservationInProgressLiveData

    val insuranceFreeOfCharge: MutableLiveData<Boolean> get() = insuranceFreeOfChargeLiveData

    val commentRequired: MutableLiveData<Boolean> get() = commentRequiredLiveData

    val commentText: SingleEventLiveData<String> get() = commentTextLiveData

    val branchesLoaded: SingleEventLiveData<Boolean> get() = branchesLoadedLiveData

    val submitEnabled: SingleEventLiveData<Boolean> get() = submitEnabledLiveData

    val freeOfCharge: MutableLiveData<Boolean> get() = freeOfChargeLiveData

    val preorderBranch: MutableLiveData<PreorderBranch> get() = preorderBranchLiveData

    val pickupTime: LiveData<SelectedPickupTime> get() = pickupTimeLiveData

    val insuranceType: MutableLiveData<InsuranceType> get() = insuranceTypeLiveData

    val insuranceName: MutableLiveData<String> get() = insuranceNameLiveData

    val insuranceNumber: MutableLiveData<String> get() = insuranceNumberLiveData

    val name: MutableLiveData<String> get() = nameLiveData

    val email: MutableLiveData<String> get() = emailLiveData

    val phone: MutableLiveData<String> get() = phoneLiveData

    val nameErrors: MutableLiveData<ValidationError> get() = nameErrorsLiveData

    val emailErrors: MutableLiveData<ValidationError> get() = emailErrorsLiveData

    val phoneErrors: MutableLiveData<ValidationError> get() = phoneErrorsLiveData

    val reservationCompleted: MutableLiveData<Unit> get() = reservationCompletedLiveData

    val reservationResult: MutableLiveData<OrderDateIssue> get() = orderDateIssueLiveData

    val reservationError: MutableLiveData<Throwable> get() = errorLiveData

    val invalidField: MutableLiveData<Pair<ValidationError, Int>> get() = invalidFieldLiveData

    /**
     * Ties the reservation Completable to the screen state: subscribing disables submit and shows
     * progress, an error hides progress and restores submit, and completion goes to finishLoading.
     */
    private fun Completable.wrapWithLoading(): Completable {
        return this
            .doOnSubscribe {
                submitEnabledLiveData.value = false
                reservationInProgressLiveData.value = true
            }
            // Submitting is possible again after an error
            .doOnError {
                reservationInProgressLiveData.value = false
                submitEnabledLiveData.value = true
            }
            .doOnComplete { finishLoading() }
    }

    /**
     * After success, submit stays disabled, so a finished reservation cannot be sent again from
     * this screen.
     */
    private fun finishLoading() {
        reservationInProgressLiveData.value = false
        submitEnabledLiveData.value = false
    }

    private fun loadReservationDetailsPickupTime(cartId: Long) {
        val disposable = loadCartPickupTimeUseCase.start(cartId).subscribe({ pickupTime ->
            pickupTimeLiveData.value = pickupTime
            // Also copies the value into selectedPickupTime, which the date and time setters and
            // makeReservation read.
            setPickupTimeValue(pickupTime)
        }, LoggingErrorConsumer("Could not load pickup time for $cartId", {
            // Falls back so the pickup field still shows a value when loading fails.
            pickupTimeLiveData.value = PickupTimeSingle.defaultPickupTime()
            it.printStackTrace()
        }))

        disposable.attachTo(compositeDisposable)
    }

    private fun loadComment(cartId: Long) {
        // branchesLoaded is posted false when the note request is subscribed and true when it
        // ends, on success or failure alike, since doFinally runs on both paths.
        val disposable = loadCurrentReservationNoteUseCase.start(cartId)
            .doOnSubscribe { branchesLoadedLiveData.postValue(false) }
            .doFinally { branchesLoadedLiveData.postValue(true) }
            .subscribe({ comment ->
                commentTextLiveData.postValue(comment)
            }, LoggingErrorConsumer("Could not load current comment for $cartId"))
        disposable.attachTo(compositeDisposable)
    }

    private fun loadPreorderBranches(cartId: Long) {
        val freeOfChargeLoadDisposable = moreThanOneBranchAvailableUseCase
            .isMultipleBranches()
            .subscribe(
                { freeOfChargeLiveData.postValue(it) },
                LoggingErrorConsumer("Could not load preorder branches count for $cartId")
            )
        freeOfChargeLoadDisposable.attachTo(compositeDisposable)

        // The one-off cart branch and the later stream of branch changes both write
        // preorderBranchLiveData, so whichever emits last wins; makeReservation reads that value.
        val branchDisposable = loadCartPreorderBranchUseCase.start(cartId)
            .subscribe(
                { preorderBranchLiveData.value = it },
                LoggingErrorConsumer("Could not load preorder branches for $cartId")
            )
        branchDisposable.attachTo(compositeDisposable)

        val branchChangesDisposable = listenPreorderBranchChangesChangesUseCase.start(cartId)
            .subscribe(
                { preorderBranchLiveData.value = it },
                LoggingErrorConsumer("Could not load preorder branches for $cartId")
            )
        branchChangesDisposable.attachTo(compositeDisposable)
    }

    private fun loadUserData() {
        val loadUserDataDisposable = loadUserDataUseCase
            .start()
            .subscribe(
                ::applyUser,
                LoggingErrorConsumer("Could not load user data") {
                    // A failed user load keeps submit disabled until a later setter's validation
                    // turns it on again.
                    submitEnabledLiveData.value = false
                }
            )

        loadUserDataDisposable.attachTo(compositeDisposable)
    }

    private fun onReservationSuccess() {
        // Logs the success event before publishing completion to observers.
        trackingManager.logReservationSuccess()
        reservationCompletedLiveData.value = Unit
    }

    private fun applyUser(user: User) {
        // A missing insurance type falls back to defaultInsuranceType.
        insuranceTypeLiveData.value = user.insuranceType ?: defaultInsuranceType
        // Null or blank name, phone and email are skipped, which leaves whatever the field already
        // held.
        user.name.takeIf { !it.isNullOrBlank() }?.let { nameLiveData.value = user.name }
        user.phone.takeIf { !it.isNullOrBlank() }?.let { phoneLiveData.value = user.phone }
        user.email.takeIf { !it.isNullOrBlank() }?.let { emailLiveData.value = user.email }

        // Insurance number and name instead fall back to an empty string.
        insuranceNumberLiveData.value = user.insuranceNumber ?: ""
        insuranceNameLiveData.value = user.insuranceName ?: ""
        insuranceFreeOfChargeLiveData.value = user.isInsuranceFreeOfCharge
    }

    private fun setPickupTimeValue(value: SelectedPickupTime) {
        selectedPickupTime = value
        // The single place that keeps selectedPickupTime and pickupTimeLiveData in step.
        pickupTimeLiveData.value = value
    }

    /**
     * Each call starts four loads and adds new subscriptions to compositeDisposable. The loads run
     * independently, so their results can arrive in any order.
     */
    fun loadCart(cartId: Long) {
        trackingManager.logReservationDetails()

        loadPreorderBranches(cartId)
        loadComment(cartId)

        loadUserData()
        loadReservationDetailsPickupTime(cartId)
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every attached subscription, stopping the branch-change stream and any
        // pending reservation request.
        compositeDisposable.clear()
    }

    fun makeReservation(cartId: Long) {
        val branch = preorderBranchLiveData.value
        // Without a loaded branch, the call publishes an IllegalStateException on reservationError
        // and sends nothing.
        if (branch == null) {
            errorLiveData.value = IllegalStateException("Preorder branch not loaded for $cartId")
            return
        }
        // Disposing the previous request first means a second tap cancels the first subscription,
        // so only one reservation subscription is live at a time.
        reservationDisposable.dispose()
        // The save flag comes from commentRequiredLiveData, with an unset value treated as false.
        // The pickup date is taken from selectedPickupTime, not from the LiveData.
        reservationDisposable = makeReservationUseCase.withReservationNote(comment)
            .withSaveData(commentRequiredLiveData.value ?: false)
            .withPickupDate(selectedPickupTime.toDate())
            .withPreorderBranch(branch)
            .start(cartId)
            .wrapWithLoading()
            .subscribe(
                { onReservationSuccess() },
                LoggingErrorConsumer("Could not send reservation for $cartId") { error ->
                    // Date issues are published separately from other errors
                    if (error is DateIssueException) {
                        // A DateIssueException is unwrapped so observers of reservationResult get
                        // the OrderDateIssue itself, while any other failure goes to
                        // reservationError. By this point wrapWithLoading's doOnError has already
                        // hidden progress and re-enabled submit, because it sits upstream of this
                        // subscriber.
                        orderDateIssueLiveData.value = error.dateIssue
                    } else {
                        errorLiveData.value = error
                    }
                }
            )
            .attachTo(compositeDisposable)
    }

    fun setComment(newComment: String) {
        comment = newComment
    }

    fun trackEmailClick() {
        trackingManager.logReservationEmail()
    }

    fun trackCopaymentClick() {
        trackingManager.logReservationCopayment()
    }

    fun trackInsuranceNameClick() {
        trackingManager.logReservationInsuranceName()
    }

    fun trackInsuranceNumberClick() {
        trackingManager.logReservationInsuranceNumber()
    }

    fun trackNameClick() {
        trackingManager.logReservationName()
    }

    fun trackNoteClick() {
        trackingManager.logReservationNote()
    }

    fun trackDateClick() {
        trackingManager.logReservationDate()
    }

    fun trackTimeClick() {
        trackingManager.logReservationTime()
    }

    fun trackPhoneClick() {
        trackingManager.logReservationPhone()
    }

    /**
     * Only the year, month and day change; the chosen hour and minute are kept. For a date whose
     * monthValue is 3 and dayOfMonth is 5, selectedMonth becomes 3 (monthValue counts from 1) and
     * selectedDay becomes 5.
     */
    fun setPickupDate(date: LocalDate) {
        setPickupTimeValue(
            selectedPickupTime.copy(
                selectedYear = date.year,
                selectedMonth = date.monthValue,
                selectedDay = date.dayOfMonth
            )
        )
    }

    /**
     * Keeps the chosen date: setPickupTime(14, 30) changes only selectedHour to 14 and
     * selectedMinute to 30.
     */
    fun setPickupTime(hourOfDay: Int, minute: Int) {
        setPickupTimeValue(
            selectedPickupTime.copy(
                selectedHour = hourOfDay,
                selectedMinute = minute
            )
        )
    }

    fun changeFreeOfCharge(newState: Boolean) {
        // Disposing the previous update first means only the latest toggle's outcome is written.
        freeOfChargeDisposable.dispose()
        freeOfChargeDisposable = updateFreeOfChargeSettingUseCase.start(newState)
            .subscribe(
                { insuranceFreeOfChargeLiveData.value = newState },
                LoggingErrorConsumer("Could not change") {
                    it.printStackTrace()
                    insuranceFreeOfChargeLiveData.value = !newState
                }
            )
    }

    fun setPhone(phone: String?) {
        // The in-memory user data is updated before the validators run, since validatePhone and
        // isAllValid are given no value to check. Their results are posted, so they reach
        // observers on the main thread after this call returns.
        updateInMemoryTextUserDataUseCase.updateUserData(phone = phone)
        phoneErrorsLiveData.postValue(verifyPhoneFieldUseCase.validatePhone())
        submitEnabledLiveData.postValue(verifyAllFieldsValidUseCase.isAllValid())
    }

    fun setEmail(email: String?) {
        updateInMemoryTextUserDataUseCase.updateUserData(email = email)
        emailErrorsLiveData.postValue(verifyEmailFieldUseCase.validateEmail())
        submitEnabledLiveData.postValue(verifyAllFieldsValidUseCase.isAllValid())
    }

    fun setInsuranceName(insuranceName: String?) {
        // The insurance fields are stored without validation and do not change submitEnabled.
        updateInMemoryTextUserDataUseCase.updateUserData(insuranceName = insuranceName)
    }

    fun setInsuranceNumber(insuranceNumber: String?) {
        updateInMemoryTextUserDataUseCase.updateUserData(insuranceNumber = insuranceNumber)
    }

    fun setName(name: String?) {
        updateInMemoryTextUserDataUseCase.updateUserData(name = name)
        nameErrorsLiveData.postValue(verifyNameFieldUseCase.validateName())
        submitEnabledLiveData.postValue(verifyAllFieldsValidUseCase.isAllValid())
    }

    fun validateAllFields() {
        // Checks all three validated fields together, whatever was edited, and also posts the Pair
        // from countInvalidFields to invalidField.
        nameErrorsLiveData.postValue(verifyNameFieldUseCase.validateName())
        emailErrorsLiveData.postValue(verifyEmailFieldUseCase.validateEmail())
        phoneErrorsLiveData.postValue(verifyPhoneFieldUseCase.validatePhone())
        invalidFieldLiveData.postValue(verifyAndGetFirsInvalidUseCase.countInvalidFields())
    }

    companion object {
        /**
         * Used both as the initial insuranceType and when a loaded user has none.
         */
        private val defaultInsuranceType = InsuranceType.LEGAL
    }
}
