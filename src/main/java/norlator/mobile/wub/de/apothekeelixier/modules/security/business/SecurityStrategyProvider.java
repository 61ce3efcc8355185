/*
 * Maps the security strategy type stored in GeneralSecurityPersistence to a presenter: PIN,
 * PATTERN and NONE each come from their own injected Provider, and an unset type falls back to
 * NONE. setStrategyType changes the stored type after telling the outgoing presenter through
 * onAuthDisabled. The fields are set only after construction, so no method may run before
 * injection.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business;

import androidx.annotation.NonNull;

import app.torvania.support.Logger;

import app.pin.dialog.PinSetupPresenter;

import norlator.mobile.wub.de.apothekeelixier.modules.security.business.pattern.PatternInitPresenter;
import norlator.mobile.wub.de.apothekeelixier.modules.security.domain.SecurityStrategyType;
import norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.GeneralSecurityPersistence;

import javax.inject.Inject;
import javax.inject.Provider;

public class SecurityStrategyProvider {

    private static final SecurityStrategyType DEFAULT_TYPE = SecurityStrategyType.NONE;

    @Inject
    Provider<NoneSecurityStrategy> mNoneStrategyProvider;
    @Inject
    Provider<PinSetupPresenter> mPinStrategyProvider;
    @Inject
    Provider<PatternInitPresenter> mPatternStrategyProvider;
    @Inject
    GeneralSecurityPersistence mPersistence;

    @Inject
    public SecurityStrategyProvider() {

    }

    @NonNull
    public AbstractSecurityPresenter getStrategy() {
        SecurityStrategyType strategyType = mPersistence.getCurrentStrategy();
        if (strategyType == null) {
            strategyType = DEFAULT_TYPE;
        }
        Provider<? extends AbstractSecurityPresenter> provider;
        // Any other type throws IllegalStateException; the presenter is whatever the chosen
        // Provider yields on this call.
        switch (strategyType) {
            case PIN:
                provider = mPinStrategyProvider;
                break;
            case PATTERN:
                provider = mPatternStrategyProvider;
                break;
            case NONE:
                provider = mNoneStrategyProvider;
                break;
            default:
                throw new IllegalStateException("Unsupported security strategy= " + strategyType);
        }
        return provider.get();
    }

    @NonNull
    public SecurityStrategyType getStrategyType() {
        SecurityStrategyType strategyType = mPersistence.getCurrentStrategy();
        if (strategyType == null) {
            strategyType = DEFAULT_TYPE;
        }
        return strategyType;
    }

    public boolean isSecurityEnabled() {
        // Example: a stored null resolves to NONE, so security reads as disabled.
        return !getStrategyType().equals(SecurityStrategyType.NONE);
    }

    public void setStrategyType(@NonNull SecurityStrategyType type) {
        // This compares with the raw stored value. With nothing stored and type NONE, equals
        // fails, so NoneSecurityStrategy.onAuthDisabled runs as a no-op and NONE is written.
        if (type.equals(mPersistence.getCurrentStrategy())) {
            // no-op
            return;
        }
        // getStrategy must run before setCurrentStrategy, so that onAuthDisabled reaches the old
        // presenter and not the new one.
        AbstractSecurityPresenter strategy = getStrategy();
        strategy.onAuthDisabled();
        mPersistence.setCurrentStrategy(type);
        Logger.warn("Current Security strategy set to= " + type);
    }
}
