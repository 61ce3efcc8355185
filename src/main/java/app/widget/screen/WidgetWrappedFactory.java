/*
 * Builds PositionEventStream for Dagger from a WidgetController, the stream TripleDepFactory
 * passes into VideoWidgetRules. get() fetches a controller and constructs a new stream on every
 * call; newInstance does so from a controller already in hand.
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
public final class WidgetWrappedFactory implements Factory<PositionEventStream> {
  private final Provider<WidgetController> widgetControllerProvider;

  public WidgetWrappedFactory(Provider<WidgetController> widgetControllerProvider) {
    this.widgetControllerProvider = widgetControllerProvider;
  }

  @Override
  public PositionEventStream get() {
    // Each call yields a separate stream object even when the controller provided is the same one.
    return newInstance(widgetControllerProvider.get());
  }

  public static WidgetWrappedFactory create(
      Provider<WidgetController> widgetControllerProvider) {
    return new WidgetWrappedFactory(widgetControllerProvider);
  }

  public static PositionEventStream newInstance(WidgetController widgetController) {
    return new PositionEventStream(widgetController);
  }
}
