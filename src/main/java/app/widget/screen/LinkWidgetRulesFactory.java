/*
 * Builds LinkWidgetRules for Dagger from an ArticlePositionTracker, the same dependency
 * ShouldLoadWidgetFactory and RepositoryDepFactory take; each get() reads the provider and
 * constructs a new rules object, while newInstance accepts a tracker directly.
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
public final class LinkWidgetRulesFactory implements Factory<LinkWidgetRules> {
  private final Provider<ArticlePositionTracker> positionTrackerProvider;

  public LinkWidgetRulesFactory(Provider<ArticlePositionTracker> positionTrackerProvider) {
    this.positionTrackerProvider = positionTrackerProvider;
  }

  @Override
  public LinkWidgetRules get() {
    // The tracker is fetched at call time, not at factory creation, so the provider may yield a
    // different one per call.
    return newInstance(positionTrackerProvider.get());
  }

  public static LinkWidgetRulesFactory create(
      Provider<ArticlePositionTracker> positionTrackerProvider) {
    return new LinkWidgetRulesFactory(positionTrackerProvider);
  }

  public static LinkWidgetRules newInstance(ArticlePositionTracker positionTracker) {
    return new LinkWidgetRules(positionTracker);
  }
}
