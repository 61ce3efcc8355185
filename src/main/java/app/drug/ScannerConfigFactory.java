/*
 * Builds AcceptFleetConditionsUseCase objects. Each one is given the AppPreferences instance that
 * the stored provider returns when the object is requested.
 */
package app.drug;

import app.torvania.support.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScannerConfigFactory implements Factory<AcceptFleetConditionsUseCase> {
  /**
   * The field holds AppPreferences. Only this type decides which binding is injected; the field
   * name has no effect.
   */
  private final Provider<AppPreferences> scannerConfigProvider;

  public ScannerConfigFactory(Provider<AppPreferences> scannerConfigProvider) {
    this.scannerConfigProvider = scannerConfigProvider;
  }

  @Override
  public AcceptFleetConditionsUseCase get() {
    // Each call makes a new use case. Only the preferences object may be shared between callers,
    // depending on what its provider returns.
    return newInstance(scannerConfigProvider.get());
  }

  public static ScannerConfigFactory create(Provider<AppPreferences> scannerConfigProvider) {
    return new ScannerConfigFactory(scannerConfigProvider);
  }

  public static AcceptFleetConditionsUseCase newInstance(AppPreferences scannerConfig) {
    return new AcceptFleetConditionsUseCase(scannerConfig);
  }
}
