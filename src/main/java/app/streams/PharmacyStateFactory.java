/*
 * Produces CustomerNumberSingle2 objects from a GetCurrentPharmacyUseCase. The product is the type
 * that ArticlesPairFactory and TripleFactory consume, and the input is the type that
 * PharmacyWithTrackerFactory builds.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PharmacyStateFactory implements Factory<CustomerNumberSingle2> {
  private final Provider<GetCurrentPharmacyUseCase> getCurrentPharmacyUseCaseProvider;

  public PharmacyStateFactory(
      Provider<GetCurrentPharmacyUseCase> getCurrentPharmacyUseCaseProvider) {
    this.getCurrentPharmacyUseCaseProvider = getCurrentPharmacyUseCaseProvider;
  }

  @Override
  public CustomerNumberSingle2 get() {
    // Each call resolves the use case anew and builds a new single around it, with no null check
    // on the provider's value.
    return new CustomerNumberSingle2(getCurrentPharmacyUseCaseProvider.get());
  }

  public static PharmacyStateFactory create(
      Provider<GetCurrentPharmacyUseCase> getCurrentPharmacyUseCaseProvider) {
    return new PharmacyStateFactory(getCurrentPharmacyUseCaseProvider);
  }

  /** Proxies {@link CustomerNumberSingle2#CustomerNumberSingle2(GetCurrentPharmacyUseCase)}. */
  public static CustomerNumberSingle2 newCustomerNumberSingle2(
      GetCurrentPharmacyUseCase getCurrentPharmacyUseCase) {
    return new CustomerNumberSingle2(getCurrentPharmacyUseCase);
  }
}
