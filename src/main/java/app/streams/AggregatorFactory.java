/*
 * Dagger factory that builds a VisibleTabsSingle from three injected providers. get() takes one
 * GetCurrentPharmacyUseCase, one IsAppUniversalUseCase and one AlwaysFalseProvider, in that order,
 * and passes them to newInstance, which calls the VisibleTabsSingle constructor. create() only
 * wraps the providers, so no dependency is resolved until get() runs.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import di.services.IsAppUniversalUseCase;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AggregatorFactory implements Factory<VisibleTabsSingle> {
  private final Provider<GetCurrentPharmacyUseCase> storageProvider;

  private final Provider<IsAppUniversalUseCase> listenerProvider;

  private final Provider<AlwaysFalseProvider> validatorProvider;

  public AggregatorFactory(Provider<GetCurrentPharmacyUseCase> storageProvider,
      Provider<IsAppUniversalUseCase> listenerProvider,
      Provider<AlwaysFalseProvider> validatorProvider) {
    this.storageProvider = storageProvider;
    this.listenerProvider = listenerProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public VisibleTabsSingle get() {
    // Each call resolves all three providers again and returns a new VisibleTabsSingle, with
    // arguments in the constructor's order.
    return newInstance(storageProvider.get(), listenerProvider.get(), validatorProvider.get());
  }

  public static AggregatorFactory create(Provider<GetCurrentPharmacyUseCase> storageProvider,
      Provider<IsAppUniversalUseCase> listenerProvider,
      Provider<AlwaysFalseProvider> validatorProvider) {
    return new AggregatorFactory(storageProvider, listenerProvider, validatorProvider);
  }

  /**
   * Static, so a VisibleTabsSingle can be built from dependencies already at hand, without any
   * provider.
   */
  public static VisibleTabsSingle newInstance(GetCurrentPharmacyUseCase storage,
      IsAppUniversalUseCase listener, AlwaysFalseProvider validator) {
    return new VisibleTabsSingle(storage, listener, validator);
  }
}
