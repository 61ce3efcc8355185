/*
 * Lets the user turn app locking on or off and choose PIN or pattern, keeping a switch and a radio
 * group in step with the strategy type held by strategyProvider. Any change to an active lock
 * first goes through securityManager.authenticate. A new lock is set up in an embedded init
 * fragment whose result listener saves the data and redraws the controls. removeListeners detaches
 * the view listeners and resetUi redraws from the stored type and reattaches them, so programmatic
 * check and setChecked calls do not re-enter the handlers. Views come from a per-view cache that
 * is cleared in onDestroyView.
 */
package app.settings

import app.dialog.action.ActionDialogs
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.SwitchCompat
import de.wortundbildverlag.mobil.torvania.R
import dialogs.AlertDialogBuilder
import norlator.mobile.wub.de.apothekeelixier.modules.security.business.SecurityManager
import norlator.mobile.wub.de.apothekeelixier.modules.security.business.SecurityStrategyProvider
import norlator.mobile.wub.de.apothekeelixier.modules.security.business.SecurityStrategyResultListener
import norlator.mobile.wub.de.apothekeelixier.modules.security.business.pattern.PatternInitFragment
import norlator.mobile.wub.de.apothekeelixier.modules.security.business.pin.PinInitFragment
import norlator.mobile.wub.de.apothekeelixier.modules.security.domain.SecurityResult
import norlator.mobile.wub.de.apothekeelixier.modules.security.domain.SecurityStrategyType
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseEmbeddedFragment
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import app.ui.helpers.LoggingErrorConsumer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import app.torvania.support.Logger
import app.noreservation.NoReservationDialog
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.injection.ResetNoReservationDialogUseCase

class SecuritySettingsFragment : BaseFragment(R.layout.fragment_security) {

  @Inject
  lateinit var securityManager: SecurityManager

  @Inject
  lateinit var strategyProvider: SecurityStrategyProvider

  @Inject
  lateinit var setNoReservationDialogShownUseCase: ResetNoReservationDialogUseCase

  @Inject
  lateinit var animatedActionScreen: ActionDialogs

  /**
   * Teardown for whichever is showing: the enable confirm dialog, which is dismissed and its
   * container hidden, or the embedded init fragment, which is removed. Each show disposes the
   * previous one first, so at most one is live.
   */
  private var dialogDisposable: Disposable = Disposables.disposed()
  /**
   * The latest feedback message from animatedActionScreen, shared by the set and reset messages
   * and replaced each time one is shown.
   */
  private var resetDisposable: Disposable = Disposables.disposed()
  /**
   * The pending authentication subscription, replaced on each authenticate call.
   */
  private var authDisposable: Disposable = Disposables.disposed()

  /**
   * onPatternSelected and onPinSelected set the type to NONE before opening an init fragment, so a
   * cancel there redraws the screen with the switch off.
   */
  private val authResultListener = object : SecurityStrategyResultListener {
    override fun onReset() {}
    override fun onCancel() = removeListeners()
    override fun onResult(result: String) {
      // The type is taken from the radio group, so the chosen option must still be checked when
      // the result arrives. It is stored before getStrategy() is asked for the strategy that saves
      // the data.
      strategyProvider.setStrategyType(selectedStrategyType())
      strategyProvider.getStrategy().saveData(result)
      analyticsTracker().logPinSetup()
      applySecurityState(strategyProvider.strategyType)
      // showSetMessage also reads the radio selection, not the stored type.
      showSetMessage()
    }
  }

  /**
   * The checked id -1 after clearCheck, or any unknown id, maps to NONE.
   */
  private fun selectedStrategyType(): SecurityStrategyType {
    return when ((findCachedView(ViewIds.security_options) as RadioGroup).getCheckedRadioButtonId()) {
      R.id.security_option_pin -> SecurityStrategyType.PIN
      R.id.security_option_pattern -> SecurityStrategyType.PATTERN
      else -> SecurityStrategyType.NONE
    }
  }

  private fun isSecurityEnabled(): Boolean {
    return strategyProvider.strategyType != SecurityStrategyType.NONE
  }

