/*
 * Dagger Factory that creates GalleryViewBuilder2 objects with no inputs. get() forwards to
 * newInstance() for a new object each time, and create() returns the one factory held by
 * InstanceHolder.
 */
package app.activity.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
public final class NetworkUtilsFactory implements Factory<GalleryViewBuilder2> {
  @Override
  public GalleryViewBuilder2 get() {

    return newInstance();
  }

  public static NetworkUtilsFactory create() {

    return InstanceHolder.INSTANCE;
  }

  public static GalleryViewBuilder2 newInstance() {
    return new GalleryViewBuilder2();
  }

  /**
   * The holder idiom defers building the factory until create() is first called. Class
   * initialisation then guarantees that exactly one instance exists across threads.
   */
  private static final class InstanceHolder {
    private static final NetworkUtilsFactory INSTANCE = new NetworkUtilsFactory();
  }
}
