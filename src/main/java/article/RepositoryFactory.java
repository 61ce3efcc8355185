/*
 * Supplies ArticleRepository through the Dagger Factory interface, using a single
 * ArticleIssueCreator dependency. The scope metadata names an application-wide scope, but each
 * get() here still constructs a new repository from a freshly provided creator.
 */
package article;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.json.ArticleIssueCreator;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryFactory implements Factory<ArticleRepository> {
  /**
   * The only dependency, handed straight to the repository constructor.
   */
  private final Provider<ArticleIssueCreator> issueCreatorProvider;

  public RepositoryFactory(Provider<ArticleIssueCreator> issueCreatorProvider) {
    this.issueCreatorProvider = issueCreatorProvider;
  }

  @Override
  public ArticleRepository get() {
    // A new repository is built on every call, so any reuse depends on whoever wraps this factory.
    return newInstance(issueCreatorProvider.get());
  }

  public static RepositoryFactory create(Provider<ArticleIssueCreator> issueCreatorProvider) {
    return new RepositoryFactory(issueCreatorProvider);
  }

  public static ArticleRepository newInstance(ArticleIssueCreator issueCreator) {
    return new ArticleRepository(issueCreator);
  }
}
