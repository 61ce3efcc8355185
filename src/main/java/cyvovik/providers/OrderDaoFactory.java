/*
 * Supplies a Dao<Order, Long> made by the held CyvoVikModule from a ConnectionSource. The module
 * is bound at construction, while the connection source comes from its provider, which is resolved
 * again on every get call. get forwards both to the static provideOrderDao, which callers can also
 * use directly with values they already hold.
 */
package cyvovik.providers;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.CyvoVik")
@ScopeMetadata
public final class OrderDaoFactory implements Factory<Dao<Order, Long>> {
  private final CyvoVikModule module;

  private final Provider<ConnectionSource> connectionSourceProvider;

  public OrderDaoFactory(
      CyvoVikModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    this.module = module;
    this.connectionSourceProvider = connectionSourceProvider;
  }

  public static OrderDaoFactory create(
      CyvoVikModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    return new OrderDaoFactory(module, connectionSourceProvider);
  }

  public static Dao<Order, Long> provideOrderDao(
      CyvoVikModule instance,
      ConnectionSource connectionSource) {
    // Throws a NullPointerException if orderDao returns null, so null never reaches code that asks
    // for this DAO.
    return Preconditions.checkNotNull(instance.orderDao(connectionSource));
  }

  @Override
  public Dao<Order, Long> get() {
    return provideOrderDao(module, connectionSourceProvider.get());
  }
}
