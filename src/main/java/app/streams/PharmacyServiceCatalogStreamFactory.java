/*
 * Supplies PharmacyServiceCatalogStream objects from a CustomerNumberSingle2 and an IxtaNoService,
 * each drawn fresh from its provider every time get() runs.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.ixtano.endpoints.IxtaNoService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyServiceCatalogStreamFactory implements Factory<PharmacyServiceCatalogStream> {
  private final Provider<CustomerNumberSingle2> customerNumberSingleProvider;

  /**
   * Provides the IxtaNoService object that is passed as the second constructor argument.
   */
  private final Provider<IxtaNoService> ixtaNoProvider;

  public PharmacyServiceCatalogStreamFactory(Provider<CustomerNumberSingle2> customerNumberSingleProvider,
      Provider<IxtaNoService> ixtaNoProvider) {
    this.customerNumberSingleProvider = customerNumberSingleProvider;
    this.ixtaNoProvider = ixtaNoProvider;
  }

  @Override
  public PharmacyServiceCatalogStream get() {
    // The customer-number provider is called first, then the service provider. Both values go
    // straight into a new stream with no checks.
    return newInstance(customerNumberSingleProvider.get(), ixtaNoProvider.get());
  }

  public static PharmacyServiceCatalogStreamFactory create(
      Provider<CustomerNumberSingle2> customerNumberSingleProvider,
      Provider<IxtaNoService> ixtaNoProvider) {
    return new PharmacyServiceCatalogStreamFactory(customerNumberSingleProvider, ixtaNoProvider);
  }

  /**
   * Lets a stream be built from values already at hand, skipping the providers.
   */
  public static PharmacyServiceCatalogStream newInstance(
      CustomerNumberSingle2 customerNumberSingle2, IxtaNoService ixtaNo) {
    return new PharmacyServiceCatalogStream(customerNumberSingle2, ixtaNo);
  }
}
