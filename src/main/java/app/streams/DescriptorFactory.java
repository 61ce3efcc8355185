/*
 * Builds BootPermissionCheck objects around an AutostartPermissionUseCase. The provider is held
 * from construction and asked on each get(), so each call yields a new check wrapping whatever the
 * provider returns at that moment. newBootPermissionCheck is the direct route for a use case
 * already held.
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
public final class DescriptorFactory implements Factory<BootPermissionCheck> {
  private final Provider<AutostartPermissionUseCase> autostartPermissionUseCaseProvider;

  public DescriptorFactory(Provider<AutostartPermissionUseCase> autostartPermissionUseCaseProvider) {
    this.autostartPermissionUseCaseProvider = autostartPermissionUseCaseProvider;
  }

  @Override
  public BootPermissionCheck get() {
    // There is no null check, so a null from the provider goes straight into the constructor.
    return new BootPermissionCheck(autostartPermissionUseCaseProvider.get());
  }

  public static DescriptorFactory create(
      Provider<AutostartPermissionUseCase> autostartPermissionUseCaseProvider) {
    return new DescriptorFactory(autostartPermissionUseCaseProvider);
  }

  /** Proxies {@link BootPermissionCheck#BootPermissionCheck(AutostartPermissionUseCase)}. */
  public static BootPermissionCheck newBootPermissionCheck(
      AutostartPermissionUseCase autostartPermissionUseCase) {
    return new BootPermissionCheck(autostartPermissionUseCase);
  }
}
