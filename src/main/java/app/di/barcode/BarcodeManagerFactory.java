/*
 * Dagger Factory for BarcodeManagerMobileVision: get delegates to newInstance, which calls the
 * no-argument constructor, so every call returns a new object and nothing is cached.
 */
package app.di.barcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BarcodeManagerFactory implements Factory<BarcodeManagerMobileVision> {
  @Override
  public BarcodeManagerMobileVision get() {
    return newInstance();
  }

  public static BarcodeManagerMobileVision newInstance() {
    return new BarcodeManagerMobileVision();
  }
}
