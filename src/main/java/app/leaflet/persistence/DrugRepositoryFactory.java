/*
 * Supplies LeafletHistoryStore instances by taking a LocalDrugStore, an Item DAO and a
 * LeafletHistory DAO from three providers and passing them to the store's constructor. The
 * constructor and create only keep the providers, so nothing is resolved until get runs. Each get
 * call resolves all three providers again and builds a new store; get itself keeps no instance
 * between calls.
 */
package app.leaflet.persistence;

import com.j256.ormlite.dao.Dao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.persistence.LocalDrugStore;
import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.domain.LeafletHistory;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
public final class DrugRepositoryFactory implements Factory<LeafletHistoryStore> {
  private final Provider<LocalDrugStore> moduleProvider;

  private final Provider<Dao<Item, Long>> itemDaoProvider;

  private final Provider<Dao<LeafletHistory, Long>> leafletHistoryDaoProvider;

  public DrugRepositoryFactory(
      Provider<LocalDrugStore> moduleProvider,
      Provider<Dao<Item, Long>> itemDaoProvider,
      Provider<Dao<LeafletHistory, Long>> leafletHistoryDaoProvider) {
    this.moduleProvider = moduleProvider;
    this.itemDaoProvider = itemDaoProvider;
    this.leafletHistoryDaoProvider = leafletHistoryDaoProvider;
  }

  public static DrugRepositoryFactory create(
      Provider<LocalDrugStore> moduleProvider, Provider<Dao<Item, Long>> itemDaoProvider,
      Provider<Dao<LeafletHistory, Long>> leafletHistoryDaoProvider) {
    return new DrugRepositoryFactory(moduleProvider, itemDaoProvider, leafletHistoryDaoProvider);
  }

  /**
   * Builds the store from values the caller already holds, without going through the providers.
   * The three arguments go straight to the LeafletHistoryStore constructor in this order, with no
   * null check here.
   */
  public static LeafletHistoryStore newRepository(LocalDrugStore module, Dao<Item, Long> dao,
      Dao<LeafletHistory, Long> dao1) {
    return new LeafletHistoryStore(module, dao, dao1);
  }

  @Override
  public LeafletHistoryStore get() {
    return newRepository(moduleProvider.get(), itemDaoProvider.get(), leafletHistoryDaoProvider.get());
  }
}
