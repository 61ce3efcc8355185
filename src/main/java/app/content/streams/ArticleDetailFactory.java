/*
 * Builds ArticleSearchStream instances for Dagger: get pulls one ArticleSearchSingle from the
 * stored provider and passes it to the static newInstance, which only calls the constructor.
 */
package app.content.streams;

import app.streams.ArticleSearchSingle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticleDetailFactory implements Factory<ArticleSearchStream> {
  private final Provider<ArticleSearchSingle> articleProvider;

  public ArticleDetailFactory(Provider<ArticleSearchSingle> articleProvider) {
    this.articleProvider = articleProvider;
  }

  @Override
  public ArticleSearchStream get() {
    // Each call asks the provider again and constructs a new ArticleSearchStream, because nothing
    // is cached in this factory.
    return newInstance(articleProvider.get());
  }

  public static ArticleDetailFactory create(Provider<ArticleSearchSingle> articleProvider) {
    return new ArticleDetailFactory(articleProvider);
  }

  public static ArticleSearchStream newInstance(ArticleSearchSingle articleProvider) {
    return new ArticleSearchStream(articleProvider);
  }
}
