/*
 * Dagger Factory that builds a VideoViewBuilder from a position tracker and a widget controller.
 * Both are fetched from providers on each get() call and passed to the constructor in that order.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController;

import javax.inject.Provider;

import app.factory.activity.ArticlePositionTracker;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoBuilderFactory implements Factory<VideoViewBuilder> {
  private final Provider<ArticlePositionTracker> dataProvider;

  private final Provider<WidgetController> widgetProvider;

  public VideoBuilderFactory(Provider<ArticlePositionTracker> dataProvider,
      Provider<WidgetController> widgetProvider) {
    this.dataProvider = dataProvider;
    this.widgetProvider = widgetProvider;
  }

  @Override
  public VideoViewBuilder get() {
    // Every call asks both providers again and constructs a fresh builder; nothing is cached.
    return newInstance(dataProvider.get(), widgetProvider.get());
  }

  // Stores the providers only; values are fetched later, in get().
  public static VideoBuilderFactory create(Provider<ArticlePositionTracker> dataProvider,
      Provider<WidgetController> widgetProvider) {
    return new VideoBuilderFactory(dataProvider, widgetProvider);
  }

  // Builds from ready arguments, bypassing the providers.
  public static VideoViewBuilder newInstance(ArticlePositionTracker data, WidgetController widget) {
    return new VideoViewBuilder(data, widget);
  }
}
