/*
 * Supplies HomeScreenVersionStream objects, each built around one HomeScreenStyleRepository drawn
 * from the held provider at the moment get() runs.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.homescreen.HomeScreenStyleRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeScreenVersionStreamFactory implements Factory<HomeScreenVersionStream> {
  private final Provider<HomeScreenStyleRepository> homeScreenStyleRepositoryProvider;

  public HomeScreenVersionStreamFactory(Provider<HomeScreenStyleRepository> homeScreenStyleRepositoryProvider) {
    this.homeScreenStyleRepositoryProvider = homeScreenStyleRepositoryProvider;
  }

  @Override
  public HomeScreenVersionStream get() {
    // The repository is fetched on every call, so the new stream receives whatever the provider
    // returns at that time.
    return newInstance(homeScreenStyleRepositoryProvider.get());
  }

  public static HomeScreenVersionStreamFactory create(
      Provider<HomeScreenStyleRepository> homeScreenStyleRepositoryProvider) {
    return new HomeScreenVersionStreamFactory(homeScreenStyleRepositoryProvider);
  }

  /**
   * The parameter name source is only local; the repository is passed straight to the constructor
   * unchanged.
   */
  public static HomeScreenVersionStream newInstance(HomeScreenStyleRepository source) {
    return new HomeScreenVersionStream(source);
  }
}
