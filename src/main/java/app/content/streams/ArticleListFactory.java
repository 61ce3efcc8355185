/*
 * Builds ArticleByIdStream instances for Dagger from an ArticlesManager and an AppPreferences. get
 * resolves both providers on every call and hands the results to newInstance. The static create
 * and newInstance methods let callers build the factory from providers, or build the stream
 * directly from the two objects.
 */
package app.content.streams;

import app.torvania.support.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.articles.business.ArticlesManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticleListFactory implements Factory<ArticleByIdStream> {
  private final Provider<ArticlesManager> contentProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public ArticleListFactory(Provider<ArticlesManager> contentProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.contentProvider = contentProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ArticleByIdStream get() {
    // The ArticlesManager goes first and the AppPreferences second, which is the order the
    // ArticleByIdStream constructor takes them.
    return newInstance(contentProvider.get(), preferencesProvider.get());
  }

  public static ArticleListFactory create(Provider<ArticlesManager> contentProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new ArticleListFactory(contentProvider, preferencesProvider);
  }

  public static ArticleByIdStream newInstance(ArticlesManager contentProvider,
      AppPreferences preferencesProvider) {
    return new ArticleByIdStream(contentProvider, preferencesProvider);
  }
}
