/*
 * Routes lifecycle events to LeafletRootViewModel, calling subscribeForBarcode each time the owner
 * reaches ON_RESUME and ignoring every other event.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LeafletRootViewModel_LifecycleAdapter implements GeneratedAdapter {

    final LeafletRootViewModel mReceiver;

    LeafletRootViewModel_LifecycleAdapter(LeafletRootViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass has nothing to dispatch, so it returns before the event check.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With no logger the call always runs; with one, it runs only when the logger approves
            // this method name.
            if (!hasLogger || logger.approveCall("subscribeForBarcode", 1)) {
                mReceiver.subscribeForBarcode();
            }
        }
    }
}
