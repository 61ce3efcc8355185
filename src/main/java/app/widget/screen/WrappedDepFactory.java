/*
 * Builds GalleryWidgetRules for Dagger from a VisibilityWithDestroy, matching how the flipper,
 * HTML page and animation rules factories are built; get() fetches the dependency and returns new
 * rules each time.
 */
package app.widget.screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WrappedDepFactory implements Factory<GalleryWidgetRules> {
  private final Provider<VisibilityWithDestroy> visibilityWithDestroyProvider;

  public WrappedDepFactory(Provider<VisibilityWithDestroy> visibilityWithDestroyProvider) {
    this.visibilityWithDestroyProvider = visibilityWithDestroyProvider;
  }

  @Override
  public GalleryWidgetRules get() {
    // Fresh rules per call; the provider is queried again each time.
    return newInstance(visibilityWithDestroyProvider.get());
  }

  public static WrappedDepFactory create(
      Provider<VisibilityWithDestroy> visibilityWithDestroyProvider) {
    return new WrappedDepFactory(visibilityWithDestroyProvider);
  }

  public static GalleryWidgetRules newInstance(VisibilityWithDestroy visibilityWithDestroy) {
    return new GalleryWidgetRules(visibilityWithDestroy);
  }
}
