/*
 * A Dagger factory that produces a PharmacySearchInputBuilder around the
 * PharmacySearchTypeSelector its provider returns.
 */
package app.midedex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManufacturerFactory implements Factory<PharmacySearchInputBuilder> {
  private final Provider<PharmacySearchTypeSelector> provider;

  public ManufacturerFactory(Provider<PharmacySearchTypeSelector> provider) {
    this.provider = provider;
  }

  @Override
  public PharmacySearchInputBuilder get() {
    // Each call pulls a selector and returns a new builder.
    return newInstance(provider.get());
  }

  public static ManufacturerFactory create(Provider<PharmacySearchTypeSelector> provider) {
    return new ManufacturerFactory(provider);
  }

  /**
   * Lets callers that already hold a selector build the same object without a provider.
   */
  public static PharmacySearchInputBuilder newInstance(PharmacySearchTypeSelector searchTypeSelector) {
    return new PharmacySearchInputBuilder(searchTypeSelector);
  }
}
