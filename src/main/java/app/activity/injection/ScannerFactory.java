/*
 * Provides AudioViewBuilder objects. The builder takes no constructor arguments, so get() just
 * delegates to newInstance(), while create() hands out the one factory kept in InstanceHolder.
 */
package app.activity.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
public final class ScannerFactory implements Factory<AudioViewBuilder> {
  @Override
  public AudioViewBuilder get() {

    return newInstance();
  }

  /**
   * Repeated calls return the same factory object, since INSTANCE is final and is set once.
   */
  public static ScannerFactory create() {

    return InstanceHolder.INSTANCE;
  }

  public static AudioViewBuilder newInstance() {
    return new AudioViewBuilder();
  }

  private static final class InstanceHolder {
    private static final ScannerFactory INSTANCE = new ScannerFactory();
  }
}