  private fun onPatternSelected() {
    Logger.warn("authenticate setupSecurityRadioSelection pattern touch")
    // With a lock active, the user must authenticate before switching. On success the type is
    // cleared and the radio re-checked before the init fragment opens. On failure removeListeners
    // redraws from the stored type, which undoes the radio change.
    if (isSecurityEnabled()) {
      authenticate({
        strategyProvider.setStrategyType(SecurityStrategyType.NONE)
        (findCachedView(ViewIds.security_option_pattern) as AppCompatRadioButton).setChecked(true)
        openPatternInit()
      }, { removeListeners() })
    } else {
      openPatternInit()
    }
  }

  private fun onPinSelected() {
    Logger.warn("authenticate setupSecurityRadioSelection pattern touch")
    // Same flow as onPatternSelected, but for the PIN option.
    if (isSecurityEnabled()) {
      authenticate({
        strategyProvider.setStrategyType(SecurityStrategyType.NONE)
        (findCachedView(ViewIds.security_option_pin) as AppCompatRadioButton).setChecked(true)
        openPinInit()
      }, { removeListeners() })
    } else {
      openPinInit()
    }
  }

  override fun onStart() {
    super.onStart()
    // Each start redraws the controls from the persisted type and reattaches the listeners.
    removeListeners()
  }

  /**
   * Listeners are detached first so the setChecked and check calls in applySecurityState do not
   * fire onSwitchChanged or onRadioChanged. resetUi reattaches them afterwards.
   */
  private fun removeListeners() {
    (findCachedView(ViewIds.security_options) as RadioGroup).setOnCheckedChangeListener(null)
    (findCachedView(ViewIds.security_enable_switch) as SwitchCompat).setOnCheckedChangeListener(null)
    resetUi()
  }

  private fun resetUi() {
    applySecurityState(strategyProvider.strategyType)
    attachListeners()
  }

  override fun onStop() {
    // Runs the stored teardown, which dismisses a confirm dialog or removes an init fragment, and
    // cancels the feedback message.
    dialogDisposable.dispose()
    resetDisposable.dispose()
    super.onStop()
  }

  override fun onViewCreated(
    view: View, savedInstanceState: Bundle?
  ) = with(view) {
    super.onViewCreated(view, savedInstanceState)

    themer().themeRadioButtons(
      arrayOf<AppCompatRadioButton>(
        findCachedView(ViewIds.security_option_pin) as AppCompatRadioButton,
        findCachedView(ViewIds.security_option_pattern) as AppCompatRadioButton
      )
    )

    themer().themeSwitches(arrayOf<SwitchCompat>(findCachedView(ViewIds.security_enable_switch) as SwitchCompat))
    // The no-reservation dialog is closed whenever this screen's view is created.
    dismissExistingDialog()
  }

  private fun dismissExistingDialog() {
    // Looks the dialog up by its class-name tag. With no activity or no matching
    // BaseDialogFragment, nothing happens. Otherwise it is dismissed and recorded as not shown.
    val fragmentManager = activity?.supportFragmentManager
    val fragment = fragmentManager?.findFragmentByTag(NoReservationDialog::class.java.name)
    if (fragment is BaseDialogFragment) {
      fragment.dismiss()
      setNoReservationDialogShownUseCase.setDialogShown(false)
    }
  }

  /**
   * Shown when the switch is turned on. The previous dialog or fragment is torn down first. Yes
   * leads to onEnableConfirmed and No to onEnableCancelled.
   */
  private fun showEnableConfirmDialog() {
    dialogDisposable.dispose()
    context?.let { context ->
      AlertDialogBuilder.create(context)
        .setTitle(R.string.warning)
        .setMessage(R.string.security_settings_enable_confirm_message)
        .setPositiveButton(R.string.button_yes) { dialog, which -> onEnableConfirmed(dialog, which) }
        .setNegativeButton(R.string.button_no) { dialog, which -> onEnableCancelled(dialog, which) }
        .show()?.also {
          themer().themeDialog(it)
          // This teardown runs on the next dispose, from onStop, another dialog or showFragment.
          dialogDisposable =
            Disposables.fromAction { dismissDialogAndHide(it) }
        }
    }
  }

