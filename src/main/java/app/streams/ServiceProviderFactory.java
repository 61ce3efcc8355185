/*
 * Supplies ReminderListItemFormatter objects from a GetDrugListItemsUseCase provider. The provider
 * is stored at construction and read on every get call, and newInstance passes the use case to the
 * formatter's constructor.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.dayplan.GetDrugListItemsUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceProviderFactory implements Factory<ReminderListItemFormatter> {
  private final Provider<GetDrugListItemsUseCase> serviceProvider;

  public ServiceProviderFactory(Provider<GetDrugListItemsUseCase> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ReminderListItemFormatter get() {
    return newInstance(serviceProvider.get());
  }

  public static ServiceProviderFactory create(
      Provider<GetDrugListItemsUseCase> serviceProvider) {
    return new ServiceProviderFactory(serviceProvider);
  }

  /**
   * Lets a caller already holding a GetDrugListItemsUseCase build a formatter without going
   * through the provider.
   */
  public static ReminderListItemFormatter newInstance(GetDrugListItemsUseCase service) {
    return new ReminderListItemFormatter(service);
  }
}
