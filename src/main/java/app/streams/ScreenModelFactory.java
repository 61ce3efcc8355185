/*
 * Dagger factory that builds an IssueArticleCount from an ArticleRepository. get() resolves the
 * repository provider on each call and forwards it to newInstance; create() only stores the
 * provider.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import article.ArticleRepository;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ScreenModelFactory implements Factory<IssueArticleCount> {
  private final Provider<ArticleRepository> provider;

  public ScreenModelFactory(Provider<ArticleRepository> provider) {
    this.provider = provider;
  }

  @Override
  public IssueArticleCount get() {
    // Returns a new IssueArticleCount each time.
    return newInstance(provider.get());
  }

  public static ScreenModelFactory create(Provider<ArticleRepository> provider) {
    return new ScreenModelFactory(provider);
  }

  public static IssueArticleCount newInstance(ArticleRepository repo) {
    return new IssueArticleCount(repo);
  }
}
