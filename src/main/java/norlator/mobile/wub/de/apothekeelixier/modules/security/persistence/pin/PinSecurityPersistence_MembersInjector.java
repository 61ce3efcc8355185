/*
 * Dagger members injector that writes the preferences field of a PinSecurityPersistence already
 * constructed by its factory. It is used from injectMembers or called statically by the factory.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.pin;

import app.torvania.support.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PinSecurityPersistence_MembersInjector implements MembersInjector<PinSecurityPersistence> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public PinSecurityPersistence_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public void injectMembers(PinSecurityPersistence instance) {
    // Asks the provider for a preferences value on every call, so how many instances exist depends
    // on the provider's binding.
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.pin.PinSecurityPersistence.mAppPreferences")
  public static void injectAppPreferences(PinSecurityPersistence instance,
      AppPreferences appPreferences) {
    // Writes the package-visible field directly, which is why this class must share the package of
    // PinSecurityPersistence.
    instance.mAppPreferences = appPreferences;
  }
}
