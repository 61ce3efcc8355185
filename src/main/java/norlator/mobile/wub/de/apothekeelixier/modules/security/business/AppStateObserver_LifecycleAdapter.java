/*
 * Routes lifecycle events to an AppStateObserver: ON_STOP calls onMoveToBackground and ON_CREATE
 * calls onAppCreate, while the ON_ANY pass and every other event do nothing.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppStateObserver_LifecycleAdapter implements GeneratedAdapter {

  final AppStateObserver observer;

  AppStateObserver_LifecycleAdapter(AppStateObserver observer) {
    this.observer = observer;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      // With no logger the call always runs; otherwise the logger must approve it, so the same
      // method does not run twice for one event.
      if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
        observer.onMoveToBackground();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      if (!hasLogger || logger.approveCall("onAppCreate", 1)) {
        observer.onAppCreate();
      }
    }
  }
}
