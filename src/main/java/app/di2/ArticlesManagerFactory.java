/*
 * Supplies the ArticlesManager by passing an ArticleRepository from the injected provider to
 * ArticleModule.provideArticlesManager. get() fetches the repository first, then calls the static
 * method, which checks that the module did not return null.
 */
package app.di2;

import app.articles.ArticleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.articles.business.ArticlesManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * The binding is unqualified and marked with an application scope. The factory itself keeps no
 * instance, so each get() creates a new one.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class ArticlesManagerFactory implements Factory<ArticlesManager> {
  private final ArticleModule module;

  private final Provider<ArticleRepository> repositoryProvider;

  public ArticlesManagerFactory(ArticleModule module,
      Provider<ArticleRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ArticlesManager get() {
    // The repository is requested again on each call, so repeated calls run the module method
    // again.
    return provideArticlesManager(module, repositoryProvider.get());
  }

  public static ArticlesManagerFactory create(ArticleModule module,
      Provider<ArticleRepository> repositoryProvider) {
    return new ArticlesManagerFactory(module, repositoryProvider);
  }

  public static ArticlesManager provideArticlesManager(ArticleModule module,
      ArticleRepository repository) {
    // A null manager from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideArticlesManager(repository));
  }
}
