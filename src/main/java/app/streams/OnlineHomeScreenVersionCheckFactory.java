/*
 * Supplies OnlineHomeScreenVersionCheck objects built from a HomeScreenStyleStream and a
 * HomeScreenStyleRepository. get() draws one value from each provider and hands both to
 * newInstance, so each call yields a separate check object.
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
public final class OnlineHomeScreenVersionCheckFactory implements Factory<OnlineHomeScreenVersionCheck> {
  private final Provider<HomeScreenStyleStream> homeScreenStyleStreamProvider;

  private final Provider<HomeScreenStyleRepository> homeScreenStyleRepositoryProvider;

  public OnlineHomeScreenVersionCheckFactory(Provider<HomeScreenStyleStream> homeScreenStyleStreamProvider,
      Provider<HomeScreenStyleRepository> homeScreenStyleRepositoryProvider) {
    this.homeScreenStyleStreamProvider = homeScreenStyleStreamProvider;
    this.homeScreenStyleRepositoryProvider = homeScreenStyleRepositoryProvider;
  }

  @Override
  public OnlineHomeScreenVersionCheck get() {
    // Arguments are evaluated left to right, so the stream provider is asked before the repository
    // provider. If the first call fails, the second provider is left uncalled.
    return newInstance(homeScreenStyleStreamProvider.get(), homeScreenStyleRepositoryProvider.get());
  }

  public static OnlineHomeScreenVersionCheckFactory create(Provider<HomeScreenStyleStream> homeScreenStyleStreamProvider,
      Provider<HomeScreenStyleRepository> homeScreenStyleRepositoryProvider) {
    return new OnlineHomeScreenVersionCheckFactory(homeScreenStyleStreamProvider, homeScreenStyleRepositoryProvider);
  }

  /**
   * The stream comes first and the repository second, matching the order of the provider fields.
   */
  public static OnlineHomeScreenVersionCheck newInstance(HomeScreenStyleStream stream,
      HomeScreenStyleRepository styleRepository) {
    return new OnlineHomeScreenVersionCheck(stream, styleRepository);
  }
}
