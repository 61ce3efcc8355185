/*
 * Dagger factory that builds PinSecurityPersistence in two steps: it calls the empty constructor,
 * then fills the preferences field through the members injector. The empty scope metadata means no
 * caching here, so each get returns a new object.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.pin;

import app.torvania.support.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PinSecurityPersistence_Factory implements Factory<PinSecurityPersistence> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public PinSecurityPersistence_Factory(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public PinSecurityPersistence get() {
    // Construct first, then inject; the object has no preferences until the second line runs.
    PinSecurityPersistence instance = newInstance();
    PinSecurityPersistence_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    return instance;
  }

  public static PinSecurityPersistence_Factory create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new PinSecurityPersistence_Factory(appPreferencesProvider);
  }

  /**
   * Skips field injection, so a caller that uses this directly must set mAppPreferences itself.
   */
  public static PinSecurityPersistence newInstance() {
    return new PinSecurityPersistence();
  }
}
