/*
 * Creates GeneralSecurityPersistence for Dagger, giving a new instance on each get() call. get()
 * calls the empty constructor and then writes mAppPreferences through the members injector. The
 * field is set only after construction, so the instance must not be used before injection
 * finishes.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.persistence;

import app.torvania.support.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeneralSecurityPersistence_Factory implements Factory<GeneralSecurityPersistence> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public GeneralSecurityPersistence_Factory(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public GeneralSecurityPersistence get() {
    GeneralSecurityPersistence instance = newInstance();
    // Without this step, every getter and setter would hit a null preferences field.
    GeneralSecurityPersistence_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
    return instance;
  }

  public static GeneralSecurityPersistence_Factory create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new GeneralSecurityPersistence_Factory(appPreferencesProvider);
  }

  public static GeneralSecurityPersistence newInstance() {
    return new GeneralSecurityPersistence();
  }
}
