/*
 * Builds TrimToMemorySizeUseCase objects from a MemoryCapacityCalculator provider; get resolves
 * the calculator and newInstance wraps it in a new use case on every call.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServerProviderFactory implements Factory<TrimToMemorySizeUseCase> {
  private final Provider<MemoryCapacityCalculator> serverProvider;

  public ServerProviderFactory(Provider<MemoryCapacityCalculator> serverProvider) {
    this.serverProvider = serverProvider;
  }

  @Override
  public TrimToMemorySizeUseCase get() {
    // Nothing is cached, so two calls return two separate use case objects.
    return newInstance(serverProvider.get());
  }

  public static ServerProviderFactory create(Provider<MemoryCapacityCalculator> serverProvider) {
    return new ServerProviderFactory(serverProvider);
  }

  public static TrimToMemorySizeUseCase newInstance(MemoryCapacityCalculator server) {
    return new TrimToMemorySizeUseCase(server);
  }
}
