/*
 * Supplies StartScreenQueue instances from four inputs: an IsAppUniversalUseCase, a
 * FirstStartSingle, a StartScreenQueueFactory and an AvoFirstTimeQueue. The constructor stores the
 * four providers; get() resolves each one and forwards them to newInstance in constructor order.
 * Three of those input types also have factories in this package, FirstStartSingle_Factory,
 * StartScreenQueueFactory_Factory and AvoFirstTimeQueue_Factory, which list the further
 * dependencies each needs.
 */
package app.factory.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.services.IsAppUniversalUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartScreenQueue_Factory implements Factory<StartScreenQueue> {
  private final Provider<IsAppUniversalUseCase> isAppUniversalUseCaseProvider;

  private final Provider<FirstStartSingle> firstStartSingleProvider;

  /**
   * The StartScreenQueueFactory obtained here itself takes three dependencies, so one get() on
   * this factory can cause several nested resolutions when the provider builds it fresh.
   */
  private final Provider<StartScreenQueueFactory> startScreenQueueFactoryProvider;

  private final Provider<AvoFirstTimeQueue> avoFirstTimeQueueProvider;

  public StartScreenQueue_Factory(
      Provider<IsAppUniversalUseCase> isAppUniversalUseCaseProvider,
      Provider<FirstStartSingle> firstStartSingleProvider,
      Provider<StartScreenQueueFactory> startScreenQueueFactoryProvider,
      Provider<AvoFirstTimeQueue> avoFirstTimeQueueProvider) {
    this.isAppUniversalUseCaseProvider = isAppUniversalUseCaseProvider;
    this.firstStartSingleProvider = firstStartSingleProvider;
    this.startScreenQueueFactoryProvider = startScreenQueueFactoryProvider;
    this.avoFirstTimeQueueProvider = avoFirstTimeQueueProvider;
  }

  @Override
  public StartScreenQueue get() {
    // Order is universal-app check, first-start single, queue factory, first-time queue; an
    // exception from any provider propagates and no queue is built.
    return newInstance(isAppUniversalUseCaseProvider.get(), firstStartSingleProvider.get(),
        startScreenQueueFactoryProvider.get(), avoFirstTimeQueueProvider.get());
  }

  public static StartScreenQueue_Factory create(
      Provider<IsAppUniversalUseCase> isAppUniversalUseCaseProvider,
      Provider<FirstStartSingle> firstStartSingleProvider,
      Provider<StartScreenQueueFactory> startScreenQueueFactoryProvider,
      Provider<AvoFirstTimeQueue> avoFirstTimeQueueProvider) {
    return new StartScreenQueue_Factory(isAppUniversalUseCaseProvider, firstStartSingleProvider,
        startScreenQueueFactoryProvider, avoFirstTimeQueueProvider);
  }

  public static StartScreenQueue newInstance(
      IsAppUniversalUseCase isAppUniversalUseCase,
      FirstStartSingle firstStartSingle,
      StartScreenQueueFactory startScreenQueueFactory,
      AvoFirstTimeQueue avoFirstTimeQueue) {
    return new StartScreenQueue(isAppUniversalUseCase, firstStartSingle, startScreenQueueFactory,
        avoFirstTimeQueue);
  }
}
