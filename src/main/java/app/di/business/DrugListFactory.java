/*
 * Supplies RefreshOrdersSingle objects wired to a DrugDetailsSingle: each get() asks the provider
 * for that dependency and passes it to newInstance, so this factory caches no instance.
 */
package app.di.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrugListFactory implements Factory<RefreshOrdersSingle> {
  private final Provider<DrugDetailsSingle> drugRepositoryProvider;

  public DrugListFactory(Provider<DrugDetailsSingle> drugRepositoryProvider) {
    this.drugRepositoryProvider = drugRepositoryProvider;
  }

  @Override
  public RefreshOrdersSingle get() {
    return newInstance(drugRepositoryProvider.get());
  }

  public static DrugListFactory create(Provider<DrugDetailsSingle> drugRepositoryProvider) {
    return new DrugListFactory(drugRepositoryProvider);
  }

  /**
   * Static path that skips the provider, so a caller that already holds a DrugDetailsSingle can
   * build the object directly.
   */
  public static RefreshOrdersSingle newInstance(DrugDetailsSingle drugRepository) {
    return new RefreshOrdersSingle(drugRepository);
  }
}
