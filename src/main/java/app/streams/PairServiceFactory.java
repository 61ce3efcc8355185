/*
 * Builds OffersStream objects from a SpecialOffersRepository and a CustomerNumberSingle2, each
 * taken from its own provider when an instance is requested.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.specialoffers.SpecialOffersRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PairServiceFactory implements Factory<OffersStream> {
  private final Provider<SpecialOffersRepository> specialOffersRepositoryProvider;

  /**
   * Named as a default-pharmacy customer number use case, this field provides
   * CustomerNumberSingle2, the second constructor argument.
   */
  private final Provider<CustomerNumberSingle2> getDefaultPharmacyCustomerNumberUseCaseProvider;

  public PairServiceFactory(
      Provider<SpecialOffersRepository> specialOffersRepositoryProvider,
      Provider<CustomerNumberSingle2> getDefaultPharmacyCustomerNumberUseCaseProvider) {
    this.specialOffersRepositoryProvider = specialOffersRepositoryProvider;
    this.getDefaultPharmacyCustomerNumberUseCaseProvider = getDefaultPharmacyCustomerNumberUseCaseProvider;
  }

  /**
   * The repository is fetched before the customer number source, and a new OffersStream is
   * returned on every call; this factory keeps nothing between calls.
   */
  @Override
  public OffersStream get() {
    return newInstance(specialOffersRepositoryProvider.get(), getDefaultPharmacyCustomerNumberUseCaseProvider.get());
  }

  public static PairServiceFactory create(
      Provider<SpecialOffersRepository> specialOffersRepositoryProvider,
      Provider<CustomerNumberSingle2> getDefaultPharmacyCustomerNumberUseCaseProvider) {
    return new PairServiceFactory(specialOffersRepositoryProvider, getDefaultPharmacyCustomerNumberUseCaseProvider);
  }

  /**
   * Constructs directly from both collaborators, in the same order the OffersStream constructor
   * takes them.
   */
  public static OffersStream newInstance(SpecialOffersRepository specialOffersRepository,
      CustomerNumberSingle2 getDefaultPharmacyCustomerNumberUseCase) {
    return new OffersStream(specialOffersRepository, getDefaultPharmacyCustomerNumberUseCase);
  }
}
