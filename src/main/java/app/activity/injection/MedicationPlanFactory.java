/*
 * Produces ImageScreenViewBuilder instances for Dagger. The builder's constructor takes no
 * dependencies, so get() simply delegates to newInstance(), and create() returns the shared
 * singleton factory.
 */
package app.activity.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
public final class MedicationPlanFactory implements Factory<ImageScreenViewBuilder> {
  @Override
  public ImageScreenViewBuilder get() {

    // Nothing is cached here, so two get() calls yield two distinct builders. Any reuse within a
    // scope has to be layered on top of this factory.
    return newInstance();
  }

  public static MedicationPlanFactory create() {

    return InstanceHolder.INSTANCE;
  }

  public static ImageScreenViewBuilder newInstance() {
    return new ImageScreenViewBuilder();
  }

  private static final class InstanceHolder {
    private static final MedicationPlanFactory INSTANCE = new MedicationPlanFactory();
  }
}
