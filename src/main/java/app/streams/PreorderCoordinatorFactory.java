/*
 * Dagger factory for CartsContainingItemSource, built from a PreorderManager and an
 * OrderItemMatcher. get() resolves managerProvider first and settingsProvider second. newInstance
 * then passes them in that order to the CartsContainingItemSource constructor. create() captures
 * both providers without resolving either.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PreorderCoordinatorFactory implements Factory<CartsContainingItemSource> {
  private final Provider<PreorderManager> managerProvider;

  /**
   * Supplies the OrderItemMatcher given as the second constructor argument.
   */
  private final Provider<OrderItemMatcher> settingsProvider;

  public PreorderCoordinatorFactory(Provider<PreorderManager> managerProvider,
      Provider<OrderItemMatcher> settingsProvider) {
    this.managerProvider = managerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CartsContainingItemSource get() {
    // Each call returns a new source built from freshly resolved providers.
    return newInstance(managerProvider.get(), settingsProvider.get());
  }

  public static PreorderCoordinatorFactory create(Provider<PreorderManager> managerProvider,
      Provider<OrderItemMatcher> settingsProvider) {
    return new PreorderCoordinatorFactory(managerProvider, settingsProvider);
  }

  public static CartsContainingItemSource newInstance(PreorderManager manager,
      OrderItemMatcher settings) {
    return new CartsContainingItemSource(manager, settings);
  }
}
