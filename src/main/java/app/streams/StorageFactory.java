/*
 * Dagger factory that builds a PharmacyReminderStream from a GetCurrentPharmacyUseCase. get()
 * resolves the use-case provider and passes the value to newInstance, which calls the constructor;
 * create() wraps the provider.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class StorageFactory implements Factory<PharmacyReminderStream> {
  private final Provider<GetCurrentPharmacyUseCase> provider;

  public StorageFactory(Provider<GetCurrentPharmacyUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public PharmacyReminderStream get() {
    // Each call yields a new PharmacyReminderStream.
    return newInstance(provider.get());
  }

  public static StorageFactory create(Provider<GetCurrentPharmacyUseCase> provider) {
    return new StorageFactory(provider);
  }

  public static PharmacyReminderStream newInstance(
      GetCurrentPharmacyUseCase getCurrentPharmacyUseCase) {
    return new PharmacyReminderStream(getCurrentPharmacyUseCase);
  }
}
