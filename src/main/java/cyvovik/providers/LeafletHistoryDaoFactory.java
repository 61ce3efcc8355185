/*
 * Supplies a Dao<LeafletHistory, Long> built by the held CyvoVikModule from a ConnectionSource.
 * Construction only stores the module and the provider. Each get call pulls a connection source
 * from the provider and passes both to the static provideLeafletHistoryDao. A DAO from this
 * binding can serve as the leafletHistoryDaoProvider input of a store factory such as
 * DrugRepositoryFactory.
 */
package cyvovik.providers;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.domain.LeafletHistory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.CyvoVik")
@ScopeMetadata
public final class LeafletHistoryDaoFactory implements Factory<Dao<LeafletHistory, Long>> {
  private final CyvoVikModule module;

  private final Provider<ConnectionSource> connectionSourceProvider;

  public LeafletHistoryDaoFactory(
      CyvoVikModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    this.module = module;
    this.connectionSourceProvider = connectionSourceProvider;
  }

  public static LeafletHistoryDaoFactory create(
      CyvoVikModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    return new LeafletHistoryDaoFactory(module, connectionSourceProvider);
  }

  public static Dao<LeafletHistory, Long> provideLeafletHistoryDao(
      CyvoVikModule instance,
      ConnectionSource connectionSource) {
    // Fails with a NullPointerException when leafletHistoryDao returns null, so consumers never
    // get a null DAO.
    return Preconditions.checkNotNull(instance.leafletHistoryDao(connectionSource));
  }

  @Override
  public Dao<LeafletHistory, Long> get() {
    return provideLeafletHistoryDao(module, connectionSourceProvider.get());
  }
}
