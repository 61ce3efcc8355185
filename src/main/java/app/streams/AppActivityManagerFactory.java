/*
 * Builds HeapLimitProvider objects from an ActivityManager and an AppDebuggableChecker, each
 * obtained from its own provider at request time. The static create method wires the providers,
 * get resolves them, and newInstance performs the construction.
 */
package app.streams;

import android.app.ActivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata records ForApplication, the qualifier attached to a dependency of this
 * binding.
 */
@ScopeMetadata
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication")
@DaggerGenerated
public final class AppActivityManagerFactory implements Factory<HeapLimitProvider> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<AppDebuggableChecker> appDebuggableCheckerProvider;

  public AppActivityManagerFactory(Provider<ActivityManager> activityManagerProvider,
      Provider<AppDebuggableChecker> appDebuggableCheckerProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.appDebuggableCheckerProvider = appDebuggableCheckerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the ActivityManager is fetched before the
   * checker, and a new HeapLimitProvider is built on every call.
   */
  @Override
  public HeapLimitProvider get() {
    return newInstance(activityManagerProvider.get(), appDebuggableCheckerProvider.get());
  }

  public static AppActivityManagerFactory create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<AppDebuggableChecker> appDebuggableCheckerProvider) {
    return new AppActivityManagerFactory(activityManagerProvider, appDebuggableCheckerProvider);
  }

  /**
   * Builds directly from objects already in hand and skips the providers; the argument order must
   * match the HeapLimitProvider constructor.
   */
  public static HeapLimitProvider newInstance(ActivityManager activityManager,
      AppDebuggableChecker appDebuggableChecker) {
    return new HeapLimitProvider(activityManager, appDebuggableChecker);
  }
}
