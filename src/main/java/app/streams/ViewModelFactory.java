/*
 * Dagger factory that builds a RepositoryIssueFetchSource from an ArticleRepository. create()
 * stores the provider; get() resolves it and hands the result to newInstance, the only constructor
 * call.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import article.ArticleRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ViewModelFactory implements Factory<RepositoryIssueFetchSource> {
  private final Provider<ArticleRepository> provider;

  public ViewModelFactory(Provider<ArticleRepository> provider) {
    this.provider = provider;
  }

  @Override
  public RepositoryIssueFetchSource get() {
    // Every call creates a new source.
    return newInstance(provider.get());
  }

  public static ViewModelFactory create(Provider<ArticleRepository> provider) {
    return new ViewModelFactory(provider);
  }

  public static RepositoryIssueFetchSource newInstance(ArticleRepository repo) {
    return new RepositoryIssueFetchSource(repo);
  }
}
