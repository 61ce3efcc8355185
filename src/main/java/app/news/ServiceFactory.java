/*
 * Supplies ArticleTeaserSource instances, each wrapping an ArticleSearchSingle fetched from the
 * stored provider when get is called; create only stores the provider and newInstance calls the
 * constructor. MultiDependencyFactory in the same package takes this type as the second dependency
 * of its view model.
 */
package app.news;

import app.streams.ArticleSearchSingle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<ArticleTeaserSource> {
  private final Provider<ArticleSearchSingle> articleSearchSingleProvider;

  public ServiceFactory(Provider<ArticleSearchSingle> articleSearchSingleProvider) {
    this.articleSearchSingleProvider = articleSearchSingleProvider;
  }

  @Override
  public ArticleTeaserSource get() {
    // A new source is returned on every call.
    return newInstance(articleSearchSingleProvider.get());
  }

  public static ServiceFactory create(
      Provider<ArticleSearchSingle> articleSearchSingleProvider) {
    return new ServiceFactory(articleSearchSingleProvider);
  }

  public static ArticleTeaserSource newInstance(ArticleSearchSingle articleSearchSingle) {
    return new ArticleTeaserSource(articleSearchSingle);
  }
}
