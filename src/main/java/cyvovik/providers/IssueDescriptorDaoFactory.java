/*
 * Supplies a Dao<IssueDescriptor, String>, the only DAO in these providers keyed by String rather
 * than Long. It is built by the held CyvoVikModule from a ConnectionSource. The module is fixed at
 * construction, and the connection source is fetched from its provider anew on each get call. get
 * delegates to the static provideIssueDescriptorDao, which also serves callers holding both inputs
 * already.
 */
package cyvovik.providers;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.CyvoVik")
@ScopeMetadata
public final class IssueDescriptorDaoFactory implements Factory<Dao<IssueDescriptor, String>> {
  private final CyvoVikModule module;

  private final Provider<ConnectionSource> connectionSourceProvider;

  public IssueDescriptorDaoFactory(
      CyvoVikModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    this.module = module;
    this.connectionSourceProvider = connectionSourceProvider;
  }

  public static IssueDescriptorDaoFactory create(
      CyvoVikModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    return new IssueDescriptorDaoFactory(module, connectionSourceProvider);
  }

  public static Dao<IssueDescriptor, String> provideIssueDescriptorDao(
      CyvoVikModule instance,
      ConnectionSource connectionSource) {
    // Throws a NullPointerException if issueDescriptorDao returns null, so the binding never
    // yields null.
    return Preconditions.checkNotNull(instance.issueDescriptorDao(connectionSource));
  }

  @Override
  public Dao<IssueDescriptor, String> get() {
    return provideIssueDescriptorDao(module, connectionSourceProvider.get());
  }
}
