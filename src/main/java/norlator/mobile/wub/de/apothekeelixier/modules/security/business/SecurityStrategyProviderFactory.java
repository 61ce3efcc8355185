/*
 * Builds SecurityStrategyProvider objects, which take no constructor arguments and receive their
 * dependencies by field injection. get() calls newInstance() and then sets each field through the
 * static methods of SecurityStrategyProvider_MembersInjector, so an instance is ready to use only
 * once get() returns. Each call yields a new provider object.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business;

import app.pin.dialog.PinSetupPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.security.business.pattern.PatternInitPresenter;
import norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.GeneralSecurityPersistence;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecurityStrategyProviderFactory implements Factory<SecurityStrategyProvider> {
  private final Provider<GeneralSecurityPersistence> persistenceProvider;

  private final Provider<PinSetupPresenter> pinStrategyProvider;

  private final Provider<PatternInitPresenter> patternStrategyProvider;

  private final Provider<NoneSecurityStrategy> noneStrategyProvider;

  /**
   * The parameter order here is persistence, pin, pattern, none, unlike the members injector's
   * order of persistence, none, pin, pattern; the distinct generic types keep a mix-up from
   * compiling.
   */
  public SecurityStrategyProviderFactory(Provider<GeneralSecurityPersistence> persistenceProvider,
      Provider<PinSetupPresenter> pinStrategyProvider,
      Provider<PatternInitPresenter> patternStrategyProvider,
      Provider<NoneSecurityStrategy> noneStrategyProvider) {
    this.persistenceProvider = persistenceProvider;
    this.pinStrategyProvider = pinStrategyProvider;
    this.patternStrategyProvider = patternStrategyProvider;
    this.noneStrategyProvider = noneStrategyProvider;
  }

  @Override
  public SecurityStrategyProvider get() {
    SecurityStrategyProvider instance = newInstance();
    // Persistence is resolved at once, while the three strategy Providers are handed over
    // unresolved, so no presenter is built until getStrategy picks one.
    SecurityStrategyProvider_MembersInjector.injectMPersistence(instance, persistenceProvider.get());
    SecurityStrategyProvider_MembersInjector.injectMPinStrategyProvider(instance, pinStrategyProvider);
    SecurityStrategyProvider_MembersInjector.injectMPatternStrategyProvider(instance, patternStrategyProvider);
    SecurityStrategyProvider_MembersInjector.injectMNoneStrategyProvider(instance, noneStrategyProvider);
    return instance;
  }

  public static SecurityStrategyProviderFactory create(
      Provider<GeneralSecurityPersistence> persistenceProvider,
      Provider<PinSetupPresenter> pinStrategyProvider,
      Provider<PatternInitPresenter> patternStrategyProvider,
      Provider<NoneSecurityStrategy> noneStrategyProvider) {
    return new SecurityStrategyProviderFactory(persistenceProvider, pinStrategyProvider, patternStrategyProvider, noneStrategyProvider);
  }

  /**
   * Bare construction: callers that use this directly must set the four fields themselves before
   * calling any method.
   */
  public static SecurityStrategyProvider newInstance() {
    return new SecurityStrategyProvider();
  }
}
