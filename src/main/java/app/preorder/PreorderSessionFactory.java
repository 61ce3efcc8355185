/*
 * Builds a CartCalendarEventProvider from a PickupCalendarIntentFactory, a PharmacyNameResolver
 * and an OrderDueDateProvider. The second is the type PreorderPharmacyFactory produces and the
 * third the type PreorderSyncFactory produces. When wired to those factories, get() therefore
 * triggers their construction first. It asks the three providers in order and passes the results
 * to newInstance, which calls the constructor.
 */
package app.preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreorderSessionFactory implements Factory<CartCalendarEventProvider> {
  private final Provider<PickupCalendarIntentFactory> firstProvider;

  private final Provider<PharmacyNameResolver> secondProvider;

  private final Provider<OrderDueDateProvider> thirdProvider;

  public PreorderSessionFactory(Provider<PickupCalendarIntentFactory> firstProvider,
      Provider<PharmacyNameResolver> secondProvider, Provider<OrderDueDateProvider> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * The providers are called in order: intent factory, name resolver, due-date provider. Each call
   * gives a new event provider, and nothing is cached.
   */
  @Override
  public CartCalendarEventProvider get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static PreorderSessionFactory create(Provider<PickupCalendarIntentFactory> firstProvider,
      Provider<PharmacyNameResolver> secondProvider,
      Provider<OrderDueDateProvider> thirdProvider) {
    return new PreorderSessionFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static CartCalendarEventProvider newInstance(
      PickupCalendarIntentFactory firstUseCase, PharmacyNameResolver secondUseCase,
      OrderDueDateProvider thirdUseCase) {
    return new CartCalendarEventProvider(firstUseCase, secondUseCase, thirdUseCase);
  }
}
