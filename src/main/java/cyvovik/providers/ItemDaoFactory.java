/*
 * Supplies a Dao<Item, Long> from the held CyvoVikModule and a ConnectionSource. The module is
 * fixed at construction, and the connection source provider is resolved only inside get, on every
 * call. get hands both to the static provideItemDao, so each call asks the module for a DAO again
 * rather than returning a cached one.
 */
package cyvovik.providers;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.CyvoVik")
@ScopeMetadata
public final class ItemDaoFactory implements Factory<Dao<Item, Long>> {
  private final CyvoVikModule module;

  private final Provider<ConnectionSource> connectionSourceProvider;

  public ItemDaoFactory(
      CyvoVikModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    this.module = module;
    this.connectionSourceProvider = connectionSourceProvider;
  }

  public static ItemDaoFactory create(
      CyvoVikModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    return new ItemDaoFactory(module, connectionSourceProvider);
  }

  public static Dao<Item, Long> provideItemDao(
      CyvoVikModule instance,
      ConnectionSource connectionSource) {
    // A null result from itemDao is turned into a NullPointerException here rather than returned.
    return Preconditions.checkNotNull(instance.itemDao(connectionSource));
  }

  @Override
  public Dao<Item, Long> get() {
    return provideItemDao(module, connectionSourceProvider.get());
  }
}
