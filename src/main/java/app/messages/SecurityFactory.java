/*
 * Produces SecurityMessageUseCase from a SecurityManager that the provider supplies when get() is
 * invoked, never at construction. This is the fifth value ServiceRegistryFactory collects into
 * MessageUseCases. No reference to a built use case is kept, so every get() returns a distinct
 * object.
 */
package app.messages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.security.business.SecurityManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecurityFactory implements Factory<SecurityMessageUseCase> {
  private final Provider<SecurityManager> securityProvider;

  public SecurityFactory(Provider<SecurityManager> securityProvider) {
    this.securityProvider = securityProvider;
  }

  public static SecurityFactory create(Provider<SecurityManager> securityProvider) {
    return new SecurityFactory(securityProvider);
  }

  public static SecurityMessageUseCase newInstance(SecurityManager security) {
    return new SecurityMessageUseCase(security);
  }

  @Override
  public SecurityMessageUseCase get() {
    return newInstance(securityProvider.get());
  }
}
