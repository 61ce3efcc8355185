/*
 * Creates CartOpenStatusSingle objects over a PreorderManager: get() asks the provider for the
 * manager and delegates to newInstance. Nothing is cached here, so each call returns a new
 * instance.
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
public final class PreorderStorageFactory implements Factory<CartOpenStatusSingle> {
  private final Provider<PreorderManager> managerProvider;

  public PreorderStorageFactory(Provider<PreorderManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CartOpenStatusSingle get() {
    return newInstance(managerProvider.get());
  }

  /**
   * Each create() call returns a distinct factory; the PreorderManager provider is not touched
   * until get().
   */
  public static PreorderStorageFactory create(Provider<PreorderManager> managerProvider) {
    return new PreorderStorageFactory(managerProvider);
  }

  public static CartOpenStatusSingle newInstance(PreorderManager manager) {
    return new CartOpenStatusSingle(manager);
  }
}
