/*
 * Assembles a CartOrdersSingle from a PreorderManager and a RefreshOrdersSingle. get() resolves
 * both providers in that order and passes them to newInstance. DrugListFactory builds
 * RefreshOrdersSingle from DrugDetailsSingle, and DrugRepositoryFactory builds DrugDetailsSingle
 * from a DrugManager, so these factories can form a three-step chain ending here.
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
public final class PreorderWithDrugsFactory implements Factory<CartOrdersSingle> {
  private final Provider<PreorderManager> managerProvider;

  private final Provider<RefreshOrdersSingle> drugListProvider;

  public PreorderWithDrugsFactory(
      Provider<PreorderManager> managerProvider, Provider<RefreshOrdersSingle> drugListProvider) {
    this.managerProvider = managerProvider;
    this.drugListProvider = drugListProvider;
  }

  @Override
  public CartOrdersSingle get() {
    return newInstance(managerProvider.get(), drugListProvider.get());
  }

  public static PreorderWithDrugsFactory create(
      Provider<PreorderManager> managerProvider, Provider<RefreshOrdersSingle> drugListProvider) {
    return new PreorderWithDrugsFactory(managerProvider, drugListProvider);
  }

  /**
   * Builds directly from ready parts; the manager is the first constructor argument and the drug
   * list the second.
   */
  public static CartOrdersSingle newInstance(
      PreorderManager manager, RefreshOrdersSingle drugList) {
    return new CartOrdersSingle(manager, drugList);
  }
}
