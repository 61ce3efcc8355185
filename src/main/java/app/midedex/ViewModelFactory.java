/*
 * A Dagger factory that builds a PharmaciesForBoundsUseCase on top of a
 * PharmaciesForLocationUseCase, the type that ConfigFactory produces.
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
public final class ViewModelFactory implements Factory<PharmaciesForBoundsUseCase> {
  private final Provider<PharmaciesForLocationUseCase> provider;

  public ViewModelFactory(Provider<PharmaciesForLocationUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public PharmaciesForBoundsUseCase get() {
    // Each call pulls a location use case and wraps it in a new bounds use case.
    return newInstance(provider.get());
  }

  public static ViewModelFactory create(Provider<PharmaciesForLocationUseCase> provider) {
    return new ViewModelFactory(provider);
  }

  public static PharmaciesForBoundsUseCase newInstance(PharmaciesForLocationUseCase location) {
    return new PharmaciesForBoundsUseCase(location);
  }
}
