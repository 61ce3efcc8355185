/*
 * Builds VisibilityWithDestroy for Dagger by pairing a WidgetVisibleOnPage with a
 * WidgetDestroyListener; the result is what the gallery, flipper, HTML page and animation rules
 * factories inject. Each get() pulls both dependencies from their providers and constructs a new
 * pair.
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
public final class PairDepFactory implements Factory<VisibilityWithDestroy> {
  private final Provider<WidgetVisibleOnPage> widgetVisibleOnPageProvider;

  private final Provider<WidgetDestroyListener> widgetDestroyListenerProvider;

  public PairDepFactory(Provider<WidgetVisibleOnPage> widgetVisibleOnPageProvider,
      Provider<WidgetDestroyListener> widgetDestroyListenerProvider) {
    this.widgetVisibleOnPageProvider = widgetVisibleOnPageProvider;
    this.widgetDestroyListenerProvider = widgetDestroyListenerProvider;
  }

  @Override
  public VisibilityWithDestroy get() {
    // Java evaluates arguments left to right, so the visibility provider is always called before
    // the destroy-listener provider; a failure in the first skips the second.
    return newInstance(widgetVisibleOnPageProvider.get(), widgetDestroyListenerProvider.get());
  }

  public static PairDepFactory create(
      Provider<WidgetVisibleOnPage> widgetVisibleOnPageProvider,
      Provider<WidgetDestroyListener> widgetDestroyListenerProvider) {
    return new PairDepFactory(widgetVisibleOnPageProvider, widgetDestroyListenerProvider);
  }

  public static VisibilityWithDestroy newInstance(WidgetVisibleOnPage widgetVisibleOnPage,
      WidgetDestroyListener widgetDestroyListener) {
    return new VisibilityWithDestroy(widgetVisibleOnPage, widgetDestroyListener);
  }
}
