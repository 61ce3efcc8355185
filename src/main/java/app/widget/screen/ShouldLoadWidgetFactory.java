/*
 * Builds ShouldLoadWidget for Dagger from an ArticlePositionTracker; PhotoProductFactory takes the
 * result as the first argument of ImageWidgetRules. get() asks the provider for a tracker and
 * constructs a new ShouldLoadWidget each time.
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
public final class ShouldLoadWidgetFactory implements Factory<ShouldLoadWidget> {
  private final Provider<ArticlePositionTracker> articlePositionTrackerProvider;

  public ShouldLoadWidgetFactory(Provider<ArticlePositionTracker> articlePositionTrackerProvider) {
    this.articlePositionTrackerProvider = articlePositionTrackerProvider;
  }

  @Override
  public ShouldLoadWidget get() {
    // The tracker is obtained per call, so a failure in its provider surfaces here rather than in
    // create().
    return newInstance(articlePositionTrackerProvider.get());
  }

  public static ShouldLoadWidgetFactory create(
      Provider<ArticlePositionTracker> articlePositionTrackerProvider) {
    return new ShouldLoadWidgetFactory(articlePositionTrackerProvider);
  }

  public static ShouldLoadWidget newInstance(ArticlePositionTracker articlePositionTracker) {
    return new ShouldLoadWidget(articlePositionTracker);
  }
}
