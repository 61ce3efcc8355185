/*
 * Builds LayoutCustomerNumberUseCase objects from three parts: an IsAppUniversalUseCase and two
 * customer number singles, CustomerNumberSingle2 and CustomerNumberSingle. CustomerNumberSingle2
 * is the type PharmacyStateFactory produces. get() resolves the three providers in declaration
 * order on each call, and newCustomerNumberUseCase builds the same type from instances already
 * held.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.services.IsAppUniversalUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripleFactory implements Factory<LayoutCustomerNumberUseCase> {
  private final Provider<IsAppUniversalUseCase> isAppUniversalUseCaseProvider;

  /**
   * The CustomerNumberSingle2 takes the second slot in both get() and newCustomerNumberUseCase,
   * ahead of the plain CustomerNumberSingle.
   */
  private final Provider<CustomerNumberSingle2> customerNumberSingle2Provider;

  private final Provider<CustomerNumberSingle> customerNumberSingleProvider;

  public TripleFactory(
      Provider<IsAppUniversalUseCase> isAppUniversalUseCaseProvider,
      Provider<CustomerNumberSingle2> customerNumberSingle2Provider,
      Provider<CustomerNumberSingle> customerNumberSingleProvider) {
    this.isAppUniversalUseCaseProvider = isAppUniversalUseCaseProvider;
    this.customerNumberSingle2Provider = customerNumberSingle2Provider;
    this.customerNumberSingleProvider = customerNumberSingleProvider;
  }

  @Override
  public LayoutCustomerNumberUseCase get() {
    // The three parameter types differ, so the compiler rejects any reordering of these arguments;
    // a null from any provider passes through unchecked.
    return new LayoutCustomerNumberUseCase(
        isAppUniversalUseCaseProvider.get(),
        customerNumberSingle2Provider.get(),
        customerNumberSingleProvider.get());
  }

  public static TripleFactory create(
      Provider<IsAppUniversalUseCase> isAppUniversalUseCaseProvider,
      Provider<CustomerNumberSingle2> customerNumberSingle2Provider,
      Provider<CustomerNumberSingle> customerNumberSingleProvider) {
    return new TripleFactory(
        isAppUniversalUseCaseProvider,
        customerNumberSingle2Provider,
        customerNumberSingleProvider);
  }

  /**
   * Proxies {@link CustomerNumberUseCase#CustomerNumberUseCase(IsAppUniversalUseCase,
   * CustomerNumberSingle2, CustomerNumberSingle)}.
   */
  public static LayoutCustomerNumberUseCase newCustomerNumberUseCase(
      IsAppUniversalUseCase isAppUniversalUseCase,
      CustomerNumberSingle2 customerNumberSingle2,
      CustomerNumberSingle customerNumberSingle) {
    return new LayoutCustomerNumberUseCase(
        isAppUniversalUseCase, customerNumberSingle2, customerNumberSingle);
  }
}
