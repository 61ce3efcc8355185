/*
 * Supplies GalleryFlipperWidgetRules through Dagger's Factory, one new object per get() call,
 * built from whatever VisibilityWithDestroy the stored provider returns; newInstance builds one
 * directly from an instance the caller already holds.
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
public final class GalleryWidgetRules2Factory implements Factory<GalleryFlipperWidgetRules> {
  private final Provider<VisibilityWithDestroy> visibilityWithDestroyProvider;

  public GalleryWidgetRules2Factory(Provider<VisibilityWithDestroy> visibilityWithDestroyProvider) {
    this.visibilityWithDestroyProvider = visibilityWithDestroyProvider;
  }

  @Override
  public GalleryFlipperWidgetRules get() {
    // The provider is asked anew on every call, so whether flipper rules share one
    // VisibilityWithDestroy is up to that provider's binding.
    return newInstance(visibilityWithDestroyProvider.get());
  }

  public static GalleryWidgetRules2Factory create(
      Provider<VisibilityWithDestroy> visibilityWithDestroyProvider) {
    return new GalleryWidgetRules2Factory(visibilityWithDestroyProvider);
  }

  public static GalleryFlipperWidgetRules newInstance(VisibilityWithDestroy visibilityWithDestroy) {
    return new GalleryFlipperWidgetRules(visibilityWithDestroy);
  }
}
