/*
 * Builds WidgetVisibleOnPage for Dagger from an ArticlePositionTracker; the result feeds
 * PairDepFactory and both triple-dependency factories. Each get() fetches a tracker and constructs
 * a new WidgetVisibleOnPage.
 */
package app.widget.screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.factory.activity.ArticlePositionTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryDepFactory implements Factory<WidgetVisibleOnPage> {
  private final Provider<ArticlePositionTracker> positionTrackerProvider;

  public RepositoryDepFactory(Provider<ArticlePositionTracker> positionTrackerProvider) {
    this.positionTrackerProvider = positionTrackerProvider;
  }

  @Override
  public WidgetVisibleOnPage get() {
    // A new object per call; any sharing of the tracker across results depends on how its provider
    // is bound.
    return newInstance(positionTrackerProvider.get());
  }

  public static RepositoryDepFactory create(
      Provider<ArticlePositionTracker> positionTrackerProvider) {
    return new RepositoryDepFactory(positionTrackerProvider);
  }

  public static WidgetVisibleOnPage newInstance(ArticlePositionTracker positionTracker) {
    return new WidgetVisibleOnPage(positionTracker);
  }
}
