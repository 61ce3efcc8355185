/*
 * Sets the mAppPreferences field of PatternSecurityPersistence from a provider. injectMembers
 * takes one AppPreferences per call and passes it to the static injectMAppPreferences. The factory
 * calls that static method directly right after construction, so the field must stay reachable
 * from this package.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.pattern;

import app.torvania.support.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PatternSecurityPersistence_MembersInjector implements MembersInjector<PatternSecurityPersistence> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public PatternSecurityPersistence_MembersInjector(
      Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public void injectMembers(PatternSecurityPersistence instance) {
    injectMAppPreferences(instance, appPreferencesProvider.get());
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.pattern.PatternSecurityPersistence.mAppPreferences")
  public static void injectMAppPreferences(PatternSecurityPersistence instance,
      AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }
}