  /**
   * Enabling stores nothing by itself. It reveals the options with none checked and keeps the type
   * NONE. A lock only becomes active once an init fragment returns a result.
   */
  private fun onEnableConfirmed(
    di: DialogInterface,
    which: Int
  ) {
    (findCachedView(ViewIds.security_options) as RadioGroup).setVisibility(View.VISIBLE)
    (findCachedView(ViewIds.security_options) as RadioGroup).clearCheck()
    strategyProvider.setStrategyType(SecurityStrategyType.NONE)
  }

  private fun onEnableCancelled(
    di: DialogInterface,
    which: Int
  ) {
    (findCachedView(ViewIds.security_enable_switch) as SwitchCompat).setChecked(false)
    di.dismiss()
  }

  private fun dismissDialogAndHide(it: AlertDialog) {
    it.dismiss()
    (findCachedView(ViewIds.security_container) as FrameLayout).setVisibility(View.GONE)
  }

  private fun showFragment(fragment: BaseEmbeddedFragment) {
    // Replaces any child fragment already in security_container. The disposable later removes this
    // one.
    dialogDisposable.dispose()
    (findCachedView(ViewIds.security_container) as FrameLayout).setVisibility(View.VISIBLE)
    getChildFragmentManager().beginTransaction().replace(R.id.security_container, fragment).commit()
    dialogDisposable = Disposables.fromAction { removeFragment(fragment) }
  }

  private fun removeFragment(
    fragment: BaseEmbeddedFragment
  ) {
    // Allows state loss because this can run from onStop, after state may already be saved.
    fragment.dismissAllowingStateLoss()
    (findCachedView(ViewIds.security_container) as FrameLayout).setVisibility(View.GONE)
  }

  private fun attachListeners() {
    (findCachedView(ViewIds.security_enable_switch) as SwitchCompat).setOnCheckedChangeListener { button, checked ->
      onSwitchChanged(
        button,
        checked
      )
    }

    (findCachedView(ViewIds.security_options) as RadioGroup).setOnCheckedChangeListener { group, checkedId ->
      onRadioChanged(
        group,
        checkedId
      )
    }
  }

  /**
   * Turning the switch on asks for confirmation. Turning it off requires authentication. If that
   * fails, removeListeners redraws the switch back on from the stored type.
   */
  private fun onSwitchChanged(
    button: CompoundButton,
    checked: Boolean
  ) {
    if (checked) {
      showEnableConfirmDialog()
    } else {
      authenticate({
        disableSecurity()
      }, {
        removeListeners()
      })
    }
  }

  private fun onRadioChanged(
    group: RadioGroup,
    checkedId: Int
  ) {
    // checkedId is -1 after clearCheck, which is ignored here.
    when (checkedId) {
      R.id.security_option_pattern -> onPatternSelected()
      R.id.security_option_pin -> onPinSelected()
      else -> Unit
    }
  }

  @SuppressLint("CheckResult")
  private fun authenticate(onAuthorized: () -> Unit, onUnauthorized: () -> Unit) {
    // Does nothing while no lock is active, so neither callback runs. Otherwise any earlier
    // pending auth is disposed, AUTH_OK runs onAuthorized and every other result runs
    // onUnauthorized. Errors are only logged and completion is ignored.
    if (isSecurityEnabled()) {
      authDisposable.dispose()
      authDisposable = securityManager.authenticate(activity as AppCompatActivity)
        .subscribe({
          when (it) {
            SecurityResult.AUTH_OK -> onAuthorized()
            else -> onUnauthorized()
          }
        }, LoggingErrorConsumer("Could not authenticate user"),
          { })
    }
  }

