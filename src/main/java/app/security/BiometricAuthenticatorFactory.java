/*
 * Creates BiometricAuthenticator objects for Dagger by passing the BiometricManager from its
 * single provider to the BiometricAuthenticator constructor.
 */
package app.security;

import androidx.biometric.BiometricManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records ApplicationScope, but this class does not cache anything. Keeping one instance per
 * application is left to whatever wraps the factory, and get on its own builds a new authenticator
 * each call.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class BiometricAuthenticatorFactory implements Factory<BiometricAuthenticator> {
  private final Provider<BiometricManager> biometricManagerProvider;

  public BiometricAuthenticatorFactory(Provider<BiometricManager> biometricManagerProvider) {
    this.biometricManagerProvider = biometricManagerProvider;
  }

  @Override
  public BiometricAuthenticator get() {
    return newInstance(biometricManagerProvider.get());
  }

  public static BiometricAuthenticatorFactory create(
      Provider<BiometricManager> biometricManagerProvider) {
    return new BiometricAuthenticatorFactory(biometricManagerProvider);
  }

  public static BiometricAuthenticator newInstance(BiometricManager biometricManager) {
    return new BiometricAuthenticator(biometricManager);
  }
}
