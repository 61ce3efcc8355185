/*
 * Supplies an ORMLite TransactionManager created by the held CyvoVikModule for a ConnectionSource,
 * which lets callers group work on that connection source into transactions. The module is fixed
 * at construction. The connection source is taken from its provider on each get call, and the
 * module builds the manager again through the static provideTransactionManager.
 */
package cyvovik.providers;

import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.CyvoVik")
@ScopeMetadata
public final class TransactionManagerFactory implements Factory<TransactionManager> {
  private final CyvoVikModule module;

  private final Provider<ConnectionSource> connectionSourceProvider;

  public TransactionManagerFactory(
      CyvoVikModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    this.module = module;
    this.connectionSourceProvider = connectionSourceProvider;
  }

  public static TransactionManagerFactory create(
      CyvoVikModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    return new TransactionManagerFactory(module, connectionSourceProvider);
  }

  public static TransactionManager provideTransactionManager(
      CyvoVikModule instance,
      ConnectionSource connectionSource) {
    // Throws a NullPointerException if transactionManager returns null, rather than handing null
    // to consumers.
    return Preconditions.checkNotNull(instance.transactionManager(connectionSource));
  }

  @Override
  public TransactionManager get() {
    return provideTransactionManager(module, connectionSourceProvider.get());
  }
}
