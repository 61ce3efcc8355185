/*
 * Dagger factory that assembles a MagazinePreviewSource from a MagazinesInteractor, a
 * CustomerNumberSingle2 and a PharmacyColorLoader. The three providers are held unresolved. get()
 * fetches one value from each, left to right, and newInstance passes them by position to the
 * MagazinePreviewSource constructor. Because the three types differ, a mismatch in argument order
 * fails to compile.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.magazines.MagazinesInteractor;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CompositeStoreFactory implements Factory<MagazinePreviewSource> {
  private final Provider<MagazinesInteractor> storeProvider;

  /**
   * Holds the CustomerNumberSingle2 source, passed as the second argument.
   */
  private final Provider<CustomerNumberSingle2> cacheProvider;

  /**
   * Holds the PharmacyColorLoader source, passed as the third argument.
   */
  private final Provider<PharmacyColorLoader> loggerProvider;

  public CompositeStoreFactory(Provider<MagazinesInteractor> storeProvider,
      Provider<CustomerNumberSingle2> cacheProvider,
      Provider<PharmacyColorLoader> loggerProvider) {
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MagazinePreviewSource get() {
    return newInstance(storeProvider.get(), cacheProvider.get(), loggerProvider.get());
  }

  public static CompositeStoreFactory create(Provider<MagazinesInteractor> storeProvider,
      Provider<CustomerNumberSingle2> cacheProvider,
      Provider<PharmacyColorLoader> loggerProvider) {
    return new CompositeStoreFactory(storeProvider, cacheProvider, loggerProvider);
  }

  public static MagazinePreviewSource newInstance(MagazinesInteractor store,
      CustomerNumberSingle2 cache, PharmacyColorLoader logger) {
    return new MagazinePreviewSource(store, cache, logger);
  }
}
