/*
 * Builds VideoWidgetRules for Dagger from a WidgetVisibleOnPage, a WidgetDestroyListener and a
 * PositionEventStream; the last comes from WidgetWrappedFactory, which wraps the same
 * WidgetController type the destroy listener's factory uses. Each get() draws all three from their
 * providers and constructs new rules.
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
public final class TripleDepFactory implements Factory<VideoWidgetRules> {
  private final Provider<WidgetVisibleOnPage> widgetVisibleOnPageProvider;

  private final Provider<WidgetDestroyListener> widgetDestroyListenerProvider;

  /**
   * Third argument to the constructor; the audio variant takes an AudioPlayingObservable at this
   * position.
   */
  private final Provider<PositionEventStream> positionEventStreamProvider;

  public TripleDepFactory(Provider<WidgetVisibleOnPage> widgetVisibleOnPageProvider,
      Provider<WidgetDestroyListener> widgetDestroyListenerProvider,
      Provider<PositionEventStream> positionEventStreamProvider) {
    this.widgetVisibleOnPageProvider = widgetVisibleOnPageProvider;
    this.widgetDestroyListenerProvider = widgetDestroyListenerProvider;
    this.positionEventStreamProvider = positionEventStreamProvider;
  }

  @Override
  public VideoWidgetRules get() {
    // Arguments are fetched in declaration order, so a throwing provider stops the later ones and
    // the construction.
    return newInstance(widgetVisibleOnPageProvider.get(), widgetDestroyListenerProvider.get(), positionEventStreamProvider.get());
  }

  public static TripleDepFactory create(Provider<WidgetVisibleOnPage> widgetVisibleOnPageProvider,
      Provider<WidgetDestroyListener> widgetDestroyListenerProvider,
      Provider<PositionEventStream> positionEventStreamProvider) {
    return new TripleDepFactory(widgetVisibleOnPageProvider, widgetDestroyListenerProvider, positionEventStreamProvider);
  }

  public static VideoWidgetRules newInstance(WidgetVisibleOnPage widgetVisibleOnPage,
      WidgetDestroyListener widgetDestroyListener, PositionEventStream positionEventStream) {
    return new VideoWidgetRules(widgetVisibleOnPage, widgetDestroyListener, positionEventStream);
  }
}
