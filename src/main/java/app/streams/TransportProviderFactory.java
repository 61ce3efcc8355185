/*
 * Supplies ReminderInfoSingle objects from a GetDrugInventoryItemUseCase provider. The provider is
 * stored on construction and read inside get, so the use case is resolved only when a
 * ReminderInfoSingle is requested, and each request gets a new one.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.dayplan.GetDrugInventoryItemUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransportProviderFactory implements Factory<ReminderInfoSingle> {
  private final Provider<GetDrugInventoryItemUseCase> transportProvider;

  public TransportProviderFactory(Provider<GetDrugInventoryItemUseCase> transportProvider) {
    this.transportProvider = transportProvider;
  }

  @Override
  public ReminderInfoSingle get() {
    return newInstance(transportProvider.get());
  }

  public static TransportProviderFactory create(
      Provider<GetDrugInventoryItemUseCase> transportProvider) {
    return new TransportProviderFactory(transportProvider);
  }

  public static ReminderInfoSingle newInstance(GetDrugInventoryItemUseCase transport) {
    // The argument passes straight to the constructor, which is the only work done here.
    return new ReminderInfoSingle(transport);
  }
}
