/*
 * Provides UpdateOrderAmountCompletable objects that depend only on a PreorderManager: get() pulls
 * the manager from the stored provider and passes it to newInstance, constructing a new object per
 * call.
 */
package app.di.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreorderNotifierFactory implements Factory<UpdateOrderAmountCompletable> {
  /**
   * Held as a provider rather than a manager, so resolution waits until get(); creating the
   * factory does not yet require a manager.
   */
  private final Provider<PreorderManager> managerProvider;

  public PreorderNotifierFactory(Provider<PreorderManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public UpdateOrderAmountCompletable get() {
    return newInstance(managerProvider.get());
  }

  public static PreorderNotifierFactory create(Provider<PreorderManager> managerProvider) {
    return new PreorderNotifierFactory(managerProvider);
  }

  public static UpdateOrderAmountCompletable newInstance(PreorderManager manager) {
    return new UpdateOrderAmountCompletable(manager);
  }
}
