/*
 * Callbacks for cancel, reset and a non-null result from a security prompt.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business;

import androidx.annotation.NonNull;

public interface SecurityStrategyResultListener {

    void onCancel();

    void onReset();

    void onResult(@NonNull String result);
}
