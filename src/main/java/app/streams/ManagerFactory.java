/*
 * Dagger factory for MagazineBookingDataSource, which combines a UserLoader, a
 * GetCurrentPharmacyUseCase and a MagazineBookingTitleStream. All three are held as providers.
 * get() resolves them in that order, and newInstance passes them by position to the
 * MagazineBookingDataSource constructor. Nothing is resolved when create() builds the factory.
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
public final class ManagerFactory implements Factory<MagazineBookingDataSource> {
  /**
   * Supplies the UserLoader, the first constructor argument.
   */
  private final Provider<UserLoader> dependencyProvider;

  private final Provider<GetCurrentPharmacyUseCase> storageProvider;

  /**
   * Supplies the MagazineBookingTitleStream, passed last.
   */
  private final Provider<MagazineBookingTitleStream> schedulerProvider;

  public ManagerFactory(Provider<UserLoader> dependencyProvider,
      Provider<GetCurrentPharmacyUseCase> storageProvider,
      Provider<MagazineBookingTitleStream> schedulerProvider) {
    this.dependencyProvider = dependencyProvider;
    this.storageProvider = storageProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MagazineBookingDataSource get() {
    // Each call resolves all three providers anew and returns a new data source.
    return newInstance(dependencyProvider.get(), storageProvider.get(), schedulerProvider.get());
  }

  public static ManagerFactory create(Provider<UserLoader> dependencyProvider,
      Provider<GetCurrentPharmacyUseCase> storageProvider,
      Provider<MagazineBookingTitleStream> schedulerProvider) {
    return new ManagerFactory(dependencyProvider, storageProvider, schedulerProvider);
  }

  public static MagazineBookingDataSource newInstance(UserLoader dependency,
      GetCurrentPharmacyUseCase storage, MagazineBookingTitleStream scheduler) {
    return new MagazineBookingDataSource(dependency, storage, scheduler);
  }
}
