/*
 * Fills the four @Inject fields of an existing SecurityStrategyProvider. injectMembers resolves
 * persistence at that moment and stores the three strategy Providers as they are, so presenters
 * are created later, on demand. Each static inject method writes one package-private field
 * directly, which is why this class shares the provider's package. The factory calls these static
 * methods itself instead of building an injector.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business;

import app.pin.dialog.PinSetupPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.security.business.pattern.PatternInitPresenter;
import norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.GeneralSecurityPersistence;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SecurityStrategyProvider_MembersInjector implements MembersInjector<SecurityStrategyProvider> {
  private final Provider<GeneralSecurityPersistence> persistenceProvider;

  private final Provider<NoneSecurityStrategy> noneStrategyProvider;

  private final Provider<PinSetupPresenter> pinStrategyProvider;

  private final Provider<PatternInitPresenter> patternStrategyProvider;

  /**
   * The parameter order is persistence, none, pin, pattern, unlike the factory's order, and
   * callers must follow it.
   */
  public SecurityStrategyProvider_MembersInjector(
      Provider<GeneralSecurityPersistence> persistenceProvider,
      Provider<NoneSecurityStrategy> noneStrategyProvider,
      Provider<PinSetupPresenter> pinStrategyProvider,
      Provider<PatternInitPresenter> patternStrategyProvider) {
    this.persistenceProvider = persistenceProvider;
    this.noneStrategyProvider = noneStrategyProvider;
    this.pinStrategyProvider = pinStrategyProvider;
    this.patternStrategyProvider = patternStrategyProvider;
  }

  @Override
  public void injectMembers(SecurityStrategyProvider instance) {
    // The order of the four writes does not matter, since no field is read during injection.
    injectMPersistence(instance, persistenceProvider.get());
    injectMNoneStrategyProvider(instance, noneStrategyProvider);
    injectMPinStrategyProvider(instance, pinStrategyProvider);
    injectMPatternStrategyProvider(instance, patternStrategyProvider);
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.security.business.SecurityStrategyProvider.mPersistence")
  public static void injectMPersistence(SecurityStrategyProvider instance,
      GeneralSecurityPersistence mPersistence) {
    // Stores one resolved instance, which every later getStrategy, getStrategyType and
    // setStrategyType call shares.
    instance.mPersistence = mPersistence;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.security.business.SecurityStrategyProvider.mNoneStrategyProvider")
  public static void injectMNoneStrategyProvider(SecurityStrategyProvider instance,
      Provider<NoneSecurityStrategy> mNoneStrategyProvider) {
    // Stores the Provider itself, not a strategy, so each getStrategy call asks it again.
    instance.mNoneStrategyProvider = mNoneStrategyProvider;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.security.business.SecurityStrategyProvider.mPinStrategyProvider")
  public static void injectMPinStrategyProvider(SecurityStrategyProvider instance,
      Provider<PinSetupPresenter> mPinStrategyProvider) {
    // As with the none strategy, the PIN presenter Provider is stored unresolved.
    instance.mPinStrategyProvider = mPinStrategyProvider;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.security.business.SecurityStrategyProvider.mPatternStrategyProvider")
  public static void injectMPatternStrategyProvider(SecurityStrategyProvider instance,
      Provider<PatternInitPresenter> mPatternStrategyProvider) {
    // The pattern presenter Provider is also stored unresolved.
    instance.mPatternStrategyProvider = mPatternStrategyProvider;
  }
}
