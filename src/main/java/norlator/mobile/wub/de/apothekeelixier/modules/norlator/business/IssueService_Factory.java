/*
 * Dagger-generated factory that builds an IssueRepositoryImpl from an IssueCreatorImpl obtained
 * from its provider. The scope metadata names the application scope, but this factory itself
 * creates a new repository on every get() call.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class IssueService_Factory implements Factory<IssueRepositoryImpl> {
  private final Provider<IssueCreatorImpl> storeProvider;

  public IssueService_Factory(Provider<IssueCreatorImpl> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public IssueRepositoryImpl get() {
    return newInstance(storeProvider.get());
  }

  public static IssueService_Factory create(Provider<IssueCreatorImpl> storeProvider) {
    return new IssueService_Factory(storeProvider);
  }

  /**
   * Static path for callers that already hold the IssueCreatorImpl.
   */
  public static IssueRepositoryImpl newInstance(IssueCreatorImpl store) {
    return new IssueRepositoryImpl(store);
  }
}
