/*
 * Supplies DrugInventoryWriter objects by wrapping a DrugInventoryManager taken from a provider.
 * RepositoryPairFactory in this package takes DrugInventoryWriter as its first dependency.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.service.DrugInventoryManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderHolderFactory implements Factory<DrugInventoryWriter> {
  private final Provider<DrugInventoryManager> drugInventoryManagerProvider;

  public ProviderHolderFactory(Provider<DrugInventoryManager> drugInventoryManagerProvider) {
    this.drugInventoryManagerProvider = drugInventoryManagerProvider;
  }

  /**
   * The manager is resolved on each call and a new writer is returned every time, so each
   * dependent object receives its own writer unless the binding is scoped.
   */
  @Override
  public DrugInventoryWriter get() {
    return newInstance(drugInventoryManagerProvider.get());
  }

  public static ProviderHolderFactory create(
      Provider<DrugInventoryManager> drugInventoryManagerProvider) {
    return new ProviderHolderFactory(drugInventoryManagerProvider);
  }

  /**
   * Builds from a given DrugInventoryManager without going through a provider.
   */
  public static DrugInventoryWriter newInstance(DrugInventoryManager drugInventoryManager) {
    return new DrugInventoryWriter(drugInventoryManager);
  }
}
