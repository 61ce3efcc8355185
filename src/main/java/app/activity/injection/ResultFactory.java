/*
 * Dagger Factory for GalleryViewBuilder, a different type from the one NetworkUtilsFactory
 * produces. get() returns a new builder via newInstance(), and create() returns one shared
 * factory.
 */
package app.activity.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
public final class ResultFactory implements Factory<GalleryViewBuilder> {
  @Override
  public GalleryViewBuilder get() {

    return newInstance();
  }

  public static ResultFactory create() {

    return InstanceHolder.INSTANCE;
  }

  public static GalleryViewBuilder newInstance() {
    return new GalleryViewBuilder();
  }

  /**
   * Lazy singleton holder. INSTANCE is built on first access to create() and is never replaced
   * afterwards.
   */
  private static final class InstanceHolder {
    private static final ResultFactory INSTANCE = new ResultFactory();
  }
}
