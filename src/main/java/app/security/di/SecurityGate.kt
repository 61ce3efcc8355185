/*
 * Controls biometric authentication and a prompt that asks the user to set up biometrics.
 * authenticate starts the system prompt and returns the authenticator's results, mapped to
 * SecurityResult. observeTouchInit either emits true at once or shows a dialog whose buttons push
 * the answer through a PublishProcessor. The dismiss action of the open dialog is stored in a
 * shared field, so disposing either returned stream also closes the dialog.
 */
package app.security.di

import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.security.BiometricAuthenticator
import biometric.BiometricHelper
import de.wortundbildverlag.mobil.torvania.R
import dialogs.AlertDialogBuilder
import io.reactivex.disposables.Disposables
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.security.domain.BiometricResult
import norlator.mobile.wub.de.apothekeelixier.modules.security.domain.SecurityResult
import norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.GeneralSecurityPersistence
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

@ApplicationScope
class SecurityGate @Inject constructor(
    private val securityPersistence: GeneralSecurityPersistence,
    private val biometricSecurityScreen: BiometricHelper,
    private val biometricSecurityRepository: BiometricAuthenticator
) {
    /**
     * Starts out empty, so it can be disposed before any dialog exists.
     */
    private var disposable: Disposable = Disposables.empty()
    /**
     * Created fresh in observeTouchInit before showInitDialog runs, because the dialog buttons
     * dereference it.
     */
    private var touchInitResult: PublishProcessor<Boolean>? = null

    fun authenticate(context: AppCompatActivity): Observable<SecurityResult> {
        // The prompt starts before the caller subscribes to the returned stream.
        showBiometricPrompt(context)
        return biometricSecurityRepository
            .results
            .doOnDispose(::disposeSubscription)
            .flatMap(BiometricResultMapper)
    }

    fun getSecurityStatus(): SecurityStatus {
        return when {
            // This check comes first, so a device where both conditions hold reports
            // NOT_INITIALIZED rather than NOT_SUPPORTED.
            biometricSecurityRepository.hasNoBiometrics() -> SecurityStatus.NOT_INITIALIZED

            !biometricSecurityRepository.canAuthenticate() -> SecurityStatus.NOT_SUPPORTED

            else -> SecurityStatus.INITIALIZED
        }
    }

    fun observeTouchInit(context: AppCompatActivity): Observable<Boolean> {
        return when {
            needsTouchInit() -> {
                touchInitResult = PublishProcessor.create()
                showInitDialog(context)
                // The answer is emitted only when a button is tapped. A PublishProcessor passes on
                // only items emitted after a subscriber joins.
                return touchInitResult!!
                    .toObservable()
                    .doOnDispose(::disposeSubscription)
            }

            else -> Observable.just(true)
        }
    }

    private fun needsTouchInit(): Boolean {
        return getSecurityStatus() == SecurityStatus.NOT_INITIALIZED && !securityPersistence.isTouchSetupPromptAnswered()
    }

    private fun openSecuritySettings(context: AppCompatActivity) {
        context.startActivityForResult(Intent(Settings.ACTION_SECURITY_SETTINGS), 0)
    }

    private fun showBiometricPrompt(context: AppCompatActivity) {
        biometricSecurityScreen.authenticate(context)
    }

    private fun showInitDialog(context: AppCompatActivity) {
        // Dismisses any dialog left over from an earlier call before a new one replaces it.
        disposable.dispose()
        val alertDialog = AlertDialogBuilder.of(context)
            .setMessage(R.string.security_touch_init_prompt)
            .setCancelable(false)
            .setPositiveButton(R.string.button_yes) { _, _ ->
                openSecuritySettings(context)
                touchInitResult!!.onNext(true)
                touchInitResult!!.onComplete()
                // Either button marks the prompt as answered, so needsTouchInit returns false
                // while this flag reads back true.
                securityPersistence.setTouchSetupPromptAnswered(true)
            }
            .setNegativeButton(R.string.button_no) { _, _ ->
                touchInitResult!!.onNext(false)
                touchInitResult!!.onComplete()
                securityPersistence.setTouchSetupPromptAnswered(true)
            }
            .create()
        // Only a BaseActivity can theme the dialog; other activities show it unthemed.
        when (context) {
            is BaseActivity -> context.themer?.applyTheme(alertDialog)
        }

        alertDialog.show()
        // Keeping this action lets disposeSubscription close the dialog when the caller stops
        // listening.
        disposable = Disposables.fromAction { alertDialog.dismiss() }
    }

    private fun disposeSubscription() {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    enum class SecurityStatus {
        INITIALIZED,
        NOT_INITIALIZED,
        NOT_SUPPORTED
    }

    private object BiometricResultMapper : (BiometricResult) -> ObservableSource<out SecurityResult> {

        override fun invoke(result: BiometricResult): ObservableSource<out SecurityResult> {
            // For example, Canceled or LockedOut becomes AUTH_CANCEL. Failed and Generic emit
            // nothing through flatMap, so the stream keeps waiting for the next result.
            val mappedResult = when (result) {
                is BiometricResult.Success -> SecurityResult.AUTH_OK
                is BiometricResult.Error.Canceled,
                is BiometricResult.Error.LockedOut -> SecurityResult.AUTH_CANCEL
                is BiometricResult.Failed,
                is BiometricResult.Error.Generic -> return Observable.empty()
            }

            return Observable.just(mappedResult)
        }
    }
}
