/*
 * Builds DeveloperInfoSource objects from four collaborators: a PharmacyStorageStatusStream, a
 * HomeScreenVersionInfo, a ReminderListItemFormatter and a MemoryUsageInfoSingle.
 * HomeScreenVersionInfo is a type that DateFormatterFactory in this package can build, so
 * requesting a DeveloperInfoSource may build that object too. Field names do not always match
 * their types, so follow the types.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FourPartFactory implements Factory<DeveloperInfoSource> {
  /**
   * Named as a date repository, but this field provides PharmacyStorageStatusStream, the first
   * constructor argument.
   */
  private final Provider<PharmacyStorageStatusStream> dateRepositoryProvider;

  private final Provider<HomeScreenVersionInfo> homeScreenVersionInfoProvider;

  /**
   * Named for notifications formatting, but this field provides ReminderListItemFormatter, the
   * third constructor argument.
   */
  private final Provider<ReminderListItemFormatter> notificationsFormatProvider;

  private final Provider<MemoryUsageInfoSingle> memoryUsageInfoSingleProvider;

  public FourPartFactory(Provider<PharmacyStorageStatusStream> dateRepositoryProvider,
      Provider<HomeScreenVersionInfo> homeScreenVersionInfoProvider,
      Provider<ReminderListItemFormatter> notificationsFormatProvider,
      Provider<MemoryUsageInfoSingle> memoryUsageInfoSingleProvider) {
    this.dateRepositoryProvider = dateRepositoryProvider;
    this.homeScreenVersionInfoProvider = homeScreenVersionInfoProvider;
    this.notificationsFormatProvider = notificationsFormatProvider;
    this.memoryUsageInfoSingleProvider = memoryUsageInfoSingleProvider;
  }

  /**
   * All four providers are queried in field order on every call, and a new DeveloperInfoSource is
   * returned each time; any provider that builds objects will build again per call.
   */
  @Override
  public DeveloperInfoSource get() {
    return newInstance(dateRepositoryProvider.get(), homeScreenVersionInfoProvider.get(), notificationsFormatProvider.get(), memoryUsageInfoSingleProvider.get());
  }

  public static FourPartFactory create(Provider<PharmacyStorageStatusStream> dateRepositoryProvider,
      Provider<HomeScreenVersionInfo> homeScreenVersionInfoProvider,
      Provider<ReminderListItemFormatter> notificationsFormatProvider,
      Provider<MemoryUsageInfoSingle> memoryUsageInfoSingleProvider) {
    return new FourPartFactory(dateRepositoryProvider, homeScreenVersionInfoProvider, notificationsFormatProvider, memoryUsageInfoSingleProvider);
  }

  /**
   * The parameter order must match the DeveloperInfoSource constructor.
   */
  public static DeveloperInfoSource newInstance(PharmacyStorageStatusStream dateRepository,
      HomeScreenVersionInfo homeScreenVersionInfo,
      ReminderListItemFormatter notificationsFormat, MemoryUsageInfoSingle memoryUsageInfoSingle) {
    return new DeveloperInfoSource(dateRepository, homeScreenVersionInfo, notificationsFormat, memoryUsageInfoSingle);
  }
}
