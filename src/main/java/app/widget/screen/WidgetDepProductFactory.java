/*
 * Builds WidgetDestroyListener for Dagger from a WidgetController; the listener is one half of
 * what PairDepFactory combines and a direct input to the audio and video rules. Each get()
 * constructs a new listener.
 */
package app.widget.screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetDepProductFactory implements Factory<WidgetDestroyListener> {
  private final Provider<WidgetController> widgetControllerProvider;

  public WidgetDepProductFactory(Provider<WidgetController> widgetControllerProvider) {
    this.widgetControllerProvider = widgetControllerProvider;
  }

  @Override
  public WidgetDestroyListener get() {
    // The controller is fetched per call, so lifetime sharing is decided by its provider, not
    // here.
    return newInstance(widgetControllerProvider.get());
  }

  public static WidgetDepProductFactory create(
      Provider<WidgetController> widgetControllerProvider) {
    return new WidgetDepProductFactory(widgetControllerProvider);
  }

  public static WidgetDestroyListener newInstance(WidgetController widgetController) {
    return new WidgetDestroyListener(widgetController);
  }
}
