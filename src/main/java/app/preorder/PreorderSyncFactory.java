/*
 * Produces an OrderDueDateProvider around a PreorderManager. get() obtains a manager from the
 * stored provider and passes it through newInstance to the constructor. PreorderSessionFactory
 * takes this type as its third input.
 */
package app.preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class PreorderSyncFactory implements Factory<OrderDueDateProvider> {
  private final Provider<PreorderManager> preorderManagerProvider;

  public PreorderSyncFactory(Provider<PreorderManager> preorderManagerProvider) {
    this.preorderManagerProvider = preorderManagerProvider;
  }

  /**
   * A new due-date provider is made on each call, and nothing is kept between calls.
   */
  @Override
  public OrderDueDateProvider get() {
    return newInstance(preorderManagerProvider.get());
  }

  public static PreorderSyncFactory create(Provider<PreorderManager> preorderManagerProvider) {
    return new PreorderSyncFactory(preorderManagerProvider);
  }

  public static OrderDueDateProvider newInstance(PreorderManager preorderManager) {
    return new OrderDueDateProvider(preorderManager);
  }
}
