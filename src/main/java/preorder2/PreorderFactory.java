/*
 * Builds CartStreamSource from a PreorderManager and a FindOpenCartIdUseCase. The constructor or
 * create stores both providers, and get() reads them, manager first, then passes the results to
 * newInstance. No scope is named, and get() keeps nothing, so each call yields a fresh source.
 */
package preorder2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager;

import javax.inject.Provider;

import app.preorder5.FindOpenCartIdUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreorderFactory implements Factory<CartStreamSource> {
  private final Provider<PreorderManager> managerProvider;
  private final Provider<FindOpenCartIdUseCase> helperProvider;

  public PreorderFactory(
      Provider<PreorderManager> managerProvider, Provider<FindOpenCartIdUseCase> helperProvider) {
    this.managerProvider = managerProvider;
    this.helperProvider = helperProvider;
  }

  public static PreorderFactory create(
      Provider<PreorderManager> managerProvider, Provider<FindOpenCartIdUseCase> helperProvider) {
    return new PreorderFactory(managerProvider, helperProvider);
  }

  /**
   * Follows the same path as get() but without providers, so a test can pass in its own manager
   * and use case.
   */
  public static CartStreamSource newInstance(
      PreorderManager manager, FindOpenCartIdUseCase helper) {
    return new CartStreamSource(manager, helper);
  }

  @Override
  public CartStreamSource get() {
    return newInstance(managerProvider.get(), helperProvider.get());
  }
}
