/*
 * Builds PatternInitPresenter for Dagger from five providers. get() pulls one value from each
 * provider and constructs a new presenter on every call. create wraps the providers into a
 * factory. newInstance calls the constructor directly, so its argument order must match the
 * constructor's.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business.pattern;

import app.events.EventBusWrapper;
import app.security.di.SecurityGate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.GeneralSecurityPersistence;
import norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.pattern.PatternSecurityPersistence;
import norlator.mobile.wub.de.apothekeelixier.persistence.DbBackupManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PatternInitPresenter_Factory implements Factory<PatternInitPresenter> {
  private final Provider<GeneralSecurityPersistence> generalPersistenceProvider;

  /**
   * Feeds the constructor's DbBackupManager parameter.
   */
  private final Provider<DbBackupManager> appPersistenceProvider;

  private final Provider<SecurityGate> securityGateProvider;

  private final Provider<PatternSecurityPersistence> patternPersistenceProvider;

  private final Provider<EventBusWrapper> eventBusProvider;

  /**
   * Keeps the providers as given without calling them, so dependencies are resolved only when
   * get() runs.
   */
  public PatternInitPresenter_Factory(Provider<GeneralSecurityPersistence> generalPersistenceProvider,
      Provider<DbBackupManager> appPersistenceProvider, Provider<SecurityGate> securityGateProvider,
      Provider<PatternSecurityPersistence> patternPersistenceProvider,
      Provider<EventBusWrapper> eventBusProvider) {
    this.generalPersistenceProvider = generalPersistenceProvider;
    this.appPersistenceProvider = appPersistenceProvider;
    this.securityGateProvider = securityGateProvider;
    this.patternPersistenceProvider = patternPersistenceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PatternInitPresenter get() {
    // Providers are read in constructor order: general persistence, backup manager, security gate,
    // pattern persistence, event bus. Whether values are shared between presenters depends on the
    // providers, not on this factory.
    return newInstance(generalPersistenceProvider.get(), appPersistenceProvider.get(), securityGateProvider.get(), patternPersistenceProvider.get(), eventBusProvider.get());
  }

  public static PatternInitPresenter_Factory create(
      Provider<GeneralSecurityPersistence> generalPersistenceProvider,
      Provider<DbBackupManager> appPersistenceProvider,
      Provider<SecurityGate> securityGateProvider,
      Provider<PatternSecurityPersistence> patternPersistenceProvider,
      Provider<EventBusWrapper> eventBusProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new PatternInitPresenter_Factory(generalPersistenceProvider, appPersistenceProvider, securityGateProvider, patternPersistenceProvider, eventBusProvider);
  }

  public static PatternInitPresenter newInstance(GeneralSecurityPersistence generalPersistence,
      DbBackupManager dbBackupManager, SecurityGate securityGate,
      PatternSecurityPersistence patternPersistence, EventBusWrapper eventBus) {
    // Performs the same construction that get() uses, for callers that already hold the
    // dependencies.
    return new PatternInitPresenter(generalPersistence, dbBackupManager, securityGate, patternPersistence, eventBus);
  }
}
