/*
 * Builds NewsListViewModel objects from four providers: an ArticleByIdStream, an
 * ArticleTeaserSource, a TrackingManager and a TeaserItemSearchFilter. create and the constructor
 * just store the providers. get pulls one instance from each and passes all four to newInstance,
 * which calls the view model constructor with them in the same order. ServiceFactory in this
 * package produces the ArticleTeaserSource type.
 */
package app.news;

import app.content.streams.ArticleByIdStream;
import app.knowledge.TeaserItemSearchFilter;
import app.tracking.TrackingManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiDependencyFactory implements Factory<NewsListViewModel> {
  private final Provider<ArticleByIdStream> articleByIdStreamProvider;

  private final Provider<ArticleTeaserSource> articleTeaserSourceProvider;

  private final Provider<TrackingManager> analyticsTrackerProvider;

  private final Provider<TeaserItemSearchFilter> teaserItemSearchFilterProvider;

  /**
   * All four providers are stored without null checks, so a missing one fails only when get
   * reaches it.
   */
  public MultiDependencyFactory(Provider<ArticleByIdStream> articleByIdStreamProvider,
      Provider<ArticleTeaserSource> articleTeaserSourceProvider,
      Provider<TrackingManager> analyticsTrackerProvider,
      Provider<TeaserItemSearchFilter> teaserItemSearchFilterProvider) {
    this.articleByIdStreamProvider = articleByIdStreamProvider;
    this.articleTeaserSourceProvider = articleTeaserSourceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.teaserItemSearchFilterProvider = teaserItemSearchFilterProvider;
  }

  @Override
  public NewsListViewModel get() {
    // The providers are asked in field order, left to right. If one throws, the ones after it are
    // not asked and no view model is made. A new view model is returned on every call.
    return newInstance(articleByIdStreamProvider.get(), articleTeaserSourceProvider.get(), analyticsTrackerProvider.get(), teaserItemSearchFilterProvider.get());
  }

  public static MultiDependencyFactory create(
      Provider<ArticleByIdStream> articleByIdStreamProvider,
      Provider<ArticleTeaserSource> articleTeaserSourceProvider,
      Provider<TrackingManager> analyticsTrackerProvider,
      Provider<TeaserItemSearchFilter> teaserItemSearchFilterProvider) {
    return new MultiDependencyFactory(articleByIdStreamProvider, articleTeaserSourceProvider, analyticsTrackerProvider, teaserItemSearchFilterProvider);
  }

  public static NewsListViewModel newInstance(ArticleByIdStream articleByIdStream,
      ArticleTeaserSource articleTeaserSource, TrackingManager analyticsTracker,
      TeaserItemSearchFilter teaserItemSearchFilter) {
    return new NewsListViewModel(articleByIdStream, articleTeaserSource, analyticsTracker, teaserItemSearchFilter);
  }
}
