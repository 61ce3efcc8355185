/*
 * Dagger Factory that builds an AudioViewBuilder from three dependencies: a position tracker, a
 * widget controller and an event bus wrapper. Each is taken from its provider when get() runs and
 * passed to the constructor in that order.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController;

import javax.inject.Provider;

import app.events.EventBusWrapper;
import app.factory.activity.ArticlePositionTracker;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioBuilderFactory implements Factory<AudioViewBuilder> {
  private final Provider<ArticlePositionTracker> dataProvider;

  private final Provider<WidgetController> widgetProvider;

  // Supplies the event bus wrapper, the third and last constructor argument.
  private final Provider<EventBusWrapper> eventBusProvider;

  public AudioBuilderFactory(Provider<ArticlePositionTracker> dataProvider,
      Provider<WidgetController> widgetProvider,
      Provider<EventBusWrapper> eventBusProvider) {
    this.dataProvider = dataProvider;
    this.widgetProvider = widgetProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AudioViewBuilder get() {
    // Each call fetches from all three providers and builds a new builder; nothing is cached here.
    return newInstance(dataProvider.get(), widgetProvider.get(), eventBusProvider.get());
  }

  // Stores the providers only; none is asked for a value until get().
  public static AudioBuilderFactory create(Provider<ArticlePositionTracker> dataProvider,
      Provider<WidgetController> widgetProvider,
      Provider<EventBusWrapper> eventBusProvider) {
    return new AudioBuilderFactory(dataProvider, widgetProvider, eventBusProvider);
  }

  // Builds directly from ready values, bypassing the providers.
  public static AudioViewBuilder newInstance(ArticlePositionTracker data, WidgetController widget,
      EventBusWrapper eventBus) {
    return new AudioViewBuilder(data, widget, eventBus);
  }
}
