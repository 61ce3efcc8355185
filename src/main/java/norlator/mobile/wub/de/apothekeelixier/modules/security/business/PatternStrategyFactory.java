/*
 * Produces SecurityManager objects from a GeneralSecurityPersistence provider and a
 * SecurityStrategyProvider provider. Both providers are held until get() resolves them,
 * persistence first, and passes them to newInstance(). No instance is kept, so each get() yields a
 * new manager.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.GeneralSecurityPersistence;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PatternStrategyFactory implements Factory<SecurityManager> {
  private final Provider<GeneralSecurityPersistence> persistenceProvider;

  private final Provider<SecurityStrategyProvider> securityStrategyProvider;

  public PatternStrategyFactory(Provider<GeneralSecurityPersistence> persistenceProvider,
      Provider<SecurityStrategyProvider> securityStrategyProvider) {
    this.persistenceProvider = persistenceProvider;
    this.securityStrategyProvider = securityStrategyProvider;
  }

  @Override
  public SecurityManager get() {
    // Each call asks both providers again, so the new manager shares whatever instances those
    // providers hand out.
    return newInstance(persistenceProvider.get(), securityStrategyProvider.get());
  }

  public static PatternStrategyFactory create(
      Provider<GeneralSecurityPersistence> persistenceProvider,
      Provider<SecurityStrategyProvider> securityStrategyProvider) {
    return new PatternStrategyFactory(persistenceProvider, securityStrategyProvider);
  }

  /**
   * Direct construction path for callers that already have both dependencies.
   */
  public static SecurityManager newInstance(GeneralSecurityPersistence persistence,
      SecurityStrategyProvider securityStrategyProvider) {
    return new SecurityManager(persistence, securityStrategyProvider);
  }
}