  private fun disableSecurity() {
    (findCachedView(ViewIds.security_enable_switch) as SwitchCompat).setChecked(false)
    analyticsTracker().logPinDisable()
    // The message is shown before the type is cleared because showResetMessage reads the radio,
    // which is still checked here.
    showResetMessage()
    strategyProvider.setStrategyType(SecurityStrategyType.NONE)
    (findCachedView(ViewIds.security_options) as RadioGroup).setOnCheckedChangeListener(null)
    (findCachedView(ViewIds.security_options) as RadioGroup).setVisibility(View.INVISIBLE)
    (findCachedView(ViewIds.security_options) as RadioGroup).clearCheck()
    attachListeners()
  }

  /**
   * Picks the text from the checked option. Nothing checked gives no message.
   */
  private fun showResetMessage() {
    when {
      selectedStrategyType() == SecurityStrategyType.PIN -> {
        resetDisposable.dispose()
        resetDisposable = animatedActionScreen.showMessage(R.string.security_pin_reset)
      }
      selectedStrategyType() == SecurityStrategyType.PATTERN -> {
        resetDisposable.dispose()
        resetDisposable = animatedActionScreen.showMessage(R.string.security_pattern_reset)
      }
      else -> Unit
    }
  }

  /**
   * Counterpart of showResetMessage for a newly saved PIN or pattern.
   */
  private fun showSetMessage() {
    when {
      selectedStrategyType() == SecurityStrategyType.PIN -> {
        resetDisposable.dispose()
        resetDisposable = animatedActionScreen.showMessage(R.string.security_pin_set)
      }
      selectedStrategyType() == SecurityStrategyType.PATTERN -> {
        resetDisposable.dispose()
        resetDisposable =
          animatedActionScreen.showMessage(R.string.security_pattern_set)
      }
      else -> Unit
    }
  }

  /**
   * Hides the init container and sets the switch on exactly when the type is not NONE.
   */
  private fun applySecurityState(strategyType: SecurityStrategyType) {
    (findCachedView(ViewIds.security_container) as FrameLayout).setVisibility(View.GONE)
    (findCachedView(ViewIds.security_enable_switch) as SwitchCompat).setChecked(strategyType != SecurityStrategyType.NONE)

    when (strategyType) {
      SecurityStrategyType.PIN -> (findCachedView(ViewIds.security_options) as RadioGroup).check(R.id.security_option_pin)
      SecurityStrategyType.PATTERN -> (findCachedView(ViewIds.security_options) as RadioGroup).check(R.id.security_option_pattern)
      else -> {
        Logger.debug("Unsupported strategy = $strategyType")
        (findCachedView(ViewIds.security_options) as RadioGroup).clearCheck()
        (findCachedView(ViewIds.security_options) as RadioGroup).setVisibility(View.INVISIBLE)
      }
    }
  }

  private fun openInitFragment(@IdRes optionId: Int) {
    // Each init fragment reports to authResultListener. An unknown id gives null and nothing is
    // shown.
    val fragment: BaseEmbeddedFragment? = when (optionId) {
      R.id.security_option_pattern -> PatternInitFragment().setResultListener(authResultListener)
      R.id.security_option_pin -> PinInitFragment().setResultListener(authResultListener)
      else -> null
    }
    fragment?.also { showFragment(it) }
  }

  private fun openPatternInit() = openInitFragment(R.id.security_option_pattern)
  private fun openPinInit() = openInitFragment(R.id.security_option_pin)

  override fun onDestroy() {
    super.onDestroy()
    // Disposing an already disposed Disposable has no effect, so repeating onStop's dispose is
    // harmless.
    resetDisposable.dispose()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops cached views so nothing from the destroyed layout is returned later.
    clearFindViewByIdCache()
  }

  // Looked-up views are kept until the cache is cleared with the view.
  private val viewCache =
    mutableMapOf<Int, View>()

  override fun clearFindViewByIdCache() {
    viewCache.clear()
  }

  fun findCachedView(@IdRes resId: Int): View? {
    return viewCache.getOrPut(resId) {
      // If there is no view or the id is not found, the non-local return yields null without
      // caching, so a later call looks it up again.
      view?.findViewById(resId) ?: return null
    }
  }
}
