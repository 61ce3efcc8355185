/*
 * Produces OpenCartSingle objects backed by a PreorderManager: get() fetches the manager from its
 * provider on each call and forwards it to newInstance, so the factory keeps no built instance.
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
public final class PreorderCounterFactory implements Factory<OpenCartSingle> {
  private final Provider<PreorderManager> managerProvider;

  public PreorderCounterFactory(Provider<PreorderManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OpenCartSingle get() {
    return newInstance(managerProvider.get());
  }

  public static PreorderCounterFactory create(Provider<PreorderManager> managerProvider) {
    return new PreorderCounterFactory(managerProvider);
  }

  /**
   * Builds directly from a PreorderManager the caller already holds, bypassing the provider.
   */
  public static OpenCartSingle newInstance(PreorderManager manager) {
    return new OpenCartSingle(manager);
  }
}
