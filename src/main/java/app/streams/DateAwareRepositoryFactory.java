/*
 * Dagger factory for PharmacyStorageStatusStream, which needs a PharmacyStorageRepository, an
 * UpdateScheduler and a java.text.SimpleDateFormat. get() resolves the three providers in that
 * order and passes the values to newInstance, which calls the constructor. The date format comes
 * through a provider like any other dependency, so its pattern and locale are set wherever that
 * binding is declared.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

import app.di.storage.PharmacyStorageRepository;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DateAwareRepositoryFactory implements Factory<PharmacyStorageStatusStream> {
  private final Provider<PharmacyStorageRepository> sourceProvider;

  private final Provider<UpdateScheduler> helperProvider;

  /**
   * The format is handed to the stream exactly as the provider returns it; this factory neither
   * copies nor configures it.
   */
  private final Provider<SimpleDateFormat> dateFormatProvider;

  public DateAwareRepositoryFactory(
      Provider<PharmacyStorageRepository> sourceProvider,
      Provider<UpdateScheduler> helperProvider,
      Provider<SimpleDateFormat> dateFormatProvider) {
    this.sourceProvider = sourceProvider;
    this.helperProvider = helperProvider;
    this.dateFormatProvider = dateFormatProvider;
  }

  @Override
  public PharmacyStorageStatusStream get() {
    // Resolution order follows the argument list: repository, scheduler, then date format.
    return newInstance(sourceProvider.get(), helperProvider.get(), dateFormatProvider.get());
  }

  public static DateAwareRepositoryFactory create(Provider<PharmacyStorageRepository> sourceProvider,
      Provider<UpdateScheduler> helperProvider, Provider<SimpleDateFormat> dateFormatProvider) {
    return new DateAwareRepositoryFactory(sourceProvider, helperProvider, dateFormatProvider);
  }

  public static PharmacyStorageStatusStream newInstance(PharmacyStorageRepository source,
      UpdateScheduler helper, SimpleDateFormat dateFormat) {
    return new PharmacyStorageStatusStream(source, helper, dateFormat);
  }
}
