/*
 * Produces TableOfContentItemsUseCase objects from an ArticleRepository supplied through a
 * provider; get resolves the repository on each call and newInstance wraps it in a new use case.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import article.ArticleRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkProviderFactory implements Factory<TableOfContentItemsUseCase> {
  private final Provider<ArticleRepository> networkProvider;

  public NetworkProviderFactory(Provider<ArticleRepository> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public TableOfContentItemsUseCase get() {
    return newInstance(networkProvider.get());
  }

  public static NetworkProviderFactory create(Provider<ArticleRepository> networkProvider) {
    return new NetworkProviderFactory(networkProvider);
  }

  /**
   * Lets callers build the use case without the factory by passing a repository they already hold.
   */
  public static TableOfContentItemsUseCase newInstance(ArticleRepository network) {
    return new TableOfContentItemsUseCase(network);
  }
}
