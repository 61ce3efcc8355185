/*
 * Supplies SpecialPermissionsAcceptor objects, each holding one AutostartPermissionUseCase
 * obtained from the stored provider.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.specialpermissions.AutostartPermissionUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpecialPermissionsAcceptorFactory implements Factory<SpecialPermissionsAcceptor> {
  private final Provider<AutostartPermissionUseCase> autostartPermissionUseCaseProvider;

  public SpecialPermissionsAcceptorFactory(Provider<AutostartPermissionUseCase> autostartPermissionUseCaseProvider) {
    this.autostartPermissionUseCaseProvider = autostartPermissionUseCaseProvider;
  }

  @Override
  public SpecialPermissionsAcceptor get() {
    // A new acceptor is built on every call and the use case is requested again each time. Whether
    // two acceptors share one use case therefore depends entirely on the provider.
    return newInstance(autostartPermissionUseCaseProvider.get());
  }

  public static SpecialPermissionsAcceptorFactory create(
      Provider<AutostartPermissionUseCase> autostartPermissionUseCaseProvider) {
    return new SpecialPermissionsAcceptorFactory(autostartPermissionUseCaseProvider);
  }

  /**
   * Single construction point shared by get() and by direct callers.
   */
  public static SpecialPermissionsAcceptor newInstance(
      AutostartPermissionUseCase autostartPermissionUseCase) {
    return new SpecialPermissionsAcceptor(autostartPermissionUseCase);
  }
}
