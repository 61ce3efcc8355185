/*
 * Creates DrugDetailsSingle objects around a DrugManager: get() resolves the manager through its
 * provider and leaves construction to newInstance, returning a new object on every call.
 */
package app.di.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrugRepositoryFactory implements Factory<DrugDetailsSingle> {
  private final Provider<DrugManager> managerProvider;

  public DrugRepositoryFactory(Provider<DrugManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DrugDetailsSingle get() {
    return newInstance(managerProvider.get());
  }

  /**
   * Each create() call wraps the provider in a new factory; the provider itself is only called
   * later, from get().
   */
  public static DrugRepositoryFactory create(Provider<DrugManager> managerProvider) {
    return new DrugRepositoryFactory(managerProvider);
  }

  public static DrugDetailsSingle newInstance(DrugManager manager) {
    return new DrugDetailsSingle(manager);
  }
}
