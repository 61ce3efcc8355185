/*
 * Builds a CartOrderCompletable from a PreorderManager: each get() resolves the manager and calls
 * newInstance. PreorderDetailsFactory in this package takes a CartOrderCompletable provider, so
 * objects built here can feed that factory.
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
public final class PreorderSourceFactory implements Factory<CartOrderCompletable> {
  private final Provider<PreorderManager> managerProvider;

  public PreorderSourceFactory(Provider<PreorderManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CartOrderCompletable get() {
    return newInstance(managerProvider.get());
  }

  public static PreorderSourceFactory create(Provider<PreorderManager> managerProvider) {
    return new PreorderSourceFactory(managerProvider);
  }

  /**
   * Direct constructor path, used by get() and open to any caller that already has a manager.
   */
  public static CartOrderCompletable newInstance(PreorderManager manager) {
    return new CartOrderCompletable(manager);
  }
}
