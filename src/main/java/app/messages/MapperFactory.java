/*
 * Creates TrackingPromptInfoSingle from a TrackingPromptUseCase obtained through the provider at
 * get() time. It supplies the last of the seven values ServiceRegistryFactory passes into
 * MessageUseCases. It keeps no instance between calls.
 */
package app.messages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.tracking.TrackingPromptUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapperFactory implements Factory<TrackingPromptInfoSingle> {
  private final Provider<TrackingPromptUseCase> mapperProvider;

  public MapperFactory(Provider<TrackingPromptUseCase> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static MapperFactory create(Provider<TrackingPromptUseCase> mapperProvider) {
    return new MapperFactory(mapperProvider);
  }

  public static TrackingPromptInfoSingle newInstance(TrackingPromptUseCase mapper) {
    return new TrackingPromptInfoSingle(mapper);
  }

  @Override
  public TrackingPromptInfoSingle get() {
    return newInstance(mapperProvider.get());
  }
}
