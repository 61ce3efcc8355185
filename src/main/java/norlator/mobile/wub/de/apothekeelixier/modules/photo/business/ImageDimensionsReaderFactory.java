/*
 * Dagger-generated factory for ImageDimensionsReader, which has no dependencies. create always
 * returns one shared factory, while get and newInstance each build a new reader.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.photo.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class ImageDimensionsReaderFactory implements Factory<ImageDimensionsReader> {
  @Override
  public ImageDimensionsReader get() {
    return newInstance();
  }

  public static ImageDimensionsReaderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageDimensionsReader newInstance() {
    return new ImageDimensionsReader();
  }

  /**
   * The holder class defers creating the shared factory until create first touches INSTANCE.
   */
  private static final class InstanceHolder {
    static final ImageDimensionsReaderFactory INSTANCE = new ImageDimensionsReaderFactory();
  }
}
