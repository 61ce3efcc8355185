/*
 * Dagger Factory that builds an AnimationViewBuilder from an ArticlePositionTracker and a
 * WidgetController. Both are taken from their providers when get() is called and passed to the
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
public final class AnimationBuilderFactory implements Factory<AnimationViewBuilder> {
  private final Provider<ArticlePositionTracker> dataProvider;

  private final Provider<WidgetController> widgetProvider;

  public AnimationBuilderFactory(Provider<ArticlePositionTracker> dataProvider,
      Provider<WidgetController> widgetProvider) {
    this.dataProvider = dataProvider;
    this.widgetProvider = widgetProvider;
  }

  @Override
  public AnimationViewBuilder get() {
    // Does not cache: every call asks both providers again and constructs a new builder.
    return newInstance(dataProvider.get(), widgetProvider.get());
  }

  // Only stores the providers; nothing is fetched until get().
  public static AnimationBuilderFactory create(Provider<ArticlePositionTracker> dataProvider,
      Provider<WidgetController> widgetProvider) {
    return new AnimationBuilderFactory(dataProvider, widgetProvider);
  }

  // Skips the providers, for callers that already hold both arguments.
  public static AnimationViewBuilder newInstance(ArticlePositionTracker data,
      WidgetController widget) {
    return new AnimationViewBuilder(data, widget);
  }
}
