/*
 * Supplies an UpdateOrderStatusCompletable built from a PreorderManager and a CartByIdSingle.
 * get() resolves the manager provider and then the CartByIdSingle provider, left to right, and
 * hands both to newInstance. Each call therefore yields a new object holding whatever instances
 * the providers return at that moment.
 */
package app.di.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager;

import javax.inject.Provider;

import app.preorder5.CartByIdSingle;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreorderSummaryFactory implements Factory<UpdateOrderStatusCompletable> {
  private final Provider<PreorderManager> managerProvider;

  /**
   * Supplies the constructor's second argument, a CartByIdSingle from the app.preorder5 package,
   * unlike the other inputs used here.
   */
  private final Provider<CartByIdSingle> historyProvider;

  public PreorderSummaryFactory(
      Provider<PreorderManager> managerProvider, Provider<CartByIdSingle> historyProvider) {
    this.managerProvider = managerProvider;
    this.historyProvider = historyProvider;
  }

  @Override
  public UpdateOrderStatusCompletable get() {
    return newInstance(managerProvider.get(), historyProvider.get());
  }

  public static PreorderSummaryFactory create(
      Provider<PreorderManager> managerProvider, Provider<CartByIdSingle> historyProvider) {
    return new PreorderSummaryFactory(managerProvider, historyProvider);
  }

  public static UpdateOrderStatusCompletable newInstance(
      PreorderManager manager, CartByIdSingle history) {
    return new UpdateOrderStatusCompletable(manager, history);
  }
}
