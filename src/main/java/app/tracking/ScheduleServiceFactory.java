/*
 * Supplies TrackingPromptUseCase through the Dagger Factory interface. It is built from a
 * TrackingStateUseCase and TrackingPreferences. The argument order is the reverse of
 * ApiServiceFactory: the state use case comes first and the preferences second. Each get() queries
 * both providers and constructs a new instance through newInstance.
 */
package app.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.context.TrackingPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleServiceFactory implements Factory<TrackingPromptUseCase> {
  /**
   * Supplies the TrackingStateUseCase, which is the first constructor argument.
   */
  private final Provider<TrackingStateUseCase> serviceProvider;

  /**
   * Supplies the TrackingPreferences, which is the second constructor argument.
   */
  private final Provider<TrackingPreferences> dataSourceProvider;

  public ScheduleServiceFactory(Provider<TrackingStateUseCase> serviceProvider,
      Provider<TrackingPreferences> dataSourceProvider) {
    this.serviceProvider = serviceProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TrackingPromptUseCase get() {
    // Order follows the TrackingPromptUseCase constructor: state use case, then preferences.
    return newInstance(serviceProvider.get(), dataSourceProvider.get());
  }

  public static ScheduleServiceFactory create(Provider<TrackingStateUseCase> serviceProvider,
      Provider<TrackingPreferences> dataSourceProvider) {
    return new ScheduleServiceFactory(serviceProvider, dataSourceProvider);
  }

  public static TrackingPromptUseCase newInstance(TrackingStateUseCase service,
      TrackingPreferences dataSource) {
    return new TrackingPromptUseCase(service, dataSource);
  }
}
