/*
 * Supplies ReloadSingleInteractionItemUseCase instances built around a RefreshDrugItemSingle taken
 * from the stored provider on each get. This use case type is the one input of DataSourceFactory
 * in the same package. create only stores the provider, and newInstance calls the constructor for
 * both get and direct callers.
 */
package app.di.factories2;

import app.drug.RefreshDrugItemSingle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryBackedFactory implements Factory<ReloadSingleInteractionItemUseCase> {
  private final Provider<RefreshDrugItemSingle> refreshDrugItemSingleProvider;

  public RepositoryBackedFactory(
      Provider<RefreshDrugItemSingle> refreshDrugItemSingleProvider) {
    this.refreshDrugItemSingleProvider = refreshDrugItemSingleProvider;
  }

  @Override
  public ReloadSingleInteractionItemUseCase get() {
    return newInstance(refreshDrugItemSingleProvider.get());
  }

  public static RepositoryBackedFactory create(
      Provider<RefreshDrugItemSingle> refreshDrugItemSingleProvider) {
    return new RepositoryBackedFactory(refreshDrugItemSingleProvider);
  }

  public static ReloadSingleInteractionItemUseCase newInstance(
      RefreshDrugItemSingle refreshDrugItemSingle) {
    return new ReloadSingleInteractionItemUseCase(refreshDrugItemSingle);
  }
}
