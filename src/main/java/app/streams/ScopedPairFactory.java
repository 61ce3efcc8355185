/*
 * Builds OpenCartIdProvider objects from a CreateOpenCartUseCase and a FindOpenCartIdUseCase, each
 * supplied by a provider when an instance is requested.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.preorder5.CreateOpenCartUseCase;
import app.preorder5.FindOpenCartIdUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScopedPairFactory implements Factory<OpenCartIdProvider> {
  /**
   * Holds a provider of the create use case, passed first to the OpenCartIdProvider constructor.
   */
  private final Provider<CreateOpenCartUseCase> createOpenCartUseCaseProvider;

  /**
   * Holds a provider of the find use case, passed second.
   */
  private final Provider<FindOpenCartIdUseCase> findOpenCartIdUseCaseProvider;

  public ScopedPairFactory(Provider<CreateOpenCartUseCase> createOpenCartUseCaseProvider,
      Provider<FindOpenCartIdUseCase> findOpenCartIdUseCaseProvider) {
    this.createOpenCartUseCaseProvider = createOpenCartUseCaseProvider;
    this.findOpenCartIdUseCaseProvider = findOpenCartIdUseCaseProvider;
  }

  /**
   * The create use case is resolved before the find use case, and every call builds a new
   * OpenCartIdProvider with fresh lookups on both providers.
   */
  @Override
  public OpenCartIdProvider get() {
    return newInstance(createOpenCartUseCaseProvider.get(), findOpenCartIdUseCaseProvider.get());
  }

  public static ScopedPairFactory create(
      Provider<CreateOpenCartUseCase> createOpenCartUseCaseProvider,
      Provider<FindOpenCartIdUseCase> findOpenCartIdUseCaseProvider) {
    return new ScopedPairFactory(createOpenCartUseCaseProvider, findOpenCartIdUseCaseProvider);
  }

  /**
   * Both parameters are distinct types, so an order swap against the constructor fails to compile.
   */
  public static OpenCartIdProvider newInstance(CreateOpenCartUseCase createOpenCartUseCase,
      FindOpenCartIdUseCase findOpenCartIdUseCase) {
    return new OpenCartIdProvider(createOpenCartUseCase, findOpenCartIdUseCase);
  }
}
