/*
 * Assembles a PharmacyForCartLoader from a CustomerNumberSingle2 and a DalreZoStream.
 * PreorderItemFactory2, PreorderSessionFactory2 and PreorderCoordinatorFactory each take a
 * PharmacyForCartLoader provider, so this loader type is a shared input. Each get resolves both
 * providers, first then second, and builds a new loader.
 */
package app.preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.streams.CustomerNumberSingle2;
import app.streams.DalreZoStream;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PairFactory implements Factory<PharmacyForCartLoader> {
  private final Provider<CustomerNumberSingle2> firstProvider;

  private final Provider<DalreZoStream> secondProvider;

  public PairFactory(Provider<CustomerNumberSingle2> firstProvider,
      Provider<DalreZoStream> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static PairFactory create(Provider<CustomerNumberSingle2> firstProvider,
      Provider<DalreZoStream> secondProvider) {
    return new PairFactory(firstProvider, secondProvider);
  }

  /**
   * Argument order matches the PharmacyForCartLoader constructor: the customer number source
   * first, the stream second.
   */
  public static PharmacyForCartLoader newInstance(CustomerNumberSingle2 first,
      DalreZoStream second) {
    return new PharmacyForCartLoader(first, second);
  }

  @Override
  public PharmacyForCartLoader get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
