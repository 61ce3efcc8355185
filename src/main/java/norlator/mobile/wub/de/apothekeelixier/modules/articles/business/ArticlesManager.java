/*
 * Declares the asynchronous article operations: a search by article type, the same search narrowed
 * to a language, a news search starting from a date, and a lookup of a single article by id. Each
 * method returns an RxJava Single, which emits one result or one error when subscribed.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.business;

import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.Article;
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes;
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleSearchResults;
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes;

import io.reactivex.Single;

/**
 * The {@link ArticlesManager} is responsible for aknowleding all Articles BUSINESS cases
 */
public interface ArticlesManager {
    Single<ArticleSearchResults> searchForArticles(ArticleTypes articleType);

    /**
     * fromDate is a plain string, and this interface fixes no format for it.
     */
    Single<ArticleSearchResults> searchForNewsArticles(String fromDate);

    Single<ArticleSearchResults> searchForArticles(ArticleTypes articleType, ArticleLanguageCodes articleLanguageCode);

    Single<Article> getArticleById(String articleId);
}
