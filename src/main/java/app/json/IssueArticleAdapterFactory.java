/*
 * Builds an ArticleIssueCreator from two Moshi JsonAdapter instances, one for Issue and one for
 * Article, each taken from its own Provider when get runs. The scope metadata names
 * ApplicationScope, which Dagger treats as a scoped binding: the component normally wraps this
 * factory in a caching provider so that one ArticleIssueCreator is reused. The factory itself
 * still builds a new instance on each get.
 */
package app.json;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.Article;
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.Issue;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
public final class IssueArticleAdapterFactory implements Factory<ArticleIssueCreator> {
    private final Provider<JsonAdapter<Issue>> issueAdapterProvider;

    private final Provider<JsonAdapter<Article>> articleAdapterProvider;

    public IssueArticleAdapterFactory(Provider<JsonAdapter<Issue>> issueAdapterProvider,
            Provider<JsonAdapter<Article>> articleAdapterProvider) {
        this.issueAdapterProvider = issueAdapterProvider;
        this.articleAdapterProvider = articleAdapterProvider;
    }

    public static IssueArticleAdapterFactory create(
            Provider<JsonAdapter<Issue>> issueAdapterProvider,
            Provider<JsonAdapter<Article>> articleAdapterProvider) {
        return new IssueArticleAdapterFactory(issueAdapterProvider, articleAdapterProvider);
    }

    public static ArticleIssueCreator newInstance(JsonAdapter<Issue> issueAdapter,
            JsonAdapter<Article> articleAdapter) {
        return new ArticleIssueCreator(issueAdapter, articleAdapter);
    }

    @Override
    public ArticleIssueCreator get() {
        // The Issue adapter is passed first and the Article adapter second, matching the
        // ArticleIssueCreator constructor, so the two same-shaped generic providers must not be
        // swapped.
        return newInstance(issueAdapterProvider.get(), articleAdapterProvider.get());
    }
}
