/*
 * Dagger factory that builds an ArticleAvailabilityCheck around an IssueRepositoryImpl. The
 * constructor and create() only store the provider. get() resolves it on each call, and
 * newInstance calls the ArticleAvailabilityCheck constructor with the result.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.IssueRepositoryImpl;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ElixirRepositoryFactory implements Factory<ArticleAvailabilityCheck> {
  private final Provider<IssueRepositoryImpl> provider;

  public ElixirRepositoryFactory(Provider<IssueRepositoryImpl> provider) {
    this.provider = provider;
  }

  @Override
  public ArticleAvailabilityCheck get() {
    return newInstance(provider.get());
  }

  public static ElixirRepositoryFactory create(Provider<IssueRepositoryImpl> provider) {
    return new ElixirRepositoryFactory(provider);
  }

  /**
   * Usable without a provider when an IssueRepositoryImpl is already available.
   */
  public static ArticleAvailabilityCheck newInstance(IssueRepositoryImpl issueRepository) {
    return new ArticleAvailabilityCheck(issueRepository);
  }
}
