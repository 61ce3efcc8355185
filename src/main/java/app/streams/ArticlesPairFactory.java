/*
 * Supplies ArticleSearchSingle objects built from a CustomerNumberSingle2 and an ArticlesManager.
 * get() pulls both from their providers on each call, while newArticleSearchSingle takes ready
 * objects. CustomerNumberSingle2 is the type PharmacyStateFactory builds, so that factory can
 * serve as this one's first provider.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.articles.business.ArticlesManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticlesPairFactory implements Factory<ArticleSearchSingle> {
  /**
   * Supplies the first constructor argument, the CustomerNumberSingle2.
   */
  private final Provider<CustomerNumberSingle2> firstProvider;

  private final Provider<ArticlesManager> managerProvider;

  public ArticlesPairFactory(
      Provider<CustomerNumberSingle2> firstProvider,
      Provider<ArticlesManager> managerProvider) {
    this.firstProvider = firstProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ArticleSearchSingle get() {
    // Java evaluates arguments left to right, so on every call the first provider is asked before
    // the manager provider.
    return new ArticleSearchSingle(firstProvider.get(), managerProvider.get());
  }

  public static ArticlesPairFactory create(
      Provider<CustomerNumberSingle2> firstProvider,
      Provider<ArticlesManager> managerProvider) {
    return new ArticlesPairFactory(firstProvider, managerProvider);
  }

  /** Proxies {@link ArticleSearchSingle#ArticleSearchSingle(CustomerNumberSingle2, ArticlesManager)}. */
  public static ArticleSearchSingle newArticleSearchSingle(
      CustomerNumberSingle2 customerNumberSingle2, ArticlesManager articlesManager) {
    return new ArticleSearchSingle(customerNumberSingle2, articlesManager);
  }
}
