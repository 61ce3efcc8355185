/*
 * Assembles a DeleteCartOrdersCompletable from a PreorderManager and a CartRepository. get()
 * resolves both providers and passes the results to newInstance, which calls the constructor. Java
 * evaluates arguments left to right, so the manager is resolved before the repository. Each call
 * yields a separate object.
 */
package app.di.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager;
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.persistence.CartRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreorderCacheFactory implements Factory<DeleteCartOrdersCompletable> {
  private final Provider<PreorderManager> managerProvider;

  private final Provider<CartRepository> databaseProvider;

  public PreorderCacheFactory(
      Provider<PreorderManager> managerProvider, Provider<CartRepository> databaseProvider) {
    this.managerProvider = managerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DeleteCartOrdersCompletable get() {
    return newInstance(managerProvider.get(), databaseProvider.get());
  }

  public static PreorderCacheFactory create(
      Provider<PreorderManager> managerProvider, Provider<CartRepository> databaseProvider) {
    return new PreorderCacheFactory(managerProvider, databaseProvider);
  }

  /**
   * The manager is the first constructor argument and the repository the second; the two types
   * differ, so swapped arguments fail to compile rather than mixing them up.
   */
  public static DeleteCartOrdersCompletable newInstance(
      PreorderManager manager, CartRepository database) {
    return new DeleteCartOrdersCompletable(manager, database);
  }
}
