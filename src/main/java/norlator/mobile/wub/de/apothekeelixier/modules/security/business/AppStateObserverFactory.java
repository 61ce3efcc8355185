/*
 * Builds AppStateObserver objects from a GeneralSecurityPersistence provider and an AppPreferences
 * provider, which the code names tracker. The providers are stored at construction and resolved
 * only in get(), and each call yields a new observer. The application-scope annotation is metadata
 * only, and this class holds no instance of its own.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business;

import app.torvania.support.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.GeneralSecurityPersistence;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class AppStateObserverFactory implements Factory<AppStateObserver> {
  private final Provider<GeneralSecurityPersistence> persistenceProvider;

  private final Provider<AppPreferences> trackerProvider;

  public AppStateObserverFactory(Provider<GeneralSecurityPersistence> persistenceProvider,
      Provider<AppPreferences> trackerProvider) {
    this.persistenceProvider = persistenceProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AppStateObserver get() {
    // Persistence is resolved before preferences, in the order the observer constructor takes
    // them.
    return newInstance(persistenceProvider.get(), trackerProvider.get());
  }

  public static AppStateObserverFactory create(
      Provider<GeneralSecurityPersistence> persistenceProvider,
      Provider<AppPreferences> trackerProvider) {
    return new AppStateObserverFactory(persistenceProvider, trackerProvider);
  }

  /**
   * Lets callers with ready dependencies skip the providers.
   */
  public static AppStateObserver newInstance(GeneralSecurityPersistence persistence,
      AppPreferences tracker) {
    return new AppStateObserver(persistence, tracker);
  }
}
