/*
 * Dagger Factory that builds an ImageViewBuilder from a position tracker, a widget controller and
 * an ImageDimensionsReader. All three come from providers at the moment get() runs and are passed
 * to the constructor in that order.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.photo.business.ImageDimensionsReader;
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
public final class ImageBuilderFactory implements Factory<ImageViewBuilder> {
  private final Provider<ArticlePositionTracker> dataProvider;

  private final Provider<WidgetController> widgetProvider;

  // Supplies the ImageDimensionsReader, which reaches the builder as its third constructor
  // argument.
  private final Provider<ImageDimensionsReader> photoBusinessProvider;

  public ImageBuilderFactory(Provider<ArticlePositionTracker> dataProvider,
      Provider<WidgetController> widgetProvider,
      Provider<ImageDimensionsReader> photoBusinessProvider) {
    this.dataProvider = dataProvider;
    this.widgetProvider = widgetProvider;
    this.photoBusinessProvider = photoBusinessProvider;
  }

  @Override
  public ImageViewBuilder get() {
    // Each call asks all three providers again and constructs a new builder; this factory keeps no
    // instance.
    return newInstance(dataProvider.get(), widgetProvider.get(), photoBusinessProvider.get());
  }

  // Only stores the providers; none of them is asked for a value here.
  public static ImageBuilderFactory create(Provider<ArticlePositionTracker> dataProvider,
      Provider<WidgetController> widgetProvider,
      Provider<ImageDimensionsReader> photoBusinessProvider) {
    return new ImageBuilderFactory(dataProvider, widgetProvider, photoBusinessProvider);
  }

  // Builds directly from values the caller already has, bypassing the providers.
  public static ImageViewBuilder newInstance(ArticlePositionTracker data, WidgetController widget,
      ImageDimensionsReader photoBusiness) {
    return new ImageViewBuilder(data, widget, photoBusiness);
  }
}
