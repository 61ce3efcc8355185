/*
 * Stores, reads and removes one PIN string in app preferences under a single fixed key. The
 * preferences field is filled by injection after the no-argument constructor runs, so it must be
 * set before any method is called.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.pin;

import androidx.annotation.NonNull;

import app.torvania.support.AppPreferences;

import javax.inject.Inject;

public class PinSecurityPersistence {

    /**
     * Set by field injection, not by the constructor; until then every method would dereference
     * null.
     */
    @Inject
    AppPreferences mAppPreferences;

    @Inject
    public PinSecurityPersistence(){}

    public void clearPin(){
        mAppPreferences.remove("PIN_KEY");
    }

    @NonNull
    public String getPin(){
        return mAppPreferences.getStringOrNull("PIN_KEY");
    }

    public void setPin(@NonNull final String pin){
        mAppPreferences.putString("PIN_KEY", pin);
    }
}
