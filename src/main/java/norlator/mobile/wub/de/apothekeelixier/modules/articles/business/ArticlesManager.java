package norlator.mobile.wub.de.apothekeelixier.modules.articles.business;

import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.Article;
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes;
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleSearchResults;
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes;

import io.reactivex.h_2;

/**
 * The {@link ArticlesManager} is responsible for aknowleding all Articles BUSINESS cases
 */
public interface ArticlesManager {
    h_2<ArticleSearchResults> searchForArticles(ArticleTypes articleType);

    h_2<ArticleSearchResults> searchForNewsArticles(String fromDate);

    h_2<ArticleSearchResults> searchForArticles(ArticleTypes articleType, ArticleLanguageCodes articleLanguageCode);

    h_2<Article> getArticleById(String articleId);
}
