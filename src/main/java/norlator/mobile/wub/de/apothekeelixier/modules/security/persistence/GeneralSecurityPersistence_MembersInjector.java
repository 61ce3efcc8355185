/*
 * Sets the mAppPreferences field of GeneralSecurityPersistence from a provider. injectMembers
 * fetches one AppPreferences per call and delegates to the static injectMAppPreferences. The
 * factory also calls that static method directly after constructing the object, so the field has
 * to stay visible to this package.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.persistence;

import app.torvania.support.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GeneralSecurityPersistence_MembersInjector implements MembersInjector<GeneralSecurityPersistence> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public GeneralSecurityPersistence_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public void injectMembers(GeneralSecurityPersistence instance) {
    injectMAppPreferences(instance, appPreferencesProvider.get());
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.GeneralSecurityPersistence.mAppPreferences")
  public static void injectMAppPreferences(GeneralSecurityPersistence instance,
      AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }
}
