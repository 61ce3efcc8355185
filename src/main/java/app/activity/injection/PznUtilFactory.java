/*
 * Hands out VideoViewBuilder instances to Dagger. get() calls newInstance(), which constructs a
 * new argument-free builder, and create() returns the lazily created shared factory.
 */
package app.activity.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
public final class PznUtilFactory implements Factory<VideoViewBuilder> {
  @Override
  public VideoViewBuilder get() {

    // Each call yields a separate VideoViewBuilder. Sharing one across a scope would have to
    // happen outside this class.
    return newInstance();
  }

  public static PznUtilFactory create() {

    return InstanceHolder.INSTANCE;
  }

  public static VideoViewBuilder newInstance() {
    return new VideoViewBuilder();
  }

  private static final class InstanceHolder {
    private static final PznUtilFactory INSTANCE = new PznUtilFactory();
  }
}
