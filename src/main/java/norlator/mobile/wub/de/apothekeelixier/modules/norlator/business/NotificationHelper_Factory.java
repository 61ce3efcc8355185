/*
 * Dagger-generated factory that builds a NewIssueNotifier from the system NotificationManager and
 * a Context, each taken from its provider at get() time. The qualifier metadata records a
 * qualifier on the injected dependencies, so the Context supplied is the one bound under that
 * qualifier rather than an arbitrary one. The scope metadata names the application scope, and any
 * reuse of the notifier is left to the generated component.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.business;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication")
@DaggerGenerated
public final class NotificationHelper_Factory implements Factory<NewIssueNotifier> {
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<Context> contextProvider;

  public NotificationHelper_Factory(Provider<NotificationManager> notificationManagerProvider,
      Provider<Context> contextProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewIssueNotifier get() {
    // Both providers are queried on each call, in constructor order: the notification manager
    // first, then the context.
    return newInstance(notificationManagerProvider.get(), contextProvider.get());
  }

  public static NotificationHelper_Factory create(
      Provider<NotificationManager> notificationManagerProvider, Provider<Context> contextProvider) {
    return new NotificationHelper_Factory(notificationManagerProvider, contextProvider);
  }

  public static NewIssueNotifier newInstance(NotificationManager notificationManager,
      Context context) {
    return new NewIssueNotifier(notificationManager, context);
  }
}
