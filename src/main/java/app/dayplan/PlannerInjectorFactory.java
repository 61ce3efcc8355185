/*
 * Builds a GetDrugInventoryItemUseCase from a DrugInventoryManager for Dagger. The component
 * passes a Provider to create, and each get call pulls one manager from it and hands that manager
 * to newInstance, which calls the use case constructor.
 */
package app.dayplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.service.DrugInventoryManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlannerInjectorFactory implements Factory<GetDrugInventoryItemUseCase> {
  // Kept as a Provider rather than a manager, so no manager is requested until get runs.
  private final Provider<DrugInventoryManager> presenterProvider;

  public PlannerInjectorFactory(Provider<DrugInventoryManager> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GetDrugInventoryItemUseCase get() {
    // Returns a new use case on every call, because nothing here caches the result.
    return newInstance(presenterProvider.get());
  }

  public static PlannerInjectorFactory create(Provider<DrugInventoryManager> presenterProvider) {
    return new PlannerInjectorFactory(presenterProvider);
  }

  public static GetDrugInventoryItemUseCase newInstance(DrugInventoryManager presenter) {
    return new GetDrugInventoryItemUseCase(presenter);
  }
}
