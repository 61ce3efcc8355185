/*
 * Builds SecurityGate from a GeneralSecurityPersistence, a BiometricHelper and a
 * BiometricAuthenticator. The scope metadata marks the binding as ApplicationScope. The qualifier
 * metadata is empty, so none of the three parameters carries a qualifier. get() resolves the three
 * providers, and newInstance calls the constructor with them.
 */
package app.security.di;

import app.security.BiometricAuthenticator;

import biometric.BiometricHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.GeneralSecurityPersistence;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class SecurityManagerFactory implements Factory<SecurityGate> {
  private final Provider<GeneralSecurityPersistence> storageProvider;

  private final Provider<BiometricHelper> configProvider;

  private final Provider<BiometricAuthenticator> tokenProvider;

  public SecurityManagerFactory(Provider<GeneralSecurityPersistence> storageProvider,
      Provider<BiometricHelper> configProvider, Provider<BiometricAuthenticator> tokenProvider) {
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public SecurityGate get() {
    // Each call resolves the persistence, then the helper, then the authenticator, and builds a
    // new SecurityGate. This factory keeps no gate of its own, so repeated get() calls return
    // distinct objects.
    return newInstance(storageProvider.get(), configProvider.get(), tokenProvider.get());
  }

  public static SecurityManagerFactory create(
      Provider<GeneralSecurityPersistence> storageProvider,
      Provider<BiometricHelper> configProvider,
      Provider<BiometricAuthenticator> tokenProvider) {
    return new SecurityManagerFactory(storageProvider, configProvider, tokenProvider);
  }

  public static SecurityGate newInstance(GeneralSecurityPersistence storage,
      BiometricHelper config, BiometricAuthenticator token) {
    return new SecurityGate(storage, config, token);
  }
}
