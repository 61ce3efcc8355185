/*
 * Builds HomeScreenStyleStream objects from a LayoutCustomerNumberUseCase and a
 * HomeScreenStyleDownloader. The result is the type that CombinedFactory takes as its first
 * dependency, and ResultFactory also depends on LayoutCustomerNumberUseCase, so a change to that
 * use case's binding affects both chains.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.business.HomeScreenStyleDownloader;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeScreenStyleFactory implements Factory<HomeScreenStyleStream> {
  /**
   * Holds a provider of LayoutCustomerNumberUseCase, passed first to the stream constructor.
   */
  private final Provider<LayoutCustomerNumberUseCase> getLayoutCustomerNumberUseCaseProvider;

  /**
   * Holds a provider of the downloader, passed second.
   */
  private final Provider<HomeScreenStyleDownloader> homeScreenStyleDownloaderProvider;

  public HomeScreenStyleFactory(
      Provider<LayoutCustomerNumberUseCase> getLayoutCustomerNumberUseCaseProvider,
      Provider<HomeScreenStyleDownloader> homeScreenStyleDownloaderProvider) {
    this.getLayoutCustomerNumberUseCaseProvider = getLayoutCustomerNumberUseCaseProvider;
    this.homeScreenStyleDownloaderProvider = homeScreenStyleDownloaderProvider;
  }

  /**
   * The use case is resolved before the downloader, and each call builds a new
   * HomeScreenStyleStream with no caching here.
   */
  @Override
  public HomeScreenStyleStream get() {
    return newInstance(getLayoutCustomerNumberUseCaseProvider.get(), homeScreenStyleDownloaderProvider.get());
  }

  public static HomeScreenStyleFactory create(
      Provider<LayoutCustomerNumberUseCase> getLayoutCustomerNumberUseCaseProvider,
      Provider<HomeScreenStyleDownloader> homeScreenStyleDownloaderProvider) {
    return new HomeScreenStyleFactory(getLayoutCustomerNumberUseCaseProvider, homeScreenStyleDownloaderProvider);
  }

  public static HomeScreenStyleStream newInstance(
      LayoutCustomerNumberUseCase getLayoutCustomerNumberUseCase,
      HomeScreenStyleDownloader homeScreenStyleDownloader) {
    return new HomeScreenStyleStream(getLayoutCustomerNumberUseCase, homeScreenStyleDownloader);
  }
}
