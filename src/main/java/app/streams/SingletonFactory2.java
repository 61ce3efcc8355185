/*
 * Supplies NearbyEmergencyPharmacies.DistanceCalculator objects, which need no dependencies,
 * through one shared factory instance; NestedHolderFactory consumes this type.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingletonFactory2 implements Factory<NearbyEmergencyPharmacies.DistanceCalculator> {
  @Override
  public NearbyEmergencyPharmacies.DistanceCalculator get() {
    return newInstance();
  }

  /**
   * Returns the shared factory from the holder instead of allocating one per request.
   */
  public static SingletonFactory2 create() {
    return InstanceHolder.INSTANCE;
  }

  public static NearbyEmergencyPharmacies.DistanceCalculator newInstance() {
    return new NearbyEmergencyPharmacies.DistanceCalculator();
  }

  /**
   * The holder class is initialized on first access, so the JVM creates INSTANCE lazily, exactly
   * once.
   */
  private static final class InstanceHolder {
    private static final SingletonFactory2 INSTANCE = new SingletonFactory2();
  }
}
