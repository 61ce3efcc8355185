/*
 * Supplies DownloadHomeScreenIfOnline instances to Dagger from two inputs, a
 * HomeScreenUpdateCompletable and an OnlineStatusSingle. The constructor only stores the
 * providers; nothing is resolved until get(), which asks each provider once and passes both
 * results to newInstance. create() is the static entry point that wraps the two providers, and
 * newInstance() builds the object from values already in hand, bypassing the providers.
 */
package app.factory.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.streams.HomeScreenUpdateCompletable;
import app.streams.OnlineStatusSingle;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadHomeScreenIfOnline_Factory implements Factory<DownloadHomeScreenIfOnline> {
  private final Provider<HomeScreenUpdateCompletable> homeScreenUpdateCompletableProvider;

  private final Provider<OnlineStatusSingle> onlineStatusSingleProvider;

  public DownloadHomeScreenIfOnline_Factory(
      Provider<HomeScreenUpdateCompletable> homeScreenUpdateCompletableProvider,
      Provider<OnlineStatusSingle> onlineStatusSingleProvider) {
    this.homeScreenUpdateCompletableProvider = homeScreenUpdateCompletableProvider;
    this.onlineStatusSingleProvider = onlineStatusSingleProvider;
  }

  @Override
  public DownloadHomeScreenIfOnline get() {
    // The update completable is resolved first and the online status second; both come fresh from
    // their providers on each call, so this factory holds neither between calls.
    return newInstance(homeScreenUpdateCompletableProvider.get(), onlineStatusSingleProvider.get());
  }

  public static DownloadHomeScreenIfOnline_Factory create(
      Provider<HomeScreenUpdateCompletable> homeScreenUpdateCompletableProvider,
      Provider<OnlineStatusSingle> onlineStatusSingleProvider) {
    return new DownloadHomeScreenIfOnline_Factory(homeScreenUpdateCompletableProvider,
        onlineStatusSingleProvider);
  }

  public static DownloadHomeScreenIfOnline newInstance(
      HomeScreenUpdateCompletable homeScreenUpdateCompletable,
      OnlineStatusSingle onlineStatusSingle) {
    return new DownloadHomeScreenIfOnline(homeScreenUpdateCompletable, onlineStatusSingle);
  }
}
