/*
 * Gives empty bodies for the pattern view's animation and abandon callbacks. Subclasses then only
 * implement the listener methods that are left abstract here.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business.pattern;

import com.bcgdv.asia.lib.connectpattern.ConnectPatternView;

public abstract class PatternListenerAdapter implements ConnectPatternView.OnConnectPatternListener {
    @Override
    public void animateOutStart() {
    }

    @Override
    public void animateOutEnd() {
    }

    @Override
    public void animateInStart() {
    }

    @Override
    public void animateInEnd() {
    }

    @Override
    public void onPatternAbandoned() {
    }
}
