/*
 * Supplies the integer bound to the PharmacySearchMarkerLimit qualifier by calling
 * PharmacyModule.provideSearchMarkerLimit. The static method returns a primitive int, and get()
 * boxes it to satisfy Factory<Integer>.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.PharmacySearchMarkerLimit")
@DaggerGenerated
public final class PharmacySearchMarkerLimitFactory implements Factory<Integer> {
  private final PharmacyModule module;

  public PharmacySearchMarkerLimitFactory(PharmacyModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The int is autoboxed here. There is no null check because a primitive return cannot be null.
    return providePharmacySearchMarkerLimit(module);
  }

  public static PharmacySearchMarkerLimitFactory create(PharmacyModule module) {
    return new PharmacySearchMarkerLimitFactory(module);
  }

  public static int providePharmacySearchMarkerLimit(PharmacyModule module) {
    // The module is called on every request, and nothing is cached.
    return module.provideSearchMarkerLimit();
  }
}
