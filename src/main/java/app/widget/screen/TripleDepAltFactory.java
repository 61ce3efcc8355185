/*
 * Builds AudioWidgetRules for Dagger from three dependencies: a WidgetVisibleOnPage and a
 * WidgetDestroyListener, the same two that PairDepFactory combines, plus an
 * AudioPlayingObservable. The three are passed straight to the constructor instead of as one
 * VisibilityWithDestroy. Each get() draws all three from their providers and constructs new rules.
 */
package app.widget.screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.streams.AudioPlayingObservable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripleDepAltFactory implements Factory<AudioWidgetRules> {
  private final Provider<WidgetVisibleOnPage> widgetVisibleOnPageProvider;

  private final Provider<WidgetDestroyListener> widgetDestroyListenerProvider;

  /**
   * The only dependency here not shared with the video rules factory, which takes a
   * PositionEventStream in this position.
   */
  private final Provider<AudioPlayingObservable> audioPlayingObservableProvider;

  public TripleDepAltFactory(Provider<WidgetVisibleOnPage> widgetVisibleOnPageProvider,
      Provider<WidgetDestroyListener> widgetDestroyListenerProvider,
      Provider<AudioPlayingObservable> audioPlayingObservableProvider) {
    this.widgetVisibleOnPageProvider = widgetVisibleOnPageProvider;
    this.widgetDestroyListenerProvider = widgetDestroyListenerProvider;
    this.audioPlayingObservableProvider = audioPlayingObservableProvider;
  }

  @Override
  public AudioWidgetRules get() {
    // Providers are called left to right, visibility, destroy listener, then audio; if one throws,
    // the later ones are not called and no rules object is built.
    return newInstance(widgetVisibleOnPageProvider.get(), widgetDestroyListenerProvider.get(), audioPlayingObservableProvider.get());
  }

  public static TripleDepAltFactory create(Provider<WidgetVisibleOnPage> widgetVisibleOnPageProvider,
      Provider<WidgetDestroyListener> widgetDestroyListenerProvider,
      Provider<AudioPlayingObservable> audioPlayingObservableProvider) {
    return new TripleDepAltFactory(widgetVisibleOnPageProvider, widgetDestroyListenerProvider, audioPlayingObservableProvider);
  }

  public static AudioWidgetRules newInstance(WidgetVisibleOnPage widgetVisibleOnPage,
      WidgetDestroyListener widgetDestroyListener,
      AudioPlayingObservable audioPlayingObservable) {
    return new AudioWidgetRules(widgetVisibleOnPage, widgetDestroyListener, audioPlayingObservable);
  }
}
