/*
 * Provides IssueFetcher objects, each wrapping an IssueDownloader that is drawn from the provider
 * during get() or handed to newIssueFetcher.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import issue.IssueDownloader;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferenceFactory implements Factory<IssueFetcher> {
  private final Provider<IssueDownloader> issueDownloaderProvider;

  public ReferenceFactory(Provider<IssueDownloader> issueDownloaderProvider) {
    this.issueDownloaderProvider = issueDownloaderProvider;
  }

  @Override
  public IssueFetcher get() {
    // Returns a new fetcher per call; whether fetchers share a downloader is up to the provider's
    // binding.
    return new IssueFetcher(issueDownloaderProvider.get());
  }

  public static ReferenceFactory create(Provider<IssueDownloader> issueDownloaderProvider) {
    return new ReferenceFactory(issueDownloaderProvider);
  }

  /** Proxies {@link IssueFetcher#IssueFetcher(IssueDownloader)}. */
  public static IssueFetcher newIssueFetcher(IssueDownloader issueDownloader) {
    return new IssueFetcher(issueDownloader);
  }
}
