/*
 * Creates PatternSecurityPersistence for Dagger, returning a new instance on each get() call.
 * get() calls the empty constructor and then writes mAppPreferences through the members injector.
 * Because the field is filled only after construction, the object must not be used before
 * injection completes.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.pattern;

import app.torvania.support.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PatternSecurityPersistence_Factory implements Factory<PatternSecurityPersistence> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public PatternSecurityPersistence_Factory(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public PatternSecurityPersistence get() {
    PatternSecurityPersistence instance = newInstance();
    // Without this step, clearPattern, getPattern and setPattern would all hit a null preferences
    // field.
    PatternSecurityPersistence_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
    return instance;
  }

  public static PatternSecurityPersistence_Factory create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new PatternSecurityPersistence_Factory(appPreferencesProvider);
  }

  public static PatternSecurityPersistence newInstance() {
    return new PatternSecurityPersistence();
  }
}
