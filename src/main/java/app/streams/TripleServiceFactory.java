/*
 * Builds HomeScreenUpdateCompletable objects from a HomeScreenStyleCacher, an
 * OnlineHomeScreenVersionCheck and an OnlineStyleVersionUpdateCheck. ResultFactory and
 * CombinedFactory in this package construct the first and third of these, so one request here can
 * trigger both of those construction chains and, through CombinedFactory, HomeScreenStyleFactory
 * as well. The create method stores the providers, get resolves them, and newInstance calls the
 * constructor.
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
public final class TripleServiceFactory implements Factory<HomeScreenUpdateCompletable> {
  private final Provider<HomeScreenStyleCacher> homeScreenStyleCacherProvider;

  /**
   * Holds a provider of OnlineHomeScreenVersionCheck, passed second to the constructor.
   */
  private final Provider<OnlineHomeScreenVersionCheck> homeScreenVersionCheckProvider;

  /**
   * Holds a provider of OnlineStyleVersionUpdateCheck, passed third.
   */
  private final Provider<OnlineStyleVersionUpdateCheck> styleVersionUpdateCheckProvider;

  public TripleServiceFactory(Provider<HomeScreenStyleCacher> homeScreenStyleCacherProvider,
      Provider<OnlineHomeScreenVersionCheck> homeScreenVersionCheckProvider,
      Provider<OnlineStyleVersionUpdateCheck> styleVersionUpdateCheckProvider) {
    this.homeScreenStyleCacherProvider = homeScreenStyleCacherProvider;
    this.homeScreenVersionCheckProvider = homeScreenVersionCheckProvider;
    this.styleVersionUpdateCheckProvider = styleVersionUpdateCheckProvider;
  }

  /**
   * Providers are resolved in field order, cacher first, and each call returns a new
   * HomeScreenUpdateCompletable whose collaborators are fetched fresh unless their bindings are
   * scoped.
   */
  @Override
  public HomeScreenUpdateCompletable get() {
    return newInstance(homeScreenStyleCacherProvider.get(), homeScreenVersionCheckProvider.get(), styleVersionUpdateCheckProvider.get());
  }

  public static TripleServiceFactory create(
      Provider<HomeScreenStyleCacher> homeScreenStyleCacherProvider,
      Provider<OnlineHomeScreenVersionCheck> homeScreenVersionCheckProvider,
      Provider<OnlineStyleVersionUpdateCheck> styleVersionUpdateCheckProvider) {
    return new TripleServiceFactory(homeScreenStyleCacherProvider, homeScreenVersionCheckProvider, styleVersionUpdateCheckProvider);
  }

  /**
   * Parameter order must match the HomeScreenUpdateCompletable constructor; callers may pass
   * collaborators built outside the graph.
   */
  public static HomeScreenUpdateCompletable newInstance(
      HomeScreenStyleCacher homeScreenStyleCacher,
      OnlineHomeScreenVersionCheck homeScreenVersionCheck,
      OnlineStyleVersionUpdateCheck styleVersionUpdateCheck) {
    return new HomeScreenUpdateCompletable(homeScreenStyleCacher, homeScreenVersionCheck, styleVersionUpdateCheck);
  }
}
