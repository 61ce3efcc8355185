package app.pharmacy.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.pharmacy.injection.CurrentLocationSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BarcodeListenerFactory implements Factory<CurrentLocationUseCase> {
  private final Provider<CurrentLocationSource> provider;

  public BarcodeListenerFactory(Provider<CurrentLocationSource> provider) {
    this.provider = provider;
  }

  public static BarcodeListenerFactory create(
      Provider<CurrentLocationSource> provider) {
    return new BarcodeListenerFactory(provider);
  }

  public static CurrentLocationUseCase newInstance(CurrentLocationSource locationSource) {
    return new CurrentLocationUseCase(locationSource);
  }

  @Override
  public CurrentLocationUseCase get() {

    return newInstance(provider.get());
  }
}
