/*
 * Builds HomeScreenVersionInfo objects from a HomeScreenRepository and a SimpleDateFormat, both
 * supplied by providers.
 */
package app.streams;

import app.homescreen.HomeScreenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DateFormatterFactory implements Factory<HomeScreenVersionInfo> {
  private final Provider<HomeScreenRepository> homeScreenRepositoryProvider;

  /**
   * Holds a provider of the formatter handed to HomeScreenVersionInfo; whether each call yields a
   * fresh or a shared SimpleDateFormat depends on that provider's binding.
   */
  private final Provider<SimpleDateFormat> dateFormatProvider;

  public DateFormatterFactory(Provider<HomeScreenRepository> homeScreenRepositoryProvider,
      Provider<SimpleDateFormat> dateFormatProvider) {
    this.homeScreenRepositoryProvider = homeScreenRepositoryProvider;
    this.dateFormatProvider = dateFormatProvider;
  }

  /**
   * The repository is fetched before the formatter, and each call produces a distinct
   * HomeScreenVersionInfo.
   */
  @Override
  public HomeScreenVersionInfo get() {
    return newInstance(homeScreenRepositoryProvider.get(), dateFormatProvider.get());
  }

  public static DateFormatterFactory create(
      Provider<HomeScreenRepository> homeScreenRepositoryProvider,
      Provider<SimpleDateFormat> dateFormatProvider) {
    return new DateFormatterFactory(homeScreenRepositoryProvider, dateFormatProvider);
  }

  /**
   * Lets a caller pass its own formatter, for example one with a chosen pattern, without going
   * through the graph.
   */
  public static HomeScreenVersionInfo newInstance(HomeScreenRepository homeScreenRepository,
      SimpleDateFormat dateFormat) {
    return new HomeScreenVersionInfo(homeScreenRepository, dateFormat);
  }
}
