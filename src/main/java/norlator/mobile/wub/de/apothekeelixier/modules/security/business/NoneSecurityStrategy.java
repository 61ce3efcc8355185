/*
 * Stands for the no-security choice: every lifecycle and result callback does nothing, saveData
 * drops its input, isPinCorrect accepts any PIN and authenticate reports success at once.
 * SecurityStrategyProvider returns it when the stored strategy is NONE or unset.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.torvania.support.Logger;

import norlator.mobile.wub.de.apothekeelixier.modules.security.domain.SecurityResult;

import javax.inject.Inject;

public class NoneSecurityStrategy extends AbstractSecurityPresenter {

    @Inject
    public NoneSecurityStrategy() {

    }

    @Override
    public void saveData(String data) {
        // no-op
    }

    @Override
    protected void onAttemptsLeft(int left) {

    }

    @Override
    protected void onAuthSuccess() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onResult(@NonNull String result) {

    }

    @Override
    public void onAuthDisabled() {

    }

    @Override
    protected boolean isPinCorrect(String pin) {
        return true;
    }

    @Override
    protected void finish() {

    }

    @Override
    public io.reactivex.Observable<SecurityResult> authenticate(AppCompatActivity activity) {
        Logger.warn("NoneSecurityStrategy is active - returning authenticate result as OK");
        return io.reactivex.Observable.just(SecurityResult.AUTH_OK);
    }

    @Override
    public void cancelAuthenticate() {

    }

    @Override
    protected void onCancelled() {

    }
}
