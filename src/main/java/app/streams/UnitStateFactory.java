/*
 * Supplies PharmacyClusterLoader objects, each built around a DalreZoStream that is drawn from the
 * provider when get() runs or passed to newPharmacyClusterLoader directly.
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
public final class UnitStateFactory implements Factory<PharmacyClusterLoader> {
  private final Provider<DalreZoStream> dalreZoStreamProvider;

  public UnitStateFactory(Provider<DalreZoStream> dalreZoStreamProvider) {
    this.dalreZoStreamProvider = dalreZoStreamProvider;
  }

  @Override
  public PharmacyClusterLoader get() {
    // Each call constructs a new loader; any sharing of the stream is decided by its provider.
    return new PharmacyClusterLoader(dalreZoStreamProvider.get());
  }

  public static UnitStateFactory create(
      Provider<DalreZoStream> dalreZoStreamProvider) {
    return new UnitStateFactory(dalreZoStreamProvider);
  }

  /** Proxies {@link PharmacyClusterLoader#PharmacyClusterLoader(DalreZoStream)}. */
  public static PharmacyClusterLoader newPharmacyClusterLoader(
      DalreZoStream dalreZoStream) {
    return new PharmacyClusterLoader(dalreZoStream);
  }
}
