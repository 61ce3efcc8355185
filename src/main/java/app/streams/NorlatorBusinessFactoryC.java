/*
 * Supplies NorlatorTableOfContentItemsUseCase objects from an IssueRepositoryImpl provider,
 * resolving the repository on each get call and building a new use case through newInstance.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.IssueRepositoryImpl;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NorlatorBusinessFactoryC implements Factory<NorlatorTableOfContentItemsUseCase> {
  private final Provider<IssueRepositoryImpl> norlatorBusinessProvider;

  public NorlatorBusinessFactoryC(Provider<IssueRepositoryImpl> norlatorBusinessProvider) {
    this.norlatorBusinessProvider = norlatorBusinessProvider;
  }

  @Override
  public NorlatorTableOfContentItemsUseCase get() {
    // A failure in the provider propagates to the caller and no use case is built.
    return newInstance(norlatorBusinessProvider.get());
  }

  public static NorlatorBusinessFactoryC create(
      Provider<IssueRepositoryImpl> norlatorBusinessProvider) {
    return new NorlatorBusinessFactoryC(norlatorBusinessProvider);
  }

  /**
   * Direct construction path that bypasses the provider, for callers already holding a repository.
   */
  public static NorlatorTableOfContentItemsUseCase newInstance(
      IssueRepositoryImpl norlatorBusiness) {
    return new NorlatorTableOfContentItemsUseCase(norlatorBusiness);
  }
}
