/*
 * Dagger Factory that builds an HtmlPageViewBuilder from a position tracker and a widget
 * controller. Both are fetched from their providers each time get() runs and passed to the
 * constructor in that order.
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
public final class HtmlPageBuilderFactory implements Factory<HtmlPageViewBuilder> {
  private final Provider<ArticlePositionTracker> dataProvider;

  private final Provider<WidgetController> widgetProvider;

  public HtmlPageBuilderFactory(Provider<ArticlePositionTracker> dataProvider,
      Provider<WidgetController> widgetProvider) {
    this.dataProvider = dataProvider;
    this.widgetProvider = widgetProvider;
  }

  @Override
  public HtmlPageViewBuilder get() {
    // No caching: every call asks both providers again and returns a new builder.
    return newInstance(dataProvider.get(), widgetProvider.get());
  }

  // Keeps the providers without asking them for values.
  public static HtmlPageBuilderFactory create(Provider<ArticlePositionTracker> dataProvider,
      Provider<WidgetController> widgetProvider) {
    return new HtmlPageBuilderFactory(dataProvider, widgetProvider);
  }

  // Builds from arguments the caller already holds, without any provider.
  public static HtmlPageViewBuilder newInstance(ArticlePositionTracker data,
      WidgetController widget) {
    return new HtmlPageViewBuilder(data, widget);
  }
}
