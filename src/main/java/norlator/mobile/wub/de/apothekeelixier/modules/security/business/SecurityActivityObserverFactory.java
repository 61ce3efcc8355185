/*
 * Produces SecurityPrompter objects from three providers: the current AppCompatActivity, a
 * SecurityManager and an AppStateObserver. The activity-scope annotation is only metadata. This
 * class stores nothing but providers, so each get() resolves all three and builds a new prompter
 * through newInstance().
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class SecurityActivityObserverFactory implements Factory<SecurityPrompter> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<SecurityManager> managerProvider;

  private final Provider<AppStateObserver> observerProvider;

  public SecurityActivityObserverFactory(Provider<AppCompatActivity> activityProvider,
      Provider<SecurityManager> managerProvider, Provider<AppStateObserver> observerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
    this.observerProvider = observerProvider;
  }

  @Override
  public SecurityPrompter get() {
    // Resolves the activity, then the manager, then the observer, the same order in which the
    // SecurityPrompter constructor takes them.
    return newInstance(activityProvider.get(), managerProvider.get(), observerProvider.get());
  }

  public static SecurityActivityObserverFactory create(
      Provider<AppCompatActivity> activityProvider, Provider<SecurityManager> managerProvider,
      Provider<AppStateObserver> observerProvider) {
    return new SecurityActivityObserverFactory(activityProvider, managerProvider, observerProvider);
  }

  /**
   * Static path that takes ready dependencies and skips the providers; SecurityPrompter receives
   * exactly these three objects.
   */
  public static SecurityPrompter newInstance(AppCompatActivity activity, SecurityManager manager,
      AppStateObserver observer) {
    return new SecurityPrompter(activity, manager, observer);
  }
}
