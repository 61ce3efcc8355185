/*
 * Builds ImageWidgetRules for Dagger from two independent dependencies: a ShouldLoadWidget, which
 * ShouldLoadWidgetFactory makes from an ArticlePositionTracker, and an ImageDimensionsReader. Each
 * get() obtains both from their providers and constructs new rules; newInstance does the same from
 * ready instances.
 */
package app.widget.screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.photo.business.ImageDimensionsReader;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoProductFactory implements Factory<ImageWidgetRules> {
  /**
   * Read on every get(), never cached by this factory.
   */
  private final Provider<ShouldLoadWidget> shouldLoadWidgetProvider;

  private final Provider<ImageDimensionsReader> imageDimensionsReaderProvider;

  public PhotoProductFactory(Provider<ShouldLoadWidget> shouldLoadWidgetProvider,
      Provider<ImageDimensionsReader> imageDimensionsReaderProvider) {
    this.shouldLoadWidgetProvider = shouldLoadWidgetProvider;
    this.imageDimensionsReaderProvider = imageDimensionsReaderProvider;
  }

  @Override
  public ImageWidgetRules get() {
    // Arguments are evaluated in order, so the ShouldLoadWidget is provided before the dimensions
    // reader.
    return newInstance(shouldLoadWidgetProvider.get(), imageDimensionsReaderProvider.get());
  }

  public static PhotoProductFactory create(Provider<ShouldLoadWidget> shouldLoadWidgetProvider,
      Provider<ImageDimensionsReader> imageDimensionsReaderProvider) {
    return new PhotoProductFactory(shouldLoadWidgetProvider, imageDimensionsReaderProvider);
  }

  public static ImageWidgetRules newInstance(ShouldLoadWidget shouldLoadWidget,
      ImageDimensionsReader imageDimensionsReader) {
    return new ImageWidgetRules(shouldLoadWidget, imageDimensionsReader);
  }
}
