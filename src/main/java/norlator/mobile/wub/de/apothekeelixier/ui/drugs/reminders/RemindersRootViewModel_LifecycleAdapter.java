/*
 * Forwards lifecycle events to a RemindersRootViewModel. Its onResume is invoked only on resume
 * events, and every other event is ignored.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * This class is generated.
 */
public class RemindersRootViewModel_LifecycleAdapter implements GeneratedAdapter {
  final RemindersRootViewModel viewModel;

  RemindersRootViewModel_LifecycleAdapter(RemindersRootViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // On the catch-all pass onAny is true, and this adapter runs nothing on that pass.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // Without a logger onResume always runs. With a logger it runs only if the logger approves
      // the call.
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        viewModel.onResume();
      }
    }
  }
}
