/*
 * Wires a PreorderSender from six dependencies: a PreorderManager, a UserSingle (the type
 * CacheFactory builds), a CartSender, a PreorderDueCompletable (from PreorderItemFactory2's output
 * type), a PharmacyForCartLoader (PairFactory's output type) and a CartSaveStream. The constructor
 * and create only store the six providers, and nothing is resolved until get. Each get asks every
 * provider once and passes the results positionally to newInstance, which builds a new sender.
 */
package app.preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager;

import app.streams.CartSaveStream;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PreorderCoordinatorFactory implements Factory<PreorderSender> {
  /**
   * PreorderItemFactory2, PreorderSessionFactory2, PreorderManagerFactory and PreorderStateFactory
   * also take a PreorderManager provider. Whether they share one instance depends on how that
   * provider is bound.
   */
  private final Provider<PreorderManager> preorderManagerProvider;

  private final Provider<UserSingle> cacheProvider;

  private final Provider<CartSender> listenerProvider;

  private final Provider<PreorderDueCompletable> itemProvider;

  private final Provider<PharmacyForCartLoader> queryProvider;

  private final Provider<CartSaveStream> holderProvider;

  public PreorderCoordinatorFactory(Provider<PreorderManager> preorderManagerProvider,
      Provider<UserSingle> cacheProvider, Provider<CartSender> listenerProvider,
      Provider<PreorderDueCompletable> itemProvider,
      Provider<PharmacyForCartLoader> queryProvider, Provider<CartSaveStream> holderProvider) {
    this.preorderManagerProvider = preorderManagerProvider;
    this.cacheProvider = cacheProvider;
    this.listenerProvider = listenerProvider;
    this.itemProvider = itemProvider;
    this.queryProvider = queryProvider;
    this.holderProvider = holderProvider;
  }

  public static PreorderCoordinatorFactory create(
      Provider<PreorderManager> preorderManagerProvider, Provider<UserSingle> cacheProvider,
      Provider<CartSender> listenerProvider, Provider<PreorderDueCompletable> itemProvider,
      Provider<PharmacyForCartLoader> queryProvider,
      Provider<CartSaveStream> holderProvider) {
    return new PreorderCoordinatorFactory(preorderManagerProvider, cacheProvider, listenerProvider, itemProvider, queryProvider, holderProvider);
  }

  public static PreorderSender newInstance(PreorderManager preorderManager, UserSingle cache,
      CartSender listener, PreorderDueCompletable item, PharmacyForCartLoader query,
      CartSaveStream holder) {
    return new PreorderSender(preorderManager, cache, listener, item, query, holder);
  }

  @Override
  public PreorderSender get() {
    // Providers are resolved left to right in parameter order. If one throws, the later ones are
    // never asked and no sender is built.
    return newInstance(preorderManagerProvider.get(), cacheProvider.get(), listenerProvider.get(), itemProvider.get(), queryProvider.get(), holderProvider.get());
  }
}
