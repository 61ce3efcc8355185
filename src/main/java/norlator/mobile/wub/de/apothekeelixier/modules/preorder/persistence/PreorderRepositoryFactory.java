/*
 * Builds CartRepository objects from four providers: the cart, order and item ORMLite DAOs and a
 * TransactionManager. The constructor only stores the providers, and nothing is resolved until
 * get() asks each one for its value and passes the results to newInstance(). The scope annotation
 * records application scope, but this class keeps no instance, so each get() builds a new
 * repository and any reuse is up to the component that wraps it.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.preorder.persistence;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item;
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart;
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.CyvoVik")
@DaggerGenerated
public final class PreorderRepositoryFactory implements Factory<CartRepository> {
  private final Provider<Dao<Cart, Long>> cartDaoProvider;

  private final Provider<Dao<Order, Long>> orderDaoProvider;

  private final Provider<Dao<Item, Long>> itemDaoProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  public PreorderRepositoryFactory(Provider<Dao<Cart, Long>> cartDaoProvider,
      Provider<Dao<Order, Long>> orderDaoProvider, Provider<Dao<Item, Long>> itemDaoProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    this.cartDaoProvider = cartDaoProvider;
    this.orderDaoProvider = orderDaoProvider;
    this.itemDaoProvider = itemDaoProvider;
    this.transactionManagerProvider = transactionManagerProvider;
  }

  @Override
  public CartRepository get() {
    // Resolves the providers in the order cart, order, item and then transaction manager, which
    // matches the order of the CartRepository constructor's parameters.
    return newInstance(cartDaoProvider.get(), orderDaoProvider.get(), itemDaoProvider.get(), transactionManagerProvider.get());
  }

  public static PreorderRepositoryFactory create(Provider<Dao<Cart, Long>> cartDaoProvider,
      Provider<Dao<Order, Long>> orderDaoProvider, Provider<Dao<Item, Long>> itemDaoProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    return new PreorderRepositoryFactory(cartDaoProvider, orderDaoProvider, itemDaoProvider, transactionManagerProvider);
  }

  /**
   * Static entry point for callers that already hold the four dependencies and need no providers.
   */
  public static CartRepository newInstance(Dao<Cart, Long> cartDao, Dao<Order, Long> orderDao,
      Dao<Item, Long> itemDao, TransactionManager transactionManager) {
    return new CartRepository(cartDao, orderDao, itemDao, transactionManager);
  }
}
