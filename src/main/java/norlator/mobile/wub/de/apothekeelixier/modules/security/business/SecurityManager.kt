/*
 * Runs authentication through whichever strategy the provider supplies, and keeps the flag for a
 * declined setup prompt. The strategy's result stream is subscribed and observed on the main
 * thread. Disposing the subscription cancels the strategy's authentication.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business

import androidx.appcompat.app.AppCompatActivity

import norlator.mobile.wub.de.apothekeelixier.modules.security.domain.SecurityResult
import norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.GeneralSecurityPersistence

import io.reactivex.Observable

import javax.inject.Inject

import io.reactivex.android.schedulers.AndroidSchedulers

class SecurityManager @Inject constructor(
    private val securityPersistence: GeneralSecurityPersistence,
    private val strategyProvider: SecurityStrategyProvider
) {
    fun authenticate(context: AppCompatActivity): Observable<SecurityResult> {

        // The strategy is read once, so the cancel in doOnDispose reaches the same instance that
        // started authenticating.
        val strategy = strategyProvider.strategy

        return strategy.authenticate(context)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { strategy.cancelAuthenticate() }
    }

    fun resetSecurityState() {
        // Marks the setup prompt as declined, after which isSecurityRequired returns false.
        securityPersistence.isSetupPromptDeclined = true
    }

    // checks whether user must be prompted for some security function
    fun isSecurityRequired(): Boolean {
        // True only while the prompt has not been declined and the provider reports no security
        // enabled.
        return !securityPersistence.isSetupPromptDeclined &&
                !strategyProvider.isSecurityEnabled
    }
}
