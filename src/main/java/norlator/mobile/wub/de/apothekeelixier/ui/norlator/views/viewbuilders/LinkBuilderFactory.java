/*
 * Dagger Factory that builds a LinkViewBuilder, whose only dependency is an ArticlePositionTracker
 * fetched from the provider when get() runs.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.factory.activity.ArticlePositionTracker;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LinkBuilderFactory implements Factory<LinkViewBuilder> {
  private final Provider<ArticlePositionTracker> dataProvider;

  public LinkBuilderFactory(Provider<ArticlePositionTracker> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public LinkViewBuilder get() {
    // No caching: each call fetches the tracker again and makes a new builder.
    return newInstance(dataProvider.get());
  }

  // Holds the provider without asking it for a value.
  public static LinkBuilderFactory create(Provider<ArticlePositionTracker> dataProvider) {
    return new LinkBuilderFactory(dataProvider);
  }

  // Builds from a tracker the caller already has.
  public static LinkViewBuilder newInstance(ArticlePositionTracker data) {
    return new LinkViewBuilder(data);
  }
}
